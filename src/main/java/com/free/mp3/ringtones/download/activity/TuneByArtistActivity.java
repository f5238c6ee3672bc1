/*
 * Lists one artist's tunes and plays them. onCreate reads the artist name from the intent or from
 * saved state, ensures a "TuneBy Artist" folder under AppConfig.rootDir and loads an interstitial
 * ad. It then starts a TuneByArtistLoadTask for an ARTIST search, or shows an offline alert
 * handled by FinishDialogListener. A single MediaPlayer is shared through package fields: the play
 * button toggles it and posts ArtistProgressUpdater on the handler, completion hides the player
 * bar, pause resets the player, and destroy removes pending updates and releases it.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.ProgressBarCircular;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;
import com.free.mp3.ringtones.download.view.ProgressBarCircularMusic;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class TuneByArtistActivity extends ActionBarActivity implements
        MediaPlayer.OnCompletionListener, View.OnClickListener {
    TextView infoText;
    ProgressBarCircular progressBar;
    ProgressBarCircularMusic playProgress;
    AppUtils helper;
    private Toolbar toolbar;
    int selectedIndex = 0;
    int pageIndex = 0;
    JSONArray songsArray = null;
    LinearLayout playerLayout;
    TuneAdapter artistTuneAdapter;
    /**
     * Assigned in onCreate before the load task starts, so it is not null once the screen is
     * created.
     */
    ArrayList<HashMap<String, String>> tuneList;
    /**
     * Created once in onCreate with this activity as its completion listener, reset in onPause and
     * released in onDestroy, so it must not be used after onDestroy.
     */
    MediaPlayer mediaPlayer;
    TextView songDescription, songTitleView, timerView;
    ImageButton playButton;
    ListView listView;
    String songName;
    TuneDatabase database;
    String artistName;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.afollestad.materialdialogs.MaterialDialog loadingDialog;
    File currentFile, artistDir;
    /**
     * Created on the main thread when the activity is instantiated, so posted progress updates run
     * on the UI thread.
     */
    Handler handler = new Handler();
    /**
     * onCompletion shows this as the final timer text; this class never assigns it, so it stays 0
     * unless something else writes it.
     */
    long duration;
    String lastRequest = "";

    /**
     * Created once with this activity so that the same Runnable instance can be posted and later
     * removed in onDestroy.
     */
    private Runnable updateProgressTask = new ArtistProgressUpdater(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tune_by_artist);
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // Saved state takes precedence: after recreation, the name stored by onSaveInstanceState
        // is used instead of the intent extra.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                artistName = null;
            } else {
                artistName = extras.getString("artistname");
            }
        } else {
            // The value was stored with putSerializable, so it is read back the same way and cast
            // to String.
            artistName = (String) savedInstanceState.getSerializable("artistname");
        }
        artistDir = new File(AppConfig.rootDir + "/TuneBy Artist/");
        // mkdir creates only the last path level, so AppConfig.rootDir itself must already exist.
        if (!artistDir.isDirectory()) {
            artistDir.mkdir();
        }
        database = new TuneDatabase(TuneByArtistActivity.this);
        tuneList = new ArrayList<HashMap<String, String>>();
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // Without an artist name, the screen falls back to the default title resource.
        if (artistName != null) {
            getSupportActionBar().setTitle(
                    artistName);
        } else {
            getSupportActionBar().setTitle(
                    R.string.title_activity_tune_by_artist);
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        tuneList = new ArrayList<HashMap<String, String>>();
        progressBar = (ProgressBarCircular) findViewById(R.id.progress);
        playProgress = (ProgressBarCircularMusic) findViewById(R.id.playprogress);

        listView = (ListView) findViewById(R.id.listview);
        playButton = (ImageButton) findViewById(R.id.btn_play);
        songTitleView = (TextView) findViewById(R.id.txt_songtitle);
        songDescription = (TextView) findViewById(R.id.txt_songdesc);
        timerView = (TextView) findViewById(R.id.txt_timer);
        playerLayout = (LinearLayout) findViewById(R.id.ln_player);
        // The player bar starts hidden, and onCompletion hides it again after each tune.
        playerLayout.setVisibility(View.GONE);
        helper = new AppUtils();
        mediaPlayer = new MediaPlayer();
        // Registered before any playback so the end of a tune reaches onCompletion.
        mediaPlayer.setOnCompletionListener(this);
        playButton.setOnClickListener(this);
        if (AppUtils.isNetworkAvailable(TuneByArtistActivity.this)) {
            try {
                // Artist search with the name URL-encoded; for example, "A R Rahman" becomes
                // nameSearch=A+R+Rahman, with filterParam=ARTIST.
                String url = AppConfig.baseUrl + "ToneApi/ApiRequest?" + AppConfig.credentials + "&baseParam=getTones"
                        + "&nameSearch="
                        + URLEncoder.encode(artistName, "UTF-8")
                        + "&filterParam=ARTIST";
                new TuneByArtistLoadTask(TuneByArtistActivity.this, (byte) 0).execute(new String[]{url});
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            new AlertDialogWrapper.Builder(TuneByArtistActivity.this).setMessage(
                    "Please check your internet connection and try again.")
                    .setPositiveButton("Ok", new FinishDialogListener(TuneByArtistActivity.this)).show();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restores the play icon, hides the bar, shows the stored duration and resets the player
        // to idle so it can take a new data source.
        playButton.setImageResource(R.drawable.play);
        playerLayout.setVisibility(View.GONE);
        timerView.setText("" + AppUtils.formatDuration(duration));
        mediaPlayer.reset();
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            // The play button toggles: while playing it pauses and shows the play icon, otherwise
            // it starts playback and schedules progress updates.
            if (mediaPlayer.isPlaying()) {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    playButton.setImageResource(R.drawable.play);
                }

            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.start();
                    playButton.setImageResource(R.drawable.pause);
                    scheduleProgressUpdate();
                }
            }
        }
        if (v == infoText) {
            Toast.makeText(TuneByArtistActivity.this, infoText.getText().toString(), Toast.LENGTH_LONG).show();
        }
    }

    public final void scheduleProgressUpdate() {
        // Only the first run is delayed here; any further runs depend on updateProgressTask
        // itself.
        handler.postDelayed(updateProgressTask, 100L);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tune_by_artist, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // Home behaves like back: it finishes with the slide-out animation, and the call still
        // reaches the superclass.
        if (id == android.R.id.home) {
            finish();
            navigateBackWithAnimation();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Unlike SuggestTune, this only finishes, returning to whichever screen is below.
        finish();
        navigateBackWithAnimation();
    }

    private void navigateBackWithAnimation() {
        // Must be called right after finish so the override applies to the closing transition.
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the intent extra, so onCreate reads either source with one
        // name.
        outState.putSerializable("artistname", artistName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending updates before release stops the runnable from querying a released
        // player.
        handler.removeCallbacks(updateProgressTask);
        mediaPlayer.release();
    }

    @Override
    public void onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment");
        super.onPause();
        // Resetting on every pause stops playback when the screen leaves the foreground; the
        // player stays usable but needs a new data source.
        mediaPlayer.reset();
    }
}
