/*
 * Launcher activity that runs once per start: it creates the app folder, opens a database handle
 * for the loading tasks and clears the shared top-ten list before TopTenTask runs.
 */
package com.free.mp3.ringtones.download;

import android.app.Activity;
import android.os.Bundle;

import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The launcher screen. It makes the app folder, then loads the top-10, daily and latest lists
 * (TopTenTask, then HomeLoadTask), which opens MainActivity.
 */
public class Activity_Splash extends Activity {
    /**
     * Static list that TopListFragment.loadSongs returns. It is cleared on each onCreate, so a
     * second launch starts from an empty list.
     */
    static ArrayList<HashMap<String, String>> topTenSongs = new ArrayList<HashMap<String, String>>();
    /**
     * Read by HomeLoadTask, which opens, fills and closes it.
     */
    TuneDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new File(AppConfig.rootDir).mkdirs();
        database = new TuneDatabase(this);
        topTenSongs.clear();
        new TopTenTask(this, (byte) 0).execute();
    }
}
