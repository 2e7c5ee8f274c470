/*
 * Binds a list of titles with logo images to the title_list layout. init pairs each title with the
 * asset file at the same index under logoImg, decodes it once, and stores the bitmap and the
 * shortened title in a row map. getView then copies them into a recycled or newly inflated row. A
 * static selection map, replaced on every init, picks the title colour, and setSelectedPosition
 * marks rows in it.
 */
package com.Sylelin.RadioThailand.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sylelin.RadioThailand.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TitleAdapter extends BaseAdapter {
	
	public ArrayList<String> titleList = new ArrayList<String>();
	public ArrayList<String> imageList = new ArrayList<String>();
	private List<Map<String, Object>> mData;
	private LayoutInflater mInflater;
	/**
	 * Static, so all instances read the map built by the most recent init.
	 */
	public static Map<Integer, Boolean> isSelected;
	Context context;
	public TitleAdapter(Context context, ArrayList<String> titleList, ArrayList<String> imageList) {
		mInflater = LayoutInflater.from(context);
		this.titleList = titleList;
		this.imageList = imageList;
		this.context = context;
		init();
	}
	private void init() {
		mData = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < titleList.size(); i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			Bitmap bmTemp = null;
			// Each title needs an entry at the same index in imageList; a file that fails to open
			// is logged and leaves a null bitmap, which getView shows as an empty image.
			try (InputStream is = context.getAssets().open("logoImg/" + imageList.get(i))) {
				bmTemp = BitmapFactory.decodeStream(is);
			} catch (IOException e) {
				e.printStackTrace();
			}
			map.put("img1", bmTemp);
			String title = titleList.get(i);
			// A title of 33 or more characters keeps its first 30 plus "...".
			if (title.length() >= 33) {
				title = title.substring(0, 30) + "...";
			}
			map.put("title", title);
			mData.add(map);
		}
		// All rows start unselected, with keys 0 to getCount() - 1.
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < mData.size(); i++) {
			isSelected.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public final class ViewHolder {
		public TextView title;
		public ImageView img1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Every row uses the same layout, so any recycled view can be reused with the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.title_list, null);
			holder.img1 = convertView.findViewById(R.id.imgList);
			holder.title = convertView.findViewById(R.id.titleText);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.img1.setImageBitmap((Bitmap)mData.get(position).get("img1"));
		// Image and text are kept non-focusable so touches and focus go to the list row itself.
		holder.img1.setFocusable(false);
        holder.img1.setFocusableInTouchMode(false);
		holder.title.setText(mData.get(position).get("title").toString());
		holder.title.setFocusable(false);
        holder.title.setFocusableInTouchMode(false);
        if (isSelected.get(position) == true) {
        	holder.title.setTextColor(context.getResources().getColor(R.color.test));
        } else {
        	holder.title.setTextColor(context.getResources().getColor(R.color.black));
        }
		return convertView;
	}
	
	/**
	 * Marks one in-range position; earlier marks are never cleared here.
	 */
	public void setSelectedPosition(int pos) {
		if (pos >= 0 && pos < isSelected.size()) {
			isSelected.put(pos, true);
		}
	}
	

	
}
