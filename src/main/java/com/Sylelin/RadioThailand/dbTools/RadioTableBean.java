/*
 * One station row held as 13 strings in table column order. The helpers' query methods construct
 * it from cursor positions 0 to 12, and DBManager compares its stationid values with equals to
 * decide which saved entries to delete.
 */
package com.Sylelin.RadioThailand.dbTools;

import android.os.Parcel;
import android.os.Parcelable;

public class RadioTableBean implements Parcelable{
	/**
	 * Fields hold raw column text; any one is null when its column is NULL.
	 */
	String stationid,title,dir1,genre,streamlanguage,iconname,playurl,website,iconurl,bandwidth,f1,f2,f3;
	/**
	 * Parameter order must match the column order of the create table statements, because callers
	 * pass cur.getString(0) through cur.getString(12) by position.
	 */
	public RadioTableBean(String stationid, String title, String dir1,
			String genre, String streamlanguage, String iconname,
			String playurl, String website, String iconurl, String bandwidth,
			String f1, String f2, String f3) {
		this.stationid = stationid;
		this.title = title;
		this.dir1 = dir1;
		this.genre = genre;
		this.streamlanguage = streamlanguage;
		this.iconname = iconname;
		this.playurl = playurl;
		this.website = website;
		this.iconurl = iconurl;
		this.bandwidth = bandwidth;
		this.f1 = f1;
		this.f2 = f2;
		this.f3 = f3;
	}
	/**
	 * The key the helpers' delete, isExist and lookup queries match rows on.
	 */
	public String getStationid() {
		return stationid;
	}
	public void setStationid(String stationid) {
		this.stationid = stationid;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDir1() {
		return dir1;
	}
	public void setDir1(String dir1) {
		this.dir1 = dir1;
	}
	public String getGenre() {
		return genre;
	}
	public void setGenre(String genre) {
		this.genre = genre;
	}
	public String getStreamlanguage() {
		return streamlanguage;
	}
	public void setStreamlanguage(String streamlanguage) {
		this.streamlanguage = streamlanguage;
	}
	public String getIconname() {
		return iconname;
	}
	public void setIconname(String iconname) {
		this.iconname = iconname;
	}
	public String getPlayurl() {
		return playurl;
	}
	public void setPlayurl(String playurl) {
		this.playurl = playurl;
	}
	public String getWebsite() {
		return website;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getIconurl() {
		return iconurl;
	}
	public void setIconurl(String iconurl) {
		this.iconurl = iconurl;
	}
	public String getBandwidth() {
		return bandwidth;
	}
	public void setBandwidth(String bandwidth) {
		this.bandwidth = bandwidth;
	}
	public String getF1() {
		return f1;
	}
	public void setF1(String f1) {
		this.f1 = f1;
	}
	public String getF2() {
		return f2;
	}
	public void setF2(String f2) {
		this.f2 = f2;
	}
	public String getF3() {
		return f3;
	}
	public void setF3(String f3) {
		this.f3 = f3;
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}
}
