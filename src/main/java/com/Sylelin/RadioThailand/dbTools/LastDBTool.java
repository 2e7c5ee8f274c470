/*
 * Records recently used stations in table lastTimeTable of radioThailand.db, the file FavDBTool
 * also uses. Callers pass in an open SQLiteDatabase; rows hold the same 13 station columns and are
 * read back by position into RadioTableBean. DBManager prunes rows whose stationid no longer
 * appears in the station catalogue.
 */
package com.Sylelin.RadioThailand.dbTools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class LastDBTool extends SQLiteOpenHelper {
	/**
	 * Same file as FavDBTool, so onCreate must be called explicitly for this table when the other
	 * helper created the file.
	 */
	private static final String DATABASE_NAME = "radioThailand.db";
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_NAME = "lastTimeTable";

	public LastDBTool(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public LastDBTool(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "create table if not exists "+ TABLE_NAME +" (stationid varchar,title varchar,dir1 varchar,genre varchar,streamlanguage varchar,iconname varchar,playurl varchar,website varchar," +
				"iconurl varchar,bandwidth varchar,f1 varchar,f2 varchar,f3 varchar);";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops only lastTimeTable, leaving favTable in place.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME+"");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);

	}

	/**
	 * Appends a row without checking for an existing stationid, so the same station can be stored
	 * more than once.
	 */
	public void insert(SQLiteDatabase db,String stationid,String title,String dir1,String genre,String streamlanguage,String iconname,String playurl,String website,String iconurl,String bandwidth,String f1,String f2,String f3) {

		ContentValues cv = new ContentValues();
		cv.put("stationid", stationid);
		cv.put("title", title);
		cv.put("dir1", dir1);
		cv.put("genre", genre);
		cv.put("streamlanguage", streamlanguage);
		cv.put("iconname", iconname);
		cv.put("playurl", playurl);
		cv.put("website", website);
		cv.put("iconurl", iconurl);
		cv.put("bandwidth", bandwidth);
		cv.put("f1", f1);
		cv.put("f2", f2);
		cv.put("f3", f3);
		db.insert(TABLE_NAME, null, cv);
	}
	
	public void delete(SQLiteDatabase db, String stationid) {
		try {
			// Removes every row for the stationid at once; an SQLException is caught and ignored.
			db.delete(TABLE_NAME, "stationid=?", new String[] { stationid });
		} catch (SQLException ex) {
		}
	}

	public int getCount(SQLiteDatabase db) {
		String sql = "select * from "+TABLE_NAME;
		Cursor cur = db.rawQuery(sql, null);
		int x = cur.getCount();
		cur.close();
		return x;
	}

	public RadioTableBean query(SQLiteDatabase db,String stationid) {
		// Bound parameter; String.valueOf turns a null stationid into the text "null".
		String sql = "select * from "+TABLE_NAME+" where stationid=?";
		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(stationid) });
		RadioTableBean station = null;
		// With duplicates the last row read wins; no match returns null.
		while (cur.moveToNext()) {
			station = new RadioTableBean(cur.getString(0),
					cur.getString(1), cur.getString(2), cur.getString(3),cur.getString(4), 
					cur.getString(5),cur.getString(6), cur.getString(7),cur.getString(8), 
					cur.getString(9),cur.getString(10), cur.getString(11),cur.getString(12));
		}
		cur.close();
		return station;
	}
	
	public ArrayList<RadioTableBean> queryAll(SQLiteDatabase db) {
		// There is no ORDER BY, so the list follows whatever order SQLite returns the rows in.
		String sql = "select * from "+TABLE_NAME;
		Cursor cur = db.rawQuery(sql, null);
		ArrayList<RadioTableBean> stations = new ArrayList<RadioTableBean>();
		while (cur.moveToNext()) {
			RadioTableBean station = new RadioTableBean(cur.getString(0),
					cur.getString(1), cur.getString(2), cur.getString(3),cur.getString(4), 
					cur.getString(5),cur.getString(6), cur.getString(7),cur.getString(8), 
					cur.getString(9),cur.getString(10), cur.getString(11),cur.getString(12));
			stations.add(station);
		}
		cur.close();
		return stations;
	}
	

	public void update(SQLiteDatabase db,String stationid,String title) {
		String sql = "update "+TABLE_NAME+"set stationid="+stationid+",title="+title+"'";
		db.execSQL(sql);
	}

	public void drop(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS "+TABLE_NAME;
		// Removes the table; a later onCreate call recreates it empty.
		db.execSQL(sql);
	}
}
