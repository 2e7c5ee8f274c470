/*
 * Drives the launched MainActivity through its ListView as a user would. It reads back the drawn
 * rows, recents, favourites, toasts and ad timing. Clicks go through the listeners MainActivity
 * installs, so each step follows the app's switching between home and station lists. The installed
 * data has categories FM, AM and Internet, with three, two and one stations.
 */
package com.Sylelin.RadioThailand.radiofragment;

import static com.Sylelin.RadioThailand.radiofragment.MainScreen.banner;
import static com.Sylelin.RadioThailand.radiofragment.MainScreen.launch;
import static com.Sylelin.RadioThailand.radiofragment.MainScreen.list;
import static com.Sylelin.RadioThailand.radiofragment.MainScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Sylelin.RadioThailand.R;
import com.Sylelin.RadioThailand.dbTools.LastDBTool;
import com.Sylelin.RadioThailand.dbTools.RadioTableBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static void click(Activity activity, int position) {
		ListView list = list(activity);
		// performItemClick with a null view reaches the OnItemClickListener set in onCreate, which
		// never reads the view.
		list.performItemClick(null, position, 0);
	}

	private static void longPress(Activity activity, int position) {
		ListView list = list(activity);
		// Calls the long-click listener directly with a null view, which MainActivity never reads.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
	}

	private static View row(Activity activity, int position) {
		ListView list = list(activity);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void homeShowsRecentsAndCategories() throws Exception {
		Activity activity = launch().get();
		assertEquals("RadioThailand", activity.getActionBar().getTitle());
		assertEquals(Arrays.asList("Recents", "FM", "AM", "Internet"), rows(activity));
	}

	@Test
	public void categoryShowsItsStationsWithLogos() throws Exception {
		Activity activity = launch().get();
		// Row 1 is FM, since row 0 is Recents; the third title is over 32 characters and is cut to
		// 30 plus an ellipsis.
		click(activity, 1);
		assertEquals(Arrays.asList("FM One Bangkok", "FM Two Chiang Mai", "Long Title Radio Station Of No..."),
				rows(activity));
		ImageView logo = row(activity, 0).findViewById(R.id.imgList);
		assertNotNull(((BitmapDrawable) logo.getDrawable()).getBitmap());

		// Back rebuilds the home list, so row 2 is AM.
		activity.onBackPressed();
		click(activity, 2);
		assertEquals(Arrays.asList("AM News Talk", "AM Missing Logo"), rows(activity));
		ImageView missing = row(activity, 1).findViewById(R.id.imgList);
		// A logo file that cannot be loaded leaves no bitmap and radio0 as the background.
		assertNull(((BitmapDrawable) missing.getDrawable()).getBitmap());
		assertEquals(R.drawable.radio0, shadowOf(missing.getBackground()).getCreatedFromResId());
	}

	@Test
	public void chosenStationIsHighlightedAndInRecentsOnce() throws Exception {
		Activity activity = launch().get();
		// The first click opens FM; the next two choose its second station, s2, which is
		// highlighted but stored in recents only once.
		click(activity, 1);
		click(activity, 1);
		click(activity, 1);
		int test = activity.getResources().getColor(R.color.test);
		assertEquals(test, ((TextView) row(activity, 1).findViewById(R.id.titleText)).getCurrentTextColor());
		assertFalse(test == ((TextView) row(activity, 0).findViewById(R.id.titleText)).getCurrentTextColor());

		LastDBTool lastDB = new LastDBTool(activity);
		List<RadioTableBean> recents = lastDB.queryAll(lastDB.getReadableDatabase());
		assertEquals(1, recents.size());
		assertEquals("s2", recents.get(0).getStationid());
	}

	@Test
	public void recentsShowsTheStationsChosenBefore() throws Exception {
		Activity activity = launch().get();
		// Row 3 opens Internet and row 0 there chooses its only station; after back, row 0 opens
		// Recents.
		click(activity, 3);
		click(activity, 0);
		activity.onBackPressed();
		click(activity, 0);
		assertEquals(Arrays.asList("Net Radio Phuket"), rows(activity));
	}

	@Test
	public void longPressAddsAndRemovesAFavourite() throws Exception {
		Activity activity = launch().get();
		click(activity, 2);
		// Row 0 of the AM list is AM News Talk. It appears on home only once back rebuilds the
		// list, as row 4.
		longPress(activity, 0);
		assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
		activity.onBackPressed();
		assertEquals(Arrays.asList("Recents", "FM", "AM", "Internet", "AM News Talk"), rows(activity));
		ImageView logo = row(activity, 4).findViewById(R.id.img1);
		assertNotNull(((BitmapDrawable) logo.getDrawable()).getBitmap());

		// On the home list the long press removes it and rebuilds the rows at once.
		longPress(activity, 4);
		assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Recents", "FM", "AM", "Internet"), rows(activity));
	}

	@Test
	public void bannerIsShownFortyOfEveryEightySeconds() throws Exception {
		ActivityController<? extends Activity> screen = launch();
		AdsClassAct activity = (AdsClassAct) screen.get();
		// Read at 2, 22, 42, 62, 82 and 102 seconds: hidden, shown, shown, hidden, hidden, shown.
		// The banner turns on near 20 s, off near 60 s and on again near 100 s.
		int[] expected = { View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE };
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (int visibility : expected) {
			assertEquals(visibility, banner(activity).getVisibility());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		}
		// After destroy, no banner callback may remain queued on the activity's handler.
		screen.pause().stop().destroy();
		assertFalse(activity.mHandler.hasCallbacks(activity.mRunnable));
	}

	/** Instrumented so that AdsClassAct's System.currentTimeMillis() follows the looper clock. */
	@Test
	@Config(instrumentedPackages = "com.Sylelin.RadioThailand.radiofragment")
	public void interstitialShowsOnReturnAfterFifteenMinutes() throws Exception {
		ActivityController<? extends Activity> screen = launch();
		// An absence of 14 minutes shows nothing; a later one of 16 minutes shows one
		// interstitial, seen through the log line that InterstitialAd.show writes.
		awayFor(screen, Duration.ofMinutes(14));
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
		awayFor(screen, Duration.ofMinutes(16));
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	private static void awayFor(ActivityController<? extends Activity> screen, Duration away) {
		// The looper clock advances while the screen is stopped; then the screen comes back
		// through restart, start and resume.
		screen.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(away);
		screen.restart().start().resume();
	}
}
