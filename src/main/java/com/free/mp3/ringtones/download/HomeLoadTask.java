/*
 * Background loader for the splash. It fetches AppConfig.serverUrl, parses the reply as an object
 * with "daily" and "latest" arrays, and inserts each entry's ringId, songName, singer and url
 * through TuneDatabase's static insert methods. The inserts run between openDatabase and
 * closeDatabase on the splash's database. onPostExecute then runs on the UI thread and always
 * moves on to MainActivity.
 */
package com.free.mp3.ringtones.download;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.storage.TuneDatabase;
import com.free.mp3.ringtones.download.util.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the daily and latest lists of the home list in the database, then opens MainActivity
 * and closes the splash screen.
 */
final class HomeLoadTask extends AsyncTask<Void, Void, Void> {

    final Activity_Splash splash;

    private HomeLoadTask(Activity_Splash splash) {
        this.splash = splash;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    HomeLoadTask(Activity_Splash splash, byte marker) {
        this(splash);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Returns null on any network failure; see ServiceHandler.
        String response = ServiceHandler.makeServiceCall(AppConfig.serverUrl);
        if (response != null) {
            splash.database.openDatabase();
            try {
                JSONObject jsonObj = new JSONObject(response);
                // getJSONArray throws if the key is missing. A missing "daily" therefore also
                // skips "latest".
                JSONArray daily = jsonObj.getJSONArray("daily");
                for (int i = 0; i < daily.length(); i++) {
                    JSONObject c = daily.getJSONObject(i);
                    TuneDatabase.insertDailyTune(c.getString("ringId"), c.getString("songName"),
                            c.getString("singer"), c.getString("url"));
                }
                JSONArray latest = jsonObj.getJSONArray("latest");
                for (int i = 0; i < latest.length(); i++) {
                    JSONObject c = latest.getJSONObject(i);
                    TuneDatabase.insertLatestTune(c.getString("ringId"), c.getString("songName"),
                            c.getString("singer"), c.getString("url"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            splash.database.closeDatabase();
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // Moves on whether or not the lists loaded; MainActivity shows what the database holds.
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
