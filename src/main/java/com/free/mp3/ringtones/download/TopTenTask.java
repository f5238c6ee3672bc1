/*
 * Fetches the top-ten songs from AppConfig.serverUrl in the background while the splash screen
 * shows. It parses the JSON "top10" array, stores each song in the splash's database and appends
 * it as a map to Activity_Splash.topTenSongs. When done, it starts HomeLoadTask on the UI thread,
 * including after a failed call or parse, because those errors are caught.
 */
package com.free.mp3.ringtones.download;

import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.util.AppConfig;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TopTenTask extends AsyncTask<Void, Void, Void> {

	final Activity_Splash splash;

	private TopTenTask(Activity_Splash splash) {

		this.splash = splash;
	}

	/**
	 * The byte parameter is not used; this package-visible constructor only forwards to the
	 * private one.
	 */
	TopTenTask(Activity_Splash splash, byte marker) {
		this(splash);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected Void doInBackground(Void... params) {
		return fetchTopTen();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		new HomeLoadTask(splash, (byte) 0).execute();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	JSONArray songs = null;
	String response = "";

	@SuppressWarnings("unused")
	private Void fetchTopTen() {
		try {
			response = ServiceHandler
					.makeServiceCall(AppConfig.serverUrl);
			Log.d("Response: ", "> " + response);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// This check catches only a null reply. If the service call throws, response stays "", and
		// JSONObject("") throws a JSONException that is caught below, so no song is added.
		if (response != null) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				songs = jsonObj.getJSONArray("top10");
				// A song missing any of the four keys makes getString throw, which ends the loop;
				// songs before it stay stored and listed.
				for (int i = 0; i < songs.length(); i++) {
					JSONObject c = songs.getJSONObject(i);
					String ringid = c.getString("ringId");
					String sName = c.getString("songName");
					String singer = c.getString("singer");
					String url = c.getString("url");

					// The database is opened and closed around each single insert.
					splash.database.openDatabase();
					splash.database.insertTop10Tune(ringid, sName, singer,
							url);
					splash.database.close();

					HashMap<String, String> m = new HashMap<String, String>();
					m.put("ringId", ringid);
					m.put("songName", sName);
					m.put("singer", singer);
					m.put("url", url);
					// Appends to the shared static list, which the splash empties before each run.
					Activity_Splash.topTenSongs.add(m);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}
		
		return null;
	}
}
