/*
 * Lists songs by first letter, with an A–Z side index, a bottom player bar and an interstitial ad
 * requested when the view is built. onCreateView builds the list, creates the "TuneBy Name" folder
 * under AppConfig.rootDir if needed and loads the songs for "A" through LoadTonesTask; a letter
 * tap loads other letters the same way. Playback uses one static MediaPlayer, play button and
 * player bar that other classes reach directly. The play button pauses the genre fragment's player
 * first and then toggles this one, and a Handler runs TuneByNameProgressUpdateRunnable to track
 * progress.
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

import com.free.mp3.ringtones.download.songlist.TuneByGenreFragment;
import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;
import com.free.mp3.ringtones.download.view.ProgressBarCircularMusic;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public final class TuneByNameFragment extends BaseFragment implements
		MediaPlayer.OnCompletionListener, View.OnClickListener {
	// the fragment initialization parameters
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String argument1; 
	private String argument2;

	/**
	 * Static, so it refers to the bar from the most recently built view; onCompletion hides it
	 * when a track ends.
	 */
	public static LinearLayout playerLayout;

	ProgressBarCircular progressBar;
	ProgressBarCircularMusic playProgress;

	View rootView;
	AppUtils utils;

	TextView songTitle;
	public static ImageButton playButton;

	com.google.android.gms.ads.InterstitialAd interstitial;

	/**
	 * Folder for this fragment's tunes, created in onCreateView if missing.
	 */
	File tuneDir;
	/**
	 * The current download target; ProgressDownloadTask writes into it and deletes it when the
	 * download fails.
	 */
	File downloadFile;

	TextView songDesc;
	TextView timer;
	/**
	 * onCompletion formats this value into the timer text.
	 */
	long duration;
	ToneListAdapter listAdapter;

	/**
	 * Owned by ProgressDownloadTask: it is built in onPreExecute, set to each percent published
	 * and dismissed when the task ends.
	 */
	com.afollestad.materialdialogs.MaterialDialog progressDialog;

	public TuneByNameFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are optional; without them, both values stay null.
		if (getArguments() != null) {
			argument1 = getArguments().getString(ARG_PARAM1);
			argument2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.fragment_tune_by_name, container,
				false);

		songs = new ArrayList<HashMap<String, String>>();

		progressBar = (ProgressBarCircular) rootView
				.findViewById(R.id.progress);
		// A new interstitial is requested each time the view is created, and only the latest one
		// is kept.
		interstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		

		database = new TuneDatabase(getActivity());
		// mkdir creates only the last folder, so AppConfig.rootDir must already exist; its result
		// is not checked.
		tuneDir = new File(AppConfig.rootDir + "/TuneBy Name/");
		if (!tuneDir.isDirectory())
			tuneDir.mkdir();

		playProgress = (ProgressBarCircularMusic) rootView
				.findViewById(R.id.playprogress);

		songList = (ListView) rootView.findViewById(R.id.listview);
		alphaList = (ListView) rootView.findViewById(R.id.listviewAlpha);

		playButton = (ImageButton) rootView.findViewById(R.id.btn_play);
		songTitle = (TextView) rootView.findViewById(R.id.txt_songtitle);
		songDesc = (TextView) rootView.findViewById(R.id.txt_songdesc);
		timer = (TextView) rootView.findViewById(R.id.txt_timer);

		playerLayout = (LinearLayout) rootView.findViewById(R.id.ln_player);
		playerLayout.setVisibility(View.GONE);
		utils = new AppUtils();

		playButton.setOnClickListener(this);

		// Songs for the first letter load right away, with "A" as the task argument, matching
		// alphabet[0].
		new LoadTonesTask(this, (byte) 0).execute(new String[] { "A" });

		// The side index holds this fragment, so a letter tap can start a LoadTonesTask for it.
		SideIndexAdapter adapter = new SideIndexAdapter(this, getActivity(),
				alphabet);
		alphaList.setAdapter(adapter);
		return rootView;
	}

	/**
	 * Built as a field initializer, so it already exists before startProgressUpdates can post it.
	 */
	private Runnable progressUpdater = new TuneByNameProgressUpdateRunnable(this);

	@Override
	public void onResume() {
		super.onResume();
		// Any shared progress dialog still showing is closed when the fragment resumes.
		if (ProgressHelper.progressDialog != null) {
			ProgressHelper.dismiss();
		}
	}

	@Override
	public void onCompletion(MediaPlayer arg0) {
		// Restores the play icon and hides the bar, then resets the player, which needs a new data
		// source before it can play again.
		playButton.setImageResource(R.drawable.play);
		playerLayout.setVisibility(View.GONE);
		timer.setText("" + AppUtils.formatDuration(duration));
		mediaPlayer.reset();
	}

	@Override
	public void onPause() {
		super.onPause();
		// An active track is paused when the fragment pauses and shows the play icon, so playback
		// resumes only after a tap.
		if (mediaPlayer.isPlaying()) {
			if (mediaPlayer != null) {
				mediaPlayer.pause();
				playButton.setImageResource(R.drawable.play);
			}
		}
	}

	int selectedIndex = 0;
	int pendingIndex = 0;

	/**
	 * Created in onCreateView with the activity as its context.
	 */
	TuneDatabase database;

	@Override
	public void onClick(View v) {
		if (v == playButton) {
			// The play button first pauses the TuneByGenreFragment player, so only this fragment's track
			// plays.
			if (TuneByGenreFragment.mediaPlayer.isPlaying()) {
				TuneByGenreFragment.mediaPlayer.pause();
				TuneByGenreFragment.playButton
						.setImageResource(R.drawable.play);
			}

			// A playing track is paused. Otherwise start resumes the current source, the pause
			// icon shows and progress updates begin again.
			if (mediaPlayer.isPlaying()) {
				if (mediaPlayer != null) {
					mediaPlayer.pause();
					playButton.setImageResource(R.drawable.play);
				}
			} else {
				if (mediaPlayer != null) {
					mediaPlayer.start();
					playButton.setImageResource(R.drawable.pause);
					startProgressUpdates();

				}
			}
		}
	}

	/**
	 * The first update runs after 10 ms. TuneByNameProgressUpdateRunnable then posts itself again at the
	 * same interval.
	 */
	public void startProgressUpdates() {
		handler.postDelayed(progressUpdater, 10);
	}

	
	/**
	 * Created along with the fragment, so it posts to the thread that constructs the fragment.
	 */
	Handler handler = new Handler();
	/**
	 * Static and created once when the class loads, so every instance and every other class share
	 * this one player.
	 */
	public static MediaPlayer mediaPlayer = new MediaPlayer();

	@Override
	public void onDestroy() {
		super.onDestroy();
		// reset keeps the shared player usable by a later instance, which a released player would
		// not be.
		mediaPlayer.reset();

	}

	
	/**
	 * Holds the loaded songs; it is replaced with an empty list each time the view is built.
	 */
	ArrayList<HashMap<String, String>> songs;
	ListView songList;
	ListView alphaList;
	String songUrl;

	JSONArray songs1 = null;

	String searchText = "";

	/**
	 * Letters shown by the side index, in order; each string is passed unchanged to LoadTonesTask
	 * when tapped.
	 */
	String alphabet[] = new String[] { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };

}
