/*
 * Keeps the user's favorite stations in table favTable of radioThailand.db, a file shared with
 * LastDBTool. Rows copy the 13 station columns; callers pass in an open SQLiteDatabase and close
 * it themselves, and DBManager deletes favorites whose stationid has left the station catalogue.
 */
package com.Sylelin.RadioThailand.dbTools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class FavDBTool extends SQLiteOpenHelper {
	/**
	 * Shared file: the framework calls onCreate only for whichever helper creates it first, so the
	 * other table exists only after an explicit onCreate call.
	 */
	private static final String DATABASE_NAME = "radioThailand.db";
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_NAME = "favTable";

	public FavDBTool(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public FavDBTool(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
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
		// Drops only favTable; lastTimeTable in the same file is untouched.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME+"");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);

	}

	/**
	 * Nothing makes stationid unique, so inserting a station twice stores two rows; isExist lets a
	 * caller check first.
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
			// Deletes all rows for the stationid, duplicates included; SQL errors are silently
			// ignored.
			db.delete(TABLE_NAME, "stationid=?", new String[] { stationid });
		} catch (SQLException ex) {
		}
	}

	public int getCount(SQLiteDatabase db) {
		// Fetches all rows only to read the cursor's count.
		String sql = "select * from "+TABLE_NAME;
		Cursor cur = db.rawQuery(sql, null);
		int x = cur.getCount();
		cur.close();
		return x;
	}

	public ArrayList<RadioTableBean> query(SQLiteDatabase db) {
		String sql = "select * from "+TABLE_NAME;
		Cursor cur = db.rawQuery(sql, null);
		ArrayList<RadioTableBean> stations = new ArrayList<RadioTableBean>();
		while (cur.moveToNext()) {
			// Positions 0 to 12 follow the column order in onCreate and the parameter order of the
			// bean constructor.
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
		db.execSQL(sql);
	}
	public boolean isExist(SQLiteDatabase db,String stationid){
		String sql = "select * from "+TABLE_NAME+" where stationid=?";
		// True when one or more rows match; a null stationid is bound as the text "null".
		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(stationid) });
		int num = cur.getCount();
		cur.close();
		return num>0;
	}
}
