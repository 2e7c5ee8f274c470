/*
 * SQLiteOpenHelper for dbThailand.db, the station catalogue that DBManager overwrites from the
 * app's asset before reading it. Every method takes an open SQLiteDatabase from the caller, who
 * also closes it, and works on the single table tableThailand with 13 text columns. Row readers
 * build RadioTableBean objects by column position, so the column order in onCreate, the cursor
 * indexes and the bean constructor must stay in step.
 */
package com.Sylelin.RadioThailand.dbTools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DbTools extends SQLiteOpenHelper {
	/**
	 * Same file name as DBManager.DB_NAME, so this helper opens the copy that DBManager writes.
	 */
	private static final String DATABASE_NAME = "dbThailand.db";
	private static final int DATABASE_VERSION = 1;
	public static final String TABLE_NAME = "tableThailand";

	public DbTools(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	public DbTools(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order here fixes the indexes 0 to 12 read by the query methods; SQLite does
		// not enforce the (20) length on iconname.
		String sql = "create table if not exists "+ TABLE_NAME +" (stationid varchar,title varchar,dir1 varchar,genre varchar,streamlanguage varchar,iconname varchar(20),playurl varchar,website varchar," +
				"iconurl varchar,bandwidth varchar,f1 varchar,f2 varchar,f3 varchar);";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs only when the stored version is below DATABASE_VERSION; it drops the table, which
		// returns at the next explicit onCreate call such as DBManager's.
		db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME+"");
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);

	}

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

	
	/**
	 * Removes every row with that stationid; an SQLException is swallowed, so a failure and no
	 * match look the same to the caller.
	 */
	public void delete(SQLiteDatabase db, String stationid) {
		try {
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

	public ArrayList<RadioTableBean> query(SQLiteDatabase db) {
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
	

	public RadioTableBean queryRS(SQLiteDatabase db,String where) {
		// The where text is appended as given, e.g. stationid='7'. When several rows match, the
		// loop keeps the last one; when none match it returns null.
		String sql = "select * from "+TABLE_NAME+" where "+where;
		Cursor cur = db.rawQuery(sql, null);
		RadioTableBean station = null;
		while (cur.moveToNext()) {
			station = new RadioTableBean(cur.getString(0),
					cur.getString(1), cur.getString(2), cur.getString(3),cur.getString(4), 
					cur.getString(5),cur.getString(6), cur.getString(7),cur.getString(8), 
					cur.getString(9),cur.getString(10), cur.getString(11),cur.getString(12));
		}
		cur.close();
		return station;
	}
	
	public ArrayList<String> query(SQLiteDatabase db,String field) {
		// Returns one value per distinct (field, dir1) pair, so a value listed under two dir1
		// values appears twice. Rows where field is NULL are left out too, since NULL != '' is
		// never true.
		String sql = "select distinct " +field+",dir1" + " from "+TABLE_NAME+" where "+field+"!=''";
		Cursor cur = db.rawQuery(sql, null);
		ArrayList<String> array = new ArrayList<String>();
		while (cur.moveToNext()) {
			array.add(cur.getString(0));
		}
		cur.close();
		return array;
	}
	
	/**
	 * Field names are spliced into the SQL; only the value is bound.
	 */
	public ArrayList<String> query(SQLiteDatabase db,String field1,String field2,String value) {
		String sql = "select " +field1 + " from "+TABLE_NAME+" where "+field2+"=?";
		
		// A null value becomes the text "null" through String.valueOf, so it matches only that
		// literal.
		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(value) });
		ArrayList<String> array = new ArrayList<String>();
		while (cur.moveToNext()) {
			array.add(cur.getString(0));
		}
		cur.close();
		return array;
	}
	/**
	 * Runs the caller's complete SQL and collects the first column of each row.
	 */
	public ArrayList<String> queryLike(SQLiteDatabase db,String sql) {
		
		Cursor cur = db.rawQuery(sql, null);
		ArrayList<String> array = new ArrayList<String>();
		while (cur.moveToNext()) {
			array.add(cur.getString(0));
		}
		cur.close();
		return array;
	}


	public void update(SQLiteDatabase db,String stationid,String title) {
		String sql = "update "+TABLE_NAME+"set stationid="+stationid+",title="+title+"'";
		db.execSQL(sql);
	}

	public void drop(SQLiteDatabase db) {
		String sql = "DROP TABLE IF EXISTS "+TABLE_NAME;
		db.execSQL(sql);
	}
}
