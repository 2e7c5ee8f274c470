/*
 * Name constants for the database files, the asset and the tables; DbTools, FavDBTool and
 * LastDBTool declare their own copies of these strings rather than referring to them.
 */
package com.Sylelin.RadioThailand.dbTools;

public interface DBName {
	public static final String DBName_DATABASE_NAME = "dbThailand.db";  //main db
	public static final String DbAssets_DATABASE_NAME = "dbThailand";
	public static final String DbTools_TABLE_NAME = "tableThailand";
	
	
	public static final String DBName_RADIODATABASE_NAME = "radioThailand.db";
	
	
	public static final String FavDBTool_TABLE_NAME = "favTable";  //fav db
	
	
	public static final String LastDBTool_TABLE_NAME = "lastTimeTable";  //last db
	
	
	public static final String TimeDbTool_TABLE_NAME = "timeLongTable";

	
}
