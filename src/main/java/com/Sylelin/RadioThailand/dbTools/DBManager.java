/*
 * Refreshes the station catalogue from the app's bundled asset and tidies the user's saved lists
 * against it. openDatabase copies asset "db/dbThailand" to dbThailand.db in the app's database
 * folder, then reads every station through DbTools. Through FavDBTool and LastDBTool it then
 * deletes favorite and recent entries in radioThailand.db whose stationid is missing from that
 * list. Last, it opens the copied file into the database field, which closeDatabase later closes;
 * that step is skipped if openDatabase was never called or failed.
 */
package com.Sylelin.RadioThailand.dbTools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DBManager {
	private final int BUFFER_SIZE = 400000;
	public String PACKAGE_NAME;
	public String DB_PATH;
	public String DB_NAME = "dbThailand.db";
	private SQLiteDatabase database;
	private Context context;

	public DBManager(final Context context, final String package_name) {
		this.context = context;
		PACKAGE_NAME = package_name;
		// The folder the helpers open their databases in: "/data/data/a.b/databases" on a device
		// for package "a.b".
		DB_PATH = context.getDatabasePath(DB_NAME).getParent();
	}

	public void openDatabase() {
		this.database = this.openDatabase(DB_PATH + "/" + DB_NAME);
	}

	private SQLiteDatabase openDatabase(final String dbFilePath) {
		try {
			System.out.println("dbfile=" + dbFilePath);

			File dbDir = new File(DB_PATH);
			if (!dbDir.exists())
				dbDir.mkdir();
			File file = new File(dbFilePath);
			if (!file.exists()) {
				try (InputStream is = this.context.getAssets().open("db/dbThailand");
						FileOutputStream fos = new FileOutputStream(dbFilePath)) {

					byte[] buffer = new byte[BUFFER_SIZE];
					int count = 0;

					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				}
			} else {
				// An existing file is deleted and written again, so each call replaces the station
				// data with the asset's copy.
				file.delete();
				try (InputStream is = this.context.getAssets()
						.open("db/dbThailand");
						FileOutputStream fos = new FileOutputStream(dbFilePath)) {

					byte[] buffer = new byte[BUFFER_SIZE];
					int count = 0;

					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
				}
			}
			// update favorite
			DbTools dbt = new DbTools(context);
			SQLiteDatabase dbs = dbt.getReadableDatabase();
			// DbTools opens dbThailand.db in this same folder, so it reads the fresh copy;
			// onCreate adds the table only if the asset lacks it, and the list is then empty.
			dbt.onCreate(dbs);
			ArrayList<RadioTableBean> radioList = dbt.query(dbs);
			dbs.close();
			dbt.close();
			
			FavDBTool favDB = new FavDBTool(context);
			dbs = favDB.getWritableDatabase();
			// Both helpers share radioThailand.db, and the framework runs onCreate only for the
			// helper that creates the file, so each table is created explicitly here.
			favDB.onCreate(dbs);
			ArrayList<RadioTableBean> favRadioList = favDB.query(dbs);
			// Pruning needs a non-empty station list, so an empty copy never wipes saved entries.
			// Example: favorites A, B checked against stations A, C deletes B only.
			if(radioList!=null && favRadioList!=null && favRadioList.size()>0 && radioList.size()>0){
				for(RadioTableBean fbb:favRadioList){
					boolean found = false;
					for(RadioTableBean rtb:radioList){
						if(fbb.getStationid().equals(rtb.getStationid())){
							found = true;
							break;
						}
					}
					if(!found){
						favDB.delete(dbs, fbb.getStationid());
					}
				}
			}
			dbs.close();
			favDB.close();
			
			
			//update last
			LastDBTool lastDB = new LastDBTool(context);
			dbs = lastDB.getWritableDatabase();
			lastDB.onCreate(dbs);
			ArrayList<RadioTableBean> lastList = lastDB.queryAll(dbs);
			if(radioList!=null && lastList!=null && lastList.size()>0 && radioList.size()>0){
				for(RadioTableBean lbb:lastList){
					boolean found = false;
					for(RadioTableBean rtb:radioList){
						if(lbb.getStationid().equals(rtb.getStationid())){
							found = true;
							break;
						}
					}
					if(!found){
						lastDB.delete(dbs, lbb.getStationid());
					}
				}
			}
			dbs.close();
			lastDB.close();
			
			
			return SQLiteDatabase.openOrCreateDatabase(dbFilePath, null);
		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
		// Reached after an IO failure, leaving the database field null.
		return null;
	}

	public void closeDatabase() {
		if (this.database != null)
			this.database.close();
	}
}
