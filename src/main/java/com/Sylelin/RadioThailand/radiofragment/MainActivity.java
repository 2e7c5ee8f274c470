/*
 * Shows one ListView whose meaning depends on the stations field: null means the home list,
 * otherwise the station list being shown. onCreate installs the station data before the first
 * query, then builds the home list. Clicking Recents or a category swaps in a station list.
 * Clicking a station highlights it and records it in recents, and a long press toggles it as a
 * favourite. Back from a station list rebuilds the home list instead of leaving, and each database
 * helper is opened, used and closed within one call.
 */
package com.Sylelin.RadioThailand.radiofragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.Sylelin.RadioThailand.dbTools.DBManager;
import com.Sylelin.RadioThailand.dbTools.DbTools;
import com.Sylelin.RadioThailand.dbTools.FavDBTool;
import com.Sylelin.RadioThailand.dbTools.LastDBTool;
import com.Sylelin.RadioThailand.dbTools.RadioTableBean;
import com.Sylelin.RadioThailand.list.MyAdapter;
import com.Sylelin.RadioThailand.list.TitleAdapter;

import java.util.ArrayList;

/**
 * The launcher's screen: installs the station list, then shows the home list (Recents, the
 * categories, the favourites) or one station list in a single ListView, with the ads below.
 */
public class MainActivity extends AdsClassAct implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private ListView listView;
	private MyAdapter homeAdapter;
	private TitleAdapter stationAdapter;
	/**
	 * Category names in query order; category i is drawn at home row i + 1, after Recents.
	 */
	private ArrayList<String> dirList;
	/**
	 * Favourites in the order they are drawn after the categories, used to map a home row back to
	 * its station.
	 */
	private ArrayList<RadioTableBean> favList;
	/**
	 * The stations of the shown station list, null while the home list is shown.
	 */
	private ArrayList<RadioTableBean> stations;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opening and then closing the DBManager installs the stations and drops favourites and
		// recents whose station is gone, as DBManagerTest checks, so it must come before showHome
		// reads them.
		DBManager dbManager = new DBManager(this, getPackageName());
		dbManager.openDatabase();
		dbManager.closeDatabase();
		listView = new ListView(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		setContentView(listView);
		showHome();
		initAds();
	}

	/**
	 * Re-reads categories and favourites every time, so a favourite toggled since the last call
	 * appears. With categories FM, AM and Internet and one favourite, the rows are Recents, FM,
	 * AM, Internet and then the favourite.
	 */
	private void showHome() {
		DbTools dbt = new DbTools(this);
		SQLiteDatabase db = dbt.getReadableDatabase();
		dirList = dbt.query(db, "dir1");
		db.close();
		dbt.close();
		FavDBTool favDB = new FavDBTool(this);
		db = favDB.getReadableDatabase();
		favList = favDB.query(db);
		db.close();
		favDB.close();
		ArrayList<String> titleList = new ArrayList<String>();
		ArrayList<String> imageList = new ArrayList<String>();
		titlesAndImages(favList, titleList, imageList);
		// Cleared before the adapter swap, so stationAt and the click handlers treat rows as home
		// rows.
		stations = null;
		homeAdapter = new MyAdapter(this, dirList, titleList, imageList);
		listView.setAdapter(homeAdapter);
	}

	private void showStations(ArrayList<RadioTableBean> list) {
		ArrayList<String> titleList = new ArrayList<String>();
		ArrayList<String> imageList = new ArrayList<String>();
		titlesAndImages(list, titleList, imageList);
		// Kept so row positions map back to stations; the title and image lists were built in the
		// same order.
		stations = list;
		stationAdapter = new TitleAdapter(this, titleList, imageList);
		listView.setAdapter(stationAdapter);
	}

	private static void titlesAndImages(ArrayList<RadioTableBean> list, ArrayList<String> titleList,
			ArrayList<String> imageList) {
		for (RadioTableBean rtb : list) {
			titleList.add(rtb.getTitle());
			imageList.add(rtb.getIconname());
		}
	}

	/**
	 * The station of a row, or null for the Recents and category rows of the home list.
	 */
	private RadioTableBean stationAt(int position) {
		if (stations != null) {
			return stations.get(position);
		}
		// With three categories, row 4 gives favourite 0, row 2 gives -1 for a category and row 0
		// gives -4 for Recents.
		int fav = position - 1 - dirList.size();
		return fav >= 0 ? favList.get(fav) : null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RadioTableBean station = stationAt(position);
		if (station != null) {
			if (stations == null) {
				homeAdapter.setSelectedPosition(position);
				homeAdapter.notifyDataSetChanged();
			} else {
				stationAdapter.setSelectedPosition(position);
				stationAdapter.notifyDataSetChanged();
			}
			choose(station);
		} else if (position == 0) {
			LastDBTool lastDB = new LastDBTool(this);
			SQLiteDatabase db = lastDB.getReadableDatabase();
			ArrayList<RadioTableBean> lastList = lastDB.queryAll(db);
			db.close();
			lastDB.close();
			showStations(lastList);
		} else {
			// Minus one because row 0 is Recents.
			String dir = dirList.get(position - 1);
			DbTools dbt = new DbTools(this);
			SQLiteDatabase db = dbt.getReadableDatabase();
			ArrayList<RadioTableBean> dirStations = new ArrayList<RadioTableBean>();
			// Loads every station and filters by dir1 in memory, keeping the query's order.
			for (RadioTableBean rtb : dbt.query(db)) {
				if (dir.equals(rtb.getDir1())) {
					dirStations.add(rtb);
				}
			}
			db.close();
			dbt.close();
			showStations(dirStations);
		}
	}

	/**
	 * Records the station in recents unless it is there already.
	 */
	private void choose(RadioTableBean s) {
		LastDBTool lastDB = new LastDBTool(this);
		SQLiteDatabase db = lastDB.getWritableDatabase();
		// Inserts only when the station id is absent, so choosing a station twice leaves one
		// recent.
		if (lastDB.query(db, s.getStationid()) == null) {
			lastDB.insert(db, s.getStationid(), s.getTitle(), s.getDir1(), s.getGenre(), s.getStreamlanguage(),
					s.getIconname(), s.getPlayurl(), s.getWebsite(), s.getIconurl(), s.getBandwidth(),
					s.getF1(), s.getF2(), s.getF3());
		}
		db.close();
		lastDB.close();
		randomStartSmartWallAd();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		RadioTableBean s = stationAt(position);
		if (s == null) {
			// Recents and category rows return false, leaving the long press unconsumed.
			return false;
		}
		FavDBTool favDB = new FavDBTool(this);
		SQLiteDatabase db = favDB.getWritableDatabase();
		String text;
		if (favDB.isExist(db, s.getStationid())) {
			favDB.delete(db, s.getStationid());
			text = "Removed from favourites";
		} else {
			favDB.insert(db, s.getStationid(), s.getTitle(), s.getDir1(), s.getGenre(), s.getStreamlanguage(),
					s.getIconname(), s.getPlayurl(), s.getWebsite(), s.getIconurl(), s.getBandwidth(),
					s.getF1(), s.getF2(), s.getF3());
			text = "Added to favourites";
		}
		db.close();
		favDB.close();
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
		// Only the home list shows favourites, so only it is rebuilt; rows below a removed
		// favourite move up.
		if (stations == null) {
			showHome();
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// In a station list, back returns home rather than leaving the activity.
		if (stations != null) {
			showHome();
		} else {
			super.onBackPressed();
		}
	}
}
