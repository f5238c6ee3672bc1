/*
 * Shows the tunes stored as favourites in the local TuneDatabase and hosts a small player bar
 * whose single button pauses or resumes one MediaPlayer. onCreate loads the list, attaches a
 * FavouriteAdapter only when the list has entries, makes sure the favourite-tune directory exists
 * and sets up the toolbar. While playback runs, scheduleTick posts tickRunnable on the main-thread
 * handler. onDestroy removes that callback before releasing the player. Search submissions, back
 * and up all leave for other activities.
 */
package com.free.mp3.ringtones.download;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import android.widget.SearchView;
import android.widget.TextView;

import com.free.mp3.ringtones.download.activity.SearchTuneActivity;
import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

public class FavouriteActivity extends ActionBarActivity implements MediaPlayer.OnCompletionListener, View.OnClickListener, SearchView.OnQueryTextListener {

    /**
     * Built once when the class loads, so it holds whatever AppConfig.credentials contained at
     * that moment.
     */
    private static String favouriteUrl = "http://203.0.113.10/CRBT/ApiRequest?" + AppConfig.credentials + "&baseParam=getFavourite&mobileNumber=700000000";


    com.afollestad.materialdialogs.MaterialDialog callDialog;

    ListView listView;

    ImageButton playButton;
    TextView songTitleView, songDescView;
    TextView timerView;

    ProgressBarCircular progressBar, playerProgressBar;


    TuneDatabase favouriteStore;

    File favouriteDir, favouriteFile;

    public static String ringIdKey = "ringid";
    public static String songNameKey = "songname";
    public static String artistNameKey = "artistname";
    public static String isExistKey = "isExist";


    JSONArray jsonResults = null;

    Handler handler = new Handler();
    ArrayList<HashMap<String, String>> favouriteList;
    FavouriteAdapter favouriteAdapter;
    AppUtils songLoader;

    MediaPlayer mediaPlayer;

    String pendingUrl = "";
    String pendingName;
    private String pendingTitle;
    long lastTick;
    /**
     * Records whether the last button press paused playback; onPause and onCompletion change only
     * the icon, not this flag.
     */
    boolean paused = false;

    private Toolbar toolbar;
    /**
     * The runnable is given this activity; onDestroy removes it from the handler so it cannot run
     * after the player is released.
     */
    private Runnable tickRunnable = new FavouriteTickRunnable(this);

    LinearLayout playerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listview);

        listView = (ListView) findViewById(R.id.listview);
        progressBar = (ProgressBarCircular) findViewById(R.id.progress);
        playerProgressBar= (ProgressBarCircular) findViewById(R.id.pgbar);

        playButton = (ImageButton) findViewById(R.id.btn_play);
        songTitleView = (TextView) findViewById(R.id.txt_songtitle);
        songDescView = (TextView) findViewById(R.id.txt_songdesc);
        // pendingTitle has not been assigned at this point, so the title view starts empty.
        songTitleView.setText(pendingTitle);
        timerView = (TextView) findViewById(R.id.txt_timer);

        //player layout
        playerLayout=(LinearLayout)findViewById(R.id.ln_player);
        // The player bar and its progress spinner start hidden.
        playerLayout.setVisibility(View.GONE);
        playerProgressBar.setVisibility(View.GONE);



        songLoader = new AppUtils();
        mediaPlayer = new MediaPlayer();

        playButton.setOnClickListener(this);
        favouriteStore = new TuneDatabase(getApplicationContext());

        favouriteDir = new File(AppConfig.rootDir + "/favourite tune/");
        // mkdir creates only the final path segment, and its boolean result is ignored.
        if (!favouriteDir.isDirectory()) {
            favouriteDir.mkdir();
        }



        favouriteList = favouriteStore.getFavourites();

        // With no favourites no adapter is set, so the list view simply stays empty.
        if (!favouriteList.isEmpty()) {
            favouriteAdapter = new FavouriteAdapter(this,this,favouriteList);
            listView.setAdapter(favouriteAdapter);
        }



        //tool bar
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Favourite Tune");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);


    }


    //search view on query text submit
    @Override
    public boolean onQueryTextSubmit(String query) {

        // The query is forwarded as the "searchkey" extra; returning false leaves the SearchView's
        // default handling in place as well.
        Intent intent = new Intent(this, SearchTuneActivity.class);
        intent.putExtra("searchkey", query);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
        return false;
    }


    //search view on query text change
    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false on every keystroke means no live filtering happens here.
        return false;
    }



    private void playExitTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // When playback ends only the icon returns to play.
        playButton.setImageResource(R.drawable.play);
    }

    @Override
    public void onPause() {
        Log.e("DEBUG", "OnPause of HomeFragment");
        super.onPause();

        // Leaving the screen pauses playback and shows the play icon, so on return playback
        // resumes only after a tap.
        if (mediaPlayer.isPlaying() && mediaPlayer != null) {
            mediaPlayer.pause();
            playButton.setImageResource(R.drawable.play);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed before release so a queued tick cannot reach a released
        // player.
        handler.removeCallbacks(tickRunnable);
        mediaPlayer.release();
    }

    public final void scheduleTick() {
        // Posts one run of tickRunnable 100 ms later on the handler's thread.
        handler.postDelayed(tickRunnable, 100);
    }


    @Override
    public void onClick(View v) {


        if (v == this.playButton) {
        /*call play button click listener*/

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
                    scheduleTick();
                }

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hi_tunes_store, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always finishes this screen and opens a fresh MainActivity instead of returning to
        // whatever lies beneath it.
        finish();
        startActivity(new Intent(this, MainActivity.class));
        playExitTransition();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        if (id == R.id.action_calling) {
            // Shows a charge notice first; what Cancel and Continue do is left to
            // CallCancelListener and CallContinueListener, both given this activity.
            new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(this)
                    .setMessage("You will be charged 5 AFN for 15 minutes. ")
                    .setNegativeButton("Cancel", new CallCancelListener(this))
                    .setPositiveButton("Continue", new CallContinueListener(this))
                    .show();
        }
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up behaves like back: finish, open MainActivity, then apply the exit animation.
            finish();
            startActivity(new Intent(this, MainActivity.class));
            playExitTransition();
        }

        return super.onOptionsItemSelected(item);
    }

}
