/*
 * Robolectric tests of DBManager's install and of the three database helpers over the installed
 * data: six stations in the categories FM, AM and Internet. Each test opens the manager itself
 * before reading. The add helpers insert rows where only the station id matters.
 */
package com.Sylelin.RadioThailand.dbTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private DBManager manager;

	@Before
	public void install() {
		manager = new DBManager(context, context.getPackageName());
	}

	private static List<String> ids(ArrayList<RadioTableBean> list) {
		List<String> ids = new ArrayList<String>();
		for (RadioTableBean rtb : list) {
			ids.add(rtb.getStationid());
		}
		return ids;
	}

	private static void add(SQLiteDatabase db, FavDBTool fav, String stationid) {
		fav.insert(db, stationid, "t", "FM", "", "", "", "", "", "", "", "", "", "");
	}

	private static void add(SQLiteDatabase db, LastDBTool last, String stationid) {
		last.insert(db, stationid, "t", "FM", "", "", "", "", "", "", "", "", "", "");
	}

	@Test
	public void installCopiesStationsAndDropsFavouritesAndRecentsThatAreGone() {
		FavDBTool fav = new FavDBTool(context);
		LastDBTool last = new LastDBTool(context);
		// The recents table is created in the database opened through FavDBTool, and both sets are
		// later read from one handle, so favourites and recents are seeded together before the
		// install.
		SQLiteDatabase db = fav.getWritableDatabase();
		last.onCreate(db);
		add(db, fav, "s1");
		add(db, fav, "gone");
		add(db, last, "gone");
		add(db, last, "s2");
		db.close();

		// The install runs after seeding so that it can prune rows whose station no longer exists.
		manager.openDatabase();
		manager.closeDatabase();

		DbTools dbt = new DbTools(context);
		assertEquals(6, dbt.getCount(dbt.getReadableDatabase()));
		db = fav.getReadableDatabase();
		// Station s1 exists and stays; "gone" is dropped from both sets, while s2 stays in
		// recents.
		assertEquals(Arrays.asList("s1"), ids(fav.query(db)));
		assertEquals(Arrays.asList("s2"), ids(last.queryAll(db)));
	}

	@Test
	public void stationLookUps() {
		manager.openDatabase();
		DbTools dbt = new DbTools(context);
		SQLiteDatabase db = dbt.getReadableDatabase();
		assertEquals(Arrays.asList("FM", "AM", "Internet"), dbt.query(db, "dir1"));
		// Values of the title column where dir1 is AM, in table order.
		assertEquals(Arrays.asList("AM News Talk", "AM Missing Logo"), dbt.query(db, "title", "dir1", "AM"));
		assertEquals("Net Radio Phuket", dbt.queryRS(db, "stationid='s6'").getTitle());
		// queryRS gives null when no station matches.
		assertNull(dbt.queryRS(db, "stationid='none'"));
		// queryLike takes a full statement; here it selects station ids, and only s4's title
		// contains News.
		assertEquals(Arrays.asList("s4"), dbt.queryLike(db, "select stationid from tableThailand where title like '%News%'"));
		assertEquals(6, dbt.getCount(db));
	}

	@Test
	public void favourites() {
		manager.openDatabase();
		FavDBTool fav = new FavDBTool(context);
		SQLiteDatabase db = fav.getWritableDatabase();
		assertFalse(fav.isExist(db, "s3"));
		add(db, fav, "s3");
		add(db, fav, "s4");
		assertTrue(fav.isExist(db, "s3"));
		// Favourites come back in insertion order.
		assertEquals(Arrays.asList("s3", "s4"), ids(fav.query(db)));
		fav.delete(db, "s3");
		assertFalse(fav.isExist(db, "s3"));
		assertEquals(1, fav.getCount(db));
	}

	@Test
	public void recents() {
		manager.openDatabase();
		LastDBTool last = new LastDBTool(context);
		SQLiteDatabase db = last.getWritableDatabase();
		add(db, last, "s5");
		add(db, last, "s6");
		assertEquals("s5", last.query(db, "s5").getStationid());
		assertNull(last.query(db, "s1"));
		// Recents also keep insertion order.
		assertEquals(Arrays.asList("s5", "s6"), ids(last.queryAll(db)));
		last.delete(db, "s5");
		assertNull(last.query(db, "s5"));
		assertEquals(1, last.getCount(db));
	}
}
