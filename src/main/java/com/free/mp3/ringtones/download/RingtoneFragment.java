/*
 * Changes only the list source; the player bar, downloads and ad come from TopListFragment.
 */
package com.free.mp3.ringtones.download;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The "Latest Tunes" tab: the latest tunes stored by the splash.
 */
public class RingtoneFragment extends TopListFragment {

	@Override
	ArrayList<HashMap<String, String>> loadSongs() {
		return database.getLatestTunes();
	}
}
