/*
 * Lets the user type a mobile number, builds a request URL from it and hands that URL to
 * TuneFetchTask. It also hosts one MediaPlayer with a play/pause button and a timer row. The
 * player row starts hidden. The play button toggles playback and, on start, posts progressRunnable
 * through the shared handler 100 ms later. Completion restores the play icon, hides the row and
 * writes the formatted total length into the timer. The player is reset on pause and released on
 * destroy, after pending progress posts are removed. Back and home both finish this screen and
 * open MainActivity with a slide-out transition.
 */
package com.free.mp3.ringtones.download.activity;

import com.free.mp3.ringtones.download.util.AppConfig;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.free.mp3.ringtones.download.MainActivity;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class CopyTuneActivity extends ActionBarActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener {
    EditText searchInput, giftNumberInput;
    Button searchButton;
    ListView resultList;
    JSONArray jsonResults = null;
    ArrayList<HashMap<String, String>> tuneList;
    /**
     * Main-thread handler that delays progressRunnable; onDestroy clears its pending posts before
     * the player is released.
     */
    Handler handler = new Handler();
    String resultMessage;
    static String favouriteUrl = "http://203.0.113.10/CRBTService/ApiRequest?" + AppConfig.credentials + "&baseParam=RBTDetails&mobileNumber=700000000";
    CopyTuneListAdapter tuneAdapter;
    MediaPlayer mediaPlayer;
    ImageButton playButton;
    AppUtils utils;
    TextView songTitleView, songDescView, timerView;
    String selectedSongName = "", serverMessage;
    /**
     * Length that onCompletion formats into timerView when a track ends.
     */
    long duration;
    LinearLayout playerLayout;
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
    /**
     * Set true when the play button pauses and false when it starts playback.
     */
    boolean paused = false;
    /**
     * Keeps the number last submitted through the search button, exactly as typed.
     */
    String mobileNumber;


    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_tune);
        tuneList = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_copy_tune);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);

        searchInput = (EditText) findViewById(R.id.edt_title);
        searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
        resultList = (ListView) findViewById(R.id.listview);
        playButton = (ImageButton) findViewById(R.id.btn_play);
        songTitleView = (TextView) findViewById(R.id.txt_songtitle);
        songDescView = (TextView) findViewById(R.id.txt_songdesc);
        timerView = (TextView) findViewById(R.id.txt_timer);
        playerLayout = (LinearLayout) findViewById(R.id.ln_player);
        // Hidden until a track is shown; onCompletion hides it again.
        playerLayout.setVisibility(View.GONE);

        utils = new AppUtils();

        // One player serves the whole screen, and the completion listener is wired here so every
        // finished track resets the UI.
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnCompletionListener(this);
        playButton.setOnClickListener(this);


    }

    @Override
    public void onBackPressed() {

        this.finish();

        // The screen closes and MainActivity is started anew instead of relying on default back
        // handling. overridePendingTransition must follow startActivity to apply to this switch.
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        applyExitTransition();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playButton.setImageResource(R.drawable.play);

        playerLayout.setVisibility(View.GONE);
        timerView.setText("" + AppUtils.formatDuration(duration));
        // reset returns the player to idle, so a new data source and prepare are needed before
        // start can play again.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        } else if (id == android.R.id.home) {

            // After finishing, control still falls through to the superclass call below.
            this.finish();

            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);

            applyExitTransition();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment");

        super.onPause();
        // Resetting instead of pausing drops the loaded track, so coming back to the screen needs
        // a fresh load before play works.
        mediaPlayer.reset();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks are removed first so progressRunnable cannot touch the player after release.
        handler.removeCallbacks(progressRunnable);
        mediaPlayer.release();
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            // The button toggles: a playing track is paused, anything else is started.
            if (mediaPlayer.isPlaying()) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    paused = true;
                    playButton.setImageResource(R.drawable.play);
                }
            } else {

                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    paused = false;
                    playButton.setImageResource(R.drawable.pause);

                    // Each start posts progressRunnable once, 100 ms ahead.
                    scheduleTimer();

                }

            }

        }
        if (v == searchButton) {

            // An empty field gets focus and a red inline error. Any non-empty text, even spaces,
            // is submitted.
            if (searchInput.length() == 0) {
                searchInput.requestFocus();
                searchInput.setError(Html.fromHtml("<font color='red'>Please enter mobile number</font>"));
            } else {
                mobileNumber = searchInput.getText().toString();
                try {
                    // The number is appended as typed with no encoding, so input 0700 ends the
                    // query with &mobileNumber=0700.
                    String queryUrl = AppConfig.baseUrl + "CRBTService/ApiRequest?" + AppConfig.credentials + "&baseParam=RBTDetails&mobileNumber="
                            + searchInput.getText().toString();
                    // The request runs in TuneFetchTask; any exception while building or starting
                    // it is only printed.
                    new TuneFetchTask(this, (byte) 0).execute(new String[]{queryUrl});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public final void scheduleTimer() {
        handler.postDelayed(progressRunnable, 100);
    }

    /*progressupdater*/
    private Runnable progressRunnable = new ProgressUpdater(this);


}
