/*
 * Holds string constants named for player and stream broadcasts; each value is the same text as
 * its field name, so code that refers to these fields on both sending and receiving sides uses
 * identical strings.
 */
package com.Sylelin.RadioThailand.radiofragment;

public class FinalVarConst {
	
	public static final String BROADCAST_PLAYER_STOPPED = "BROADCAST_PLAYER_STOPPED";
	public static final String BROADCAST_PLAYER_PLAYING = "BROADCAST_PLAYER_PLAYING";
	public static final String BROADCAST_PLAYER_PAUSED = "BROADCAST_PLAYER_PAUSED";
	public static final String BROADCAST_PLAYER_ICY_UPDATED = "BROADCAST_PLAYER_ICY_UPDATED";
	public static final String BROADCAST_ICY_URL = "BROADCAST_ICY_URL";
	public static final String BROADCAST_PLAYER_BUFFERING_START = "BROADCAST_PLAYER_BUFFERING_START";
	public static final String BROADCAST_PLAYER_BUFFERING_END = "BROADCAST_PLAYER_BUFFERING_END";
	
}
