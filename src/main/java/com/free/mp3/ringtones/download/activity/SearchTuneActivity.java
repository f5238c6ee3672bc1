/*
 * Runs a tone-name search and shows the results with a one-track player. The search term arrives
 * as the "searchkey" extra, or from saved state after recreation. It is URL-encoded into a
 * searchTone request that SearchTask runs at the end of onCreate. onCreate also opens a
 * TuneDatabase helper and makes a "search tune" folder under AppConfig.rootDir. The play button
 * toggles playback and schedules SearchProgressUpdater 100 ms ahead, and completion hides the
 * player and shows the full length. Leaving the screen pauses the player, back and home reset it,
 * and destroy cancels pending updates before release.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class SearchTuneActivity extends ActionBarActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
    ListView resultList;
    JSONArray jsonResults = null;
    ArrayList<HashMap<String, String>> tuneList;
    Handler handler = new Handler();
    String resultMessage = "", noResultMessage = "";
    private static String baseUrl = "http://203.0.113.10/CRBTService/ApiRequest?" + AppConfig.credentials + "&baseParam=RBTDetails&mobileNumber=700000000";
    SearchResultsAdapter tuneAdapter;
    MediaPlayer mediaPlayer;
    ImageButton playButton;
    AppUtils utils;
    TextView songTitleView, songDescView, timerView;
    String selectedSongName = "", serverMessage;
    long duration;
    LinearLayout playerLayout;
    String searchTerm, tuneName;
    String giftNumber;
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
    TuneDatabase database;
    File toneDir, targetFile;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tune);
        String artistname = null;

        // A fresh launch reads the intent; a recreated activity reads the value that
        // onSaveInstanceState stored.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                artistname = null;
            } else {
                artistname = extras.getString("searchkey");
            }
        } else {
            artistname = (String) savedInstanceState.getSerializable("searchkey");
        }
        tuneList = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_search_tune);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        resultList = (ListView) findViewById(R.id.listview);
        playButton = (ImageButton) findViewById(R.id.btn_play);
        songTitleView = (TextView) findViewById(R.id.txt_songtitle);
        songDescView = (TextView) findViewById(R.id.txt_songdesc);
        timerView = (TextView) findViewById(R.id.txt_timer);
        playerLayout = (LinearLayout) findViewById(R.id.ln_player);
        playerLayout.setVisibility(View.GONE);
        utils = new AppUtils();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        playButton.setOnClickListener(this);

        database = new TuneDatabase(getApplicationContext());
        // mkdir creates only the last folder, so AppConfig.rootDir must already exist; its false
        // result is ignored.
        toneDir = new File(AppConfig.rootDir + "/search tune/");
        if (!toneDir.isDirectory()) {
            toneDir.mkdir();
        }

        try {
            // The term is form-encoded, so "sad song" becomes "sad+song". A null term makes
            // URLEncoder.encode throw, which the catch below prints, and no search starts.
            String queryUrl = AppConfig.baseUrl + "CRBTService/ApiRequest?" + AppConfig.credentials + "&baseParam=searchTone&toneName=" + URLEncoder.encode(artistname, "UTF-8") + "&filterParam=TONE";
            new SearchTask(this).execute(new String[]{queryUrl});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playButton.setImageResource(R.drawable.play);
        playerLayout.setVisibility(View.GONE);
        timerView.setText("" + AppUtils.formatDuration(duration));
        // Resetting after the UI update leaves the player idle, so the next play needs a new
        // source loaded first.
        mediaPlayer.reset();

    }

    private void applyExitTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {

        // Back closes the screen without opening another activity, then resets the player so no
        // audio outlives it.
        this.finish();
        applyExitTransition();
        mediaPlayer.reset();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {

            this.finish();
            applyExitTransition();
            // Same steps as back; the call then still reaches the superclass below.
            mediaPlayer.reset();
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the intent's original key, which onCreate prefers over the intent on recreation.
        outState.putSerializable("searchkey", getIntent().getStringExtra("searchkey"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks go first so SearchProgressUpdater cannot run against a released player.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unlike back, pausing keeps the loaded track, so the play button can resume from the same
        // position.
        if (mediaPlayer.isPlaying())
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.play);
            }
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            // A playing track is paused; otherwise start is called and one progress update is
            // posted.
            if (mediaPlayer.isPlaying()) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.play);
                }
            } else {

                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.pause);

                    scheduleTimer();
                }

            }

        }

    }

    public final void scheduleTimer() {
        handler.postDelayed(progressRunnable, 100);
    }

    /**
     * Created with this activity when the object is built, before onCreate, and shared by
     * scheduleTimer and onDestroy.
     */
    private Runnable progressRunnable = new SearchProgressUpdater(this);

}
