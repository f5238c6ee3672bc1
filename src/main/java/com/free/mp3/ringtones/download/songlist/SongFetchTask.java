/*
 * Loads the song list for the fragment off the UI thread. A progress dialog is shown first. The
 * response from url[0] is then parsed in the background, and each song map is posted to the UI
 * thread to be added to fragment.songs. When the task finishes, a new SongAdapter over that list
 * is set on the fragment's ListView and the dialog is dismissed.
 */
package com.free.mp3.ringtones.download.songlist;

import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.ServiceHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class SongFetchTask extends AsyncTask<String, Void, String> {

    /**
     * Starts empty rather than null. If the call throws, response stays non-null, and the parse
     * below then fails with a JSONException that is caught.
     */
    String response = "";
    final TuneByGenreFragment fragment;

    SongFetchTask(TuneByGenreFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected final String doInBackground(final String... url) {
        return loadSongs(url);
    }

    private String loadSongs(final String... url) {
        try {
            response = ServiceHandler.makeServiceCall(url[0]);
            Log.d("Response: ", "> " + response);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        if (response != null) {
            // Old entries are dropped first, on the UI thread that binds the list and before the
            // songs posted below, so a refetch replaces the list instead of appending to it.
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.songs.clear();
                }
            });
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(response);
                String status = jsonObject.getString("status");
                String message = jsonObject.getString("message");

                // Songs are added only when status equals "ok", ignoring case. Otherwise, or when
                // a key is missing, the list stays cleared.
                if (status.equalsIgnoreCase("ok")) {
                    // songs are separated by '$', their fields by '#'
                    String data = jsonObject.getString("data");
                    // split drops trailing empty strings, so "1#a#b#c$2#d#e#f$" yields two items,
                    // not three.
                    String songItems[] = data.split("\\$");
                    for (int i = 0; i < songItems.length; i++) {
                        // Fields are positional: 0 ringId, 1 song name, 2 artist, 3 album. For
                        // example "7#Name#Singer#Film" gives ringId "7"; an empty album is kept.
                        String songDetails[] = songItems[i].split("\\#", -1);
                        // Indexes 0 to 3 are read directly, so every item must carry four or more
                        // fields.
                        String ringId = songDetails[0];
                        String songName = songDetails[1];
                        String artistName = songDetails[2];
                        String movieName = songDetails[3];

                        final HashMap<String, String> artist = new HashMap<String, String>();
                        // These keys must match those read by SongAdapter and the listeners:
                        // "ringId", "songName" and "artistname".
                        artist.put("ringId", ringId);
                        artist.put("songName", songName);
                        artist.put("artistname", artistName);
                        artist.put("Album_Name", movieName);

                        try {
                            // Posted in parse order, so the list keeps the order of the response.
                            fragment.getActivity().runOnUiThread(new AddSongRunnable(this, artist));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        // The result is always null; onPostExecute uses the shared list, not this value.
        return null;
    }

    @Override
    protected final void onPostExecute(final String result) {
        super.onPostExecute(result);
        ProgressHelper.dismiss();
        Log.d("Contactlist size", String.valueOf(fragment.songs.size()));
        // onPostExecute arrives through the main looper after every runnable posted above, so the
        // list is complete here. A new adapter is built on every fetch.
        fragment.adapter = new SongAdapter(fragment, fragment.getActivity(), fragment.songs);
        fragment.adapter.notifyDataSetChanged();
        fragment.listView.setAdapter(fragment.adapter);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before doInBackground, so the dialog is up for the whole request.
        ProgressHelper.show(fragment.getActivity());
    }
}
