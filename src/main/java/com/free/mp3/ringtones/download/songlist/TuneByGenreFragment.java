/*
 * Builds the genre tab. Inflating the view loads an interstitial ad, opens the tune database,
 * creates the save folder, binds the player bar and fills the spinner from a string array.
 * Selecting a genre starts SongFetchTask with a URL that carries the encoded genre and a GENRE
 * filter. The play button toggles the shared static player, after pausing the name tab's player,
 * and starts the timer ticks that ProgressUpdateRunnable keeps posting on this fragment's handler.
 * The static views are reassigned on each onCreateView, so clicks and ticks act on the newest
 * inflated view.
 */
package com.free.mp3.ringtones.download.songlist;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.free.mp3.ringtones.download.BaseFragment;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.TuneByNameFragment;
import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.view.ProgressBarCircularMusic;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The "Tune By Genre" tab. The genre chosen in the spinner loads its tunes through SongFetchTask,
 * and one static player plays them.
 */
public final class TuneByGenreFragment extends BaseFragment implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Static so other classes can reach the bar. It is hidden each time the view is created.
     */
    public static LinearLayout playerLayout;
    /**
     * Reassigned on every onCreateView. ProgressUpdateRunnable and onPause use it, so they act on
     * the latest inflated button.
     */
    public static ImageButton playButton;
    /**
     * Static and created when the class loads, so the other tabs can pause it before this tab has
     * been shown.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();

    View rootView;
    Spinner genreSpinner;
    ListView listView;
    /**
     * Hidden again by every timer tick in ProgressUpdateRunnable.
     */
    ProgressBarCircularMusic progressView;
    TextView titleText;
    TextView descText;
    /**
     * Receives the m:ss text written on each tick.
     */
    TextView timer;

    TuneDatabase database;
    /**
     * Replaced with a fresh list on every genre selection, before the fetch starts.
     */
    ArrayList<HashMap<String, String>> songs;
    SongAdapter adapter;

    /**
     * Save folder for this tab, set in onCreateView.
     */
    File tuneDir;
    File downloadFile;
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
    com.google.android.gms.ads.InterstitialAd interstitial;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * normally the main thread. That lets timer ticks touch views.
     */
    Handler handler = new Handler();
    /**
     * Holds this fragment, so its ticks write to this instance's progressView and timer.
     */
    private Runnable progressUpdater = new ProgressUpdateRunnable(this);

    public TuneByGenreFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_genre, container, false);

        // The ad request starts loading immediately; this method only loads it and never shows it.
        interstitial = new com.google.android.gms.ads.InterstitialAd(getActivity());
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        database = new TuneDatabase(getActivity());
        // Tunes are saved in "TuneBy Genre" under AppConfig.rootDir. mkdir creates only this last
        // folder, so rootDir must already exist.
        tuneDir = new File(AppConfig.rootDir + "/TuneBy Genre/");
        if (!tuneDir.isDirectory())
            tuneDir.mkdir();

        progressView = (ProgressBarCircularMusic) rootView.findViewById(R.id.playprogress);
        listView = (ListView) rootView.findViewById(R.id.listview);

        playButton = (ImageButton) rootView.findViewById(R.id.btn_play);
        titleText = (TextView) rootView.findViewById(R.id.txt_songtitle);
        descText = (TextView) rootView.findViewById(R.id.txt_songdesc);
        timer = (TextView) rootView.findViewById(R.id.txt_timer);

        playerLayout = (LinearLayout) rootView.findViewById(R.id.ln_player);
        // The player bar starts hidden whenever the view is created.
        playerLayout.setVisibility(View.GONE);
        // The fragment itself handles the click, and onClick checks that the clicked view is
        // playButton.
        playButton.setOnClickListener(this);

        genreSpinner = (Spinner) rootView.findViewById(R.id.sp_genre);
        // Spinner entries come from the genre_array resource. The selected entry's text becomes
        // the search term.
        ArrayAdapter<CharSequence> genres = ArrayAdapter.createFromResource(getActivity(),
                R.array.genre_array, android.R.layout.simple_spinner_item);
        genres.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genreSpinner.setAdapter(genres);
        // The spinner reports its first genre once it is laid out, so the list loads without a tap.
        genreSpinner.setOnItemSelectedListener(this);
        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // toString of the chosen array entry is the genre name sent to the server.
        String genre = parent.getItemAtPosition(position).toString();
        // Each fetch fills a new list: SongFetchTask clears songs off the UI thread, and the list
        // still shown must keep its own rows until the new adapter replaces it.
        songs = new ArrayList<HashMap<String, String>>();
        // Uri.encode escapes reserved characters. For example, a genre such as "Hip Hop" would be
        // sent as nameSearch=Hip%20Hop.
        new SongFetchTask(this).execute(AppConfig.baseUrl
                + "ToneApi/ApiRequest?" + AppConfig.credentials + "&baseParam=getTones&nameSearch="
                + Uri.encode(genre) + "&filterParam=GENRE");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        // Only playButton is registered with this listener here, so other views never toggle
        // playback.
        if (v == playButton) {
            // Pauses the TuneByNameFragment player first, so only this tab's tune plays.
            if (TuneByNameFragment.mediaPlayer.isPlaying()) {
                TuneByNameFragment.mediaPlayer.pause();
                TuneByNameFragment.playButton.setImageResource(R.drawable.play);
            }
            // Acts as a toggle. A playing tune pauses and shows the play icon; otherwise start is
            // called on the player as it stands, so a data source must already be prepared.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.play);
            } else {
                mediaPlayer.start();
                playButton.setImageResource(R.drawable.pause);
                // The updater is posted only on start. Pausing leaves an already-posted updater
                // running, so the timer keeps showing the paused position.
                startProgressUpdates();
            }
        }
    }

    /**
     * The first update runs after 10 ms. ProgressUpdateRunnable then posts itself again at the same
     * interval.
     */
    public void startProgressUpdates() {
        // Posts on this fragment's handler, so ticks run on the thread that created it.
        handler.postDelayed(progressUpdater, 10);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the tab pauses playback and resets the icon, so the button matches the player
        // when the tab returns.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.play);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // reset leaves the static player idle and usable by the next instance of this fragment.
        mediaPlayer.reset();
    }
}
