/*
 * Helpers shared by the activity tests for launching and inspecting the screen, plus a run that
 * prints what a user would see. launch finds the launcher activity from the manifest, so the tests
 * follow whatever the manifest declares. list and banner read the content view's first and second
 * children, and rows reads each drawn row through firstText.
 */
package com.Sylelin.RadioThailand.radiofragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import dalvik.system.CloseGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the app from the manifest's MAIN/LAUNCHER intent and prints the screen.
 * Not part of the test suite; run it with `mvn -q test -Dtest=MainScreen`.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreen {

	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when no launcher activity is declared, which
		// fails on the next line.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() drives create, start, resume and visible, so every test starts from a shown
		// screen.
		return Robolectric.buildActivity(main, intent).setup();
	}

	static ListView list(Activity activity) {
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The text of each row, as the adapter draws it. */
	static List<String> rows(Activity activity) {
		ListView list = list(activity);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			rows.add(firstText(adapter.getView(i, null, list)).getText().toString());
		}
		return rows;
	}

	/**
	 * Searches depth-first in child order and returns the first TextView found, or null when the
	 * tree has none.
	 */
	static TextView firstText(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView text = firstText(((ViewGroup) view).getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	static AdView banner(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The second child of the content view is a container whose first child is the banner.
		return (AdView) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void show() throws Exception {
		// The helpers leave their cursors open; keep the report of that off the screen's print.
		CloseGuard.setEnabled(false);
		Activity activity = launch().get();
		System.out.println("Action bar: " + activity.getActionBar().getTitle());
		for (String row : rows(activity)) {
			System.out.println("  row: " + row);
		}
		AdView banner = banner(activity);
		// getText works because AdView here extends TextView.
		System.out.println("Banner: " + (banner.getVisibility() == View.VISIBLE ? "shown" : "hidden")
				+ " (\"" + banner.getText() + "\")");
	}
}
