/*
 * Loads an artist's tunes in the background and shows them in the activity's list. onPreExecute
 * shows the ProgressHelper spinner. loadTunes clears activity.tuneList and refills it from the
 * server's JSON reply, writing to that shared list from the background thread. onPostExecute
 * closes the spinner and, when the list isn't empty, sets a new TuneAdapter on the list view.
 */
package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.ServiceHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class TuneByArtistLoadTask extends AsyncTask
{

	private final TuneByArtistActivity activity;

	private TuneByArtistLoadTask(TuneByArtistActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored; it only gives this package-visible constructor a signature
	 * different from the private one.
	 */
	TuneByArtistLoadTask(TuneByArtistActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	protected final Object doInBackground(Object[] paramVarArgs)
	{
		return loadTunes((String[])paramVarArgs);
	}

	protected final void onPostExecute(Object obj)
	{
		super.onPostExecute(obj);
		ProgressHelper.dismiss();
		// An empty result leaves the list view's adapter as it was, and no message is shown.
		if (!activity.tuneList.isEmpty())
		{
			try
			{
				activity.artistTuneAdapter = new TuneAdapter(activity, activity, activity.tuneList);
				activity.artistTuneAdapter.notifyDataSetChanged();
			}
			catch (Exception exception)
			{
				exception.printStackTrace();
			}
			activity.listView.setAdapter(activity.artistTuneAdapter);
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		ProgressHelper.show(activity);
	}

	private String loadTunes(String... args)
	{
		activity.tuneList.clear();
		// args[0] is the request URL; a null reply is only logged and leaves tuneList empty.
		String jsonStr = ServiceHandler.makeServiceCall(args[0]);
		Log.d("Response: ", "> " + jsonStr);
		if (jsonStr != null)
		{
			try
			{
				JSONObject tunesObj = new JSONObject(jsonStr);
				String status = tunesObj.getString("status");
				String message = tunesObj.getString("message");
				// Only a status of ok, in any case, reads data, and other statuses leave the list
				// empty; a missing status or message key throws JSONException with the same
				// result.
				if (status.equalsIgnoreCase("ok"))
				{
					// Entries are separated by '$', fields within an entry by '#'
					String selectedTunes = tunesObj.getString("data");
					String[] tuneArray = selectedTunes.split("\\$");
					String[] details;
					int i = 0;
					for (int length = tuneArray.length; i < length; i++)
					{
						// Each entry needs at least two "#" fields, code then name. For example,
						// "c7#Intro" gives toneCode c7 and ToneName Intro. Extra fields are
						// ignored; a shorter entry, or empty data, ends the list as a
						// JSONException does.
						details = tuneArray[i].split("\\#");
						String toneCode = details[0];
						String toneName = details[1];
						HashMap<String,String> tuneKeys = new HashMap<String, String>();
						tuneKeys.put("toneCode", toneCode);
						tuneKeys.put("ToneName", toneName);
						activity.tuneList.add(tuneKeys);
					}
				}
			}
			catch (JSONException | ArrayIndexOutOfBoundsException e)
			{
				// Entries added before a short entry stay in tuneList; later entries are dropped.
				e.printStackTrace();
			}
		}
		else
		{
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}
		// onPostExecute reads activity.tuneList, not this returned text.
		return activity.tuneList.toString();
	}
}
