/*
 * Base tab fragment, with subclasses overriding loadSongs to show other lists. onCreateView loads
 * an interstitial, makes the "Top Tunes" folder, binds the views and fills TopListAdapter. The
 * static mediaPlayer is shared by all tabs and instances. The static playButton follows whichever
 * tab is visible, through onCreateView and setUserVisibleHint. progressUpdater runs on this
 * fragment's handler and stops itself once playback stops. onDestroy resets the shared player, so
 * any tab still shown loses its tune.
 */
package com.free.mp3.ringtones.download;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The "Top 20 Tunes" tab: the top-ten list loaded by the splash and a player bar. SongListFragment
 * and RingtoneFragment show other lists through loadSongs(). The three tabs share one static
 * player; the static play button is the shown tab's, since only that tab can start a tune.
 */
public class TopListFragment extends BaseFragment implements View.OnClickListener {

	View rootView;
	ListView listView;
	TopListAdapter adapter;
	ArrayList<HashMap<String, String>> songList;

	LinearLayout playerLayout;
	TextView songTitle;
	TextView songDesc;
	TextView timer;
	// this tab's own button; playButton points at it while the tab is shown
	ImageButton tabPlayButton;
	/**
	 * onPause uses it to restore the play icon, even when the shown tab is another instance.
	 */
	public static ImageButton playButton;

	/**
	 * Created once per class load. It is reset rather than released, so later instances keep using
	 * the same object.
	 */
	public static MediaPlayer mediaPlayer = new MediaPlayer();

	TuneDatabase database;
	File tuneDir;
	/**
	 * Target path read by SongDownloadTask, which deletes it if the download fails.
	 */
	File downloadFile;
	com.google.android.gms.ads.InterstitialAd interstitial;
	/**
	 * Set by SongDownloadTask's onPreExecute.
	 */
	com.afollestad.materialdialogs.MaterialDialog progressDialog;

	Handler handler = new Handler();

	public TopListFragment() {
		// Required empty public constructor
	}

	/**
	 * The tunes of this tab.
	 */
	ArrayList<HashMap<String, String>> loadSongs() {
		return Activity_Splash.topTenSongs;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_top_list, container, false);

		interstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

		database = new TuneDatabase(getActivity());
		// rootDir is made by the splash; mkdir makes only this last folder
		tuneDir = new File(AppConfig.rootDir + "/Top Tunes/");
		// mkdir needs the parent to exist; if it doesn't, nothing is made.
		if (!tuneDir.isDirectory())
			tuneDir.mkdir();

		listView = (ListView) rootView.findViewById(R.id.listview);
		tabPlayButton = (ImageButton) rootView.findViewById(R.id.btn_play);
		songTitle = (TextView) rootView.findViewById(R.id.txt_songtitle);
		songDesc = (TextView) rootView.findViewById(R.id.txt_songdesc);
		timer = (TextView) rootView.findViewById(R.id.txt_timer);
		playerLayout = (LinearLayout) rootView.findViewById(R.id.ln_player);
		playerLayout.setVisibility(View.GONE);

		tabPlayButton.setOnClickListener(this);
		// Covers a hint that arrived before the views existed, when setUserVisibleHint skipped the
		// assignment.
		if (getUserVisibleHint())
			playButton = tabPlayButton;

		// Held by reference. For this tab it is the splash's static list.
		songList = loadSongs();
		adapter = new TopListAdapter(this, getActivity(), songList);
		listView.setAdapter(adapter);
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The null check covers a hint that arrives before onCreateView.
		if (isVisibleToUser && tabPlayButton != null)
			playButton = tabPlayButton;
	}

	@Override
	public void onClick(View v) {
		// Switches between pause and play. Starting playback also starts the timer again.
		if (v == tabPlayButton) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				tabPlayButton.setImageResource(R.drawable.play);
			} else {
				mediaPlayer.start();
				tabPlayButton.setImageResource(R.drawable.pause);
				startProgressUpdates();
			}
		}
	}

	/**
	 * Writes the position to the timer every 100 ms while the tune plays. When it has stopped, the
	 * button shows play again.
	 */
	private Runnable progressUpdater = new Runnable() {
		@Override
		public void run() {
			timer.setText("" + AppUtils.formatDuration(mediaPlayer.getCurrentPosition()));
			// A pause from any source ends the loop: this tab's button, TabListener or onPause.
			if (mediaPlayer.isPlaying())
				handler.postDelayed(this, 100);
			else
				tabPlayButton.setImageResource(R.drawable.play);
		}
	};

	public void startProgressUpdates() {
		// Removing first keeps repeated taps from running two loops at once.
		handler.removeCallbacks(progressUpdater);
		handler.postDelayed(progressUpdater, 10);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			playButton.setImageResource(R.drawable.play);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pending ticks are removed so none runs against this fragment's views after destruction.
		handler.removeCallbacks(progressUpdater);
		// reset leaves the static player idle and usable by the next instance
		mediaPlayer.reset();
	}
}
