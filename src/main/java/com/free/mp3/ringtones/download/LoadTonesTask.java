package com.free.mp3.ringtones.download;

import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.util.AppConfig;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the tone list in the background, fills owner.songs, then attaches a new adapter on the
 * UI thread.
 */
final class LoadTonesTask extends AsyncTask {
	String response;
	final TuneByNameFragment owner;

	private LoadTonesTask(TuneByNameFragment owner) {
		super();
		response = "";
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored.
	 */
	LoadTonesTask(TuneByNameFragment owner, byte marker) {
		this(owner);
	}

	@Override
	protected String doInBackground(Object[] params) {
		return requestTones((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		super.onPostExecute(obj);
		if (ProgressHelper.progressDialog != null) {
			ProgressHelper.dismiss();
		}

		// With no rows, the current adapter, which holds the now-cleared songs list, is told so.
		if (!owner.songs.isEmpty()) {
			try {
				owner.listAdapter = new ToneListAdapter(owner,
						owner.getActivity(), owner.songs);
				owner.listAdapter.notifyDataSetChanged();
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			owner.songList.setAdapter(owner.listAdapter);
		} else if (owner.listAdapter != null) {
			owner.listAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	private String requestTones(String... strings) {
		// Cleared first, so a failed fetch or a status other than "ok" leaves songs empty.
		owner.songs.clear();
		try {
			response = AppConfig.fetchResponse(owner.getActivity(),
					strings[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("Response: ", "> " + response);
		if (response != null) {
			try {
				JSONObject jsonobject = new JSONObject(response);
				String status = jsonobject.getString("status");
				String message = jsonobject.getString("message");
				String response_split[], code, name, Artist, AlbumName;
				if (status.equalsIgnoreCase("ok")) {
					// records are separated by '$', fields within a record by '#'
					response_split = jsonobject.getString("data")
							.split("\\$");
					for (int i1 = 0; i1 < response_split.length; i1++) {
						// Each record needs four '#' fields: code, name, artist, album.
						// "A1#Song#Art#Alb" gives one map, and "A1#Song#Art#" one with an empty
						// album. Fewer fields throw ArrayIndexOutOfBoundsException, which ends the
						// loop as a JSONException does; records before it are kept. The outer split
						// drops trailing empty strings, so a trailing '$' adds no record.
						String tone_detail[] = response_split[i1]
								.split("\\#", -1);
						code = tone_detail[0];
						name = tone_detail[1];
						Artist = tone_detail[2];
						AlbumName = tone_detail[3];
						HashMap hashmap = new HashMap();
						hashmap.put("toneCode", code);
						hashmap.put("ToneName", name);
						hashmap.put("ArtistName", Artist);
						hashmap.put("AlbumName", AlbumName);
						owner.songs.add(hashmap);
					}

				}
			} catch (JSONException | ArrayIndexOutOfBoundsException jsonexception) {
				jsonexception.printStackTrace();
			}
		}
		
		else {
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}
		// Only the list's toString is returned; onPostExecute reads owner.songs directly.
		return owner.songs.toString();
	}
}
