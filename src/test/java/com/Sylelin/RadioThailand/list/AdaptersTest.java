/*
 * Draws single rows of MyAdapter, the home list, and TitleAdapter, the station list, and checks
 * titles, icons and the highlighted row. Titles of up to 32 characters are kept whole. Longer ones
 * become their first 30 characters plus "...", so NAME_33 loses its last three characters.
 */
package com.Sylelin.RadioThailand.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sylelin.RadioThailand.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private static final String NAME_32 = "A name of exactly thirty-two ch.";
	private static final String NAME_33 = "A name of exactly thirty-three ch";
	private final Context context = RuntimeEnvironment.getApplication();

	private static ArrayList<String> list(String... items) {
		return new ArrayList<String>(Arrays.asList(items));
	}

	/**
	 * Each call inflates a new row with no parent, so no two assertions share a view.
	 */
	private TextView text(BaseAdapter adapter, int position, int id) {
		return adapter.getView(position, null, null).findViewById(id);
	}

	private ImageView image(BaseAdapter adapter, int position, int id) {
		return adapter.getView(position, null, null).findViewById(id);
	}

	@Test
	public void myAdapterRows() {
		// Two categories and three favourites give 1 + 2 + 3 = 6 rows; only two of the favourites
		// have an image name.
		MyAdapter adapter = new MyAdapter(context, list(NAME_32, NAME_33),
				list("FM One Bangkok", "No logo", "Short list"), list("fm1.png", "missing.png"));
		assertEquals(6, adapter.getCount());
		assertEquals("Recents", text(adapter, 0, R.id.title).getText().toString());
		assertEquals(R.drawable.recents, shadowOf(image(adapter, 0, R.id.img1).getDrawable()).getCreatedFromResId());
		assertEquals(NAME_32, text(adapter, 1, R.id.title).getText().toString());
		assertEquals(NAME_33.substring(0, 30) + "...", text(adapter, 2, R.id.title).getText().toString());
		// Category rows carry sign_in as the background of img2.
		assertEquals(R.drawable.sign_in, shadowOf(image(adapter, 2, R.id.img2).getBackground()).getCreatedFromResId());
		// fm1.png decodes to a bitmap, while missing.png at row 4 and the absent image of row 5
		// both fall back to radio0.
		assertNotNull(((BitmapDrawable) image(adapter, 3, R.id.img1).getDrawable()).getBitmap());
		assertEquals(R.drawable.radio0, shadowOf(image(adapter, 4, R.id.img1).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.radio0, shadowOf(image(adapter, 5, R.id.img1).getDrawable()).getCreatedFromResId());

		// Position 6 is past the last row and leaves row 3 selected, as the colours below show.
		adapter.setSelectedPosition(3);
		adapter.setSelectedPosition(6);
		assertEquals(context.getResources().getColor(R.color.test), text(adapter, 3, R.id.title).getCurrentTextColor());
		assertEquals(context.getResources().getColor(R.color.black), text(adapter, 5, R.id.title).getCurrentTextColor());
	}

	@Test
	public void titleAdapterRows() {
		TitleAdapter adapter = new TitleAdapter(context, list(NAME_32, NAME_33), list("fm1.png", "missing.png"));
		assertEquals(2, adapter.getCount());
		assertEquals(NAME_32, text(adapter, 0, R.id.titleText).getText().toString());
		assertEquals(NAME_33.substring(0, 30) + "...", text(adapter, 1, R.id.titleText).getText().toString());

		adapter.setSelectedPosition(1);
		// Only the selected row takes the test colour; the others stay black.
		assertEquals(context.getResources().getColor(R.color.black), text(adapter, 0, R.id.titleText).getCurrentTextColor());
		assertEquals(context.getResources().getColor(R.color.test), text(adapter, 1, R.id.titleText).getCurrentTextColor());
	}
}
