/*
 * Builds the rows of a list view from two string lists and binds them to the list_images layout.
 * init turns the inputs into one row map each, holding an icon (drawable id or decoded bitmap), a
 * title cut to at most 33 characters, and either a trailing icon id or an empty string; getView
 * reads those maps back by position. A static selection map, rebuilt on every init and shared by
 * all instances, decides whether a title is drawn in the highlight colour, and setSelectedPosition
 * and setIsSelected change it from outside.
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

public class MyAdapter extends BaseAdapter {
	private List<Map<String, Object>> mData;
	public ArrayList<String> dirList = new ArrayList<String>();
	public ArrayList<String> titleList = new ArrayList<String>();
	public ArrayList<String> imageList = new ArrayList<String>();
	private LayoutInflater mInflater;
	/**
	 * Static, so every instance's getView reads whichever map the latest init created or
	 * setIsSelected passed in; init fills keys 0 to getCount() - 1.
	 */
	public static Map<Integer, Boolean> isSelected;
	Context context;
	/**
	 * Used without an image list, the field keeps its empty initial list, so every title row falls
	 * back to the radio0 icon.
	 */
	public MyAdapter(Context context, ArrayList<String> dirList, ArrayList<String> titleList) {
		mInflater = LayoutInflater.from(context);
		this.dirList = dirList;
		this.titleList = titleList;
		this.context = context;
		init();
	}
	public MyAdapter(Context context, ArrayList<String> dirList, ArrayList<String> titleList, ArrayList<String> imageList) {
		mInflater = LayoutInflater.from(context);
		this.dirList = dirList;
		this.titleList = titleList;
		this.imageList = imageList;
		this.context = context;
		init();
	}
	private void init() {
		mData = new ArrayList<Map<String, Object>>();
		if (mData.size() > 0) {
			mData.clear();
		}
		// Row 0 is always the fixed Recents entry, so directory rows start at position 1 and title
		// rows follow after all directories.
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("img1", R.drawable.recents);
		map1.put("title", "Recents");
		map1.put("img2", R.drawable.sign_in);
		mData.add(map1);
		for (String dir : dirList) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("img1", R.drawable.radio0);
			// A name of 33 or more characters becomes its first 30 plus "...", so a 40-character
			// name shows as 33 characters; a 32-character name is kept whole.
			if (dir.length() >= 33) {
				dir = dir.substring(0, 30) + "...";
			}
			map.put("title", dir);
			map.put("img2", R.drawable.sign_in);
			mData.add(map);
		}
		// index pairs each title with the image file at the same position in imageList; a title
		// with no such entry, or whose file cannot be opened or decoded, gets radio0.
		int index = -1;
		for (String title : titleList) {
			Map<String, Object> map = new HashMap<String, Object>();
			index = index + 1;
			Bitmap bmTemp = null;
			if (imageList != null && imageList.size() > index) {
				try (InputStream is = context.getAssets().open("logoImg/" + imageList.get(index))) {
					bmTemp = BitmapFactory.decodeStream(is);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bmTemp == null) {
				map.put("img1", R.drawable.radio0);
			} else {
				map.put("img1", bmTemp);
			}
			if (title.length() >= 33) {
				title = title.substring(0, 30) + "...";
			}
			map.put("title", title);
			// The empty string marks a title row; getView uses it to inflate a fresh view and to
			// skip the trailing icon.
			map.put("img2", "");
			mData.add(map);
		}
		// Every row starts unselected.
		isSelected = new HashMap<Integer, Boolean>();
		for (int i = 0; i < mData.size(); i++) {
			isSelected.put(i, false);
		}
	}


	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Title rows always get a newly inflated view, so a recycled view whose trailing icon was
        // set for a directory row is never reused for them.
        String sign = String.valueOf(mData.get(position).get("img2"));
        if("".equals(sign.trim())){
        	convertView = null;
        }
        if (convertView == null) {
        	holder = new ViewHolder();
        	convertView = mInflater.inflate(R.layout.list_images, null);
        	
        	holder.img1 = convertView.findViewById(R.id.img1);
        	holder.title = convertView.findViewById(R.id.title);
        	holder.img2 = convertView.findViewById(R.id.img2);
        	convertView.setTag(holder);  
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // img1 holds either a drawable id or a Bitmap; for a bitmap the Integer cast throws
        // ClassCastException and the fallback sets the bitmap instead.
        try {  
            holder.img1.setImageResource((Integer)mData.get(position).get("img1"));
        } catch (Exception e) {
            try {
            	holder.img1.setImageBitmap((Bitmap)mData.get(position).get("img1"));
			} catch (Exception ex) {
			}
        }
        holder.img1.setFocusable(false);
        holder.img1.setFocusableInTouchMode(false);
        holder.title.setText(mData.get(position).get("title").toString());
        holder.title.setFocusable(false);
        holder.title.setFocusableInTouchMode(false);
        // Selected rows take the test colour, all others black.
        if (isSelected.get(position) == true) {
        	holder.title.setTextColor(context.getResources().getColor(R.color.test));
        } else {
        	holder.title.setTextColor(context.getResources().getColor(R.color.black));
        }
		if(!"".equals(sign.trim())){
			holder.img2.setBackgroundResource((Integer)mData.get(position).get("img2"));
			holder.img2.setFocusable(false);
			holder.img2.setFocusableInTouchMode(false);
		}
        return convertView;
	}

	public final class ViewHolder {
		public ImageView img1;
		public TextView title;
		public ImageView img2;
	}
	
	public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		MyAdapter.isSelected = isSelected;
	}
	
	/**
	 * Only sets one position to true and ignores positions outside the map; positions selected
	 * earlier stay selected.
	 */
	public void setSelectedPosition(int pos) {
		if (pos >= 0 && pos < isSelected.size()) {
			isSelected.put(pos, true);
		}
	}
	
}
