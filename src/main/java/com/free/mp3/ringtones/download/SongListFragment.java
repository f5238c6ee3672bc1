package com.free.mp3.ringtones.download;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The "Today Tune" tab: the daily tunes stored by the splash.
 */
public class SongListFragment extends TopListFragment {

	@Override
	ArrayList<HashMap<String, String>> loadSongs() {
		return database.getDailyTunes();
	}
}
