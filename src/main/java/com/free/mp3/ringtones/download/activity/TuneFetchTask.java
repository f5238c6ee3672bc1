package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.free.mp3.ringtones.download.ServiceHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads tunes from the URL given to execute into CopyTuneActivity's tuneList, then shows either
 * the list or the server's message.
 */
final class TuneFetchTask extends AsyncTask
{

	final CopyTuneActivity activity;

	private TuneFetchTask(CopyTuneActivity activity)
	{
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored. It only gives this constructor a distinct signature.
	 */
	TuneFetchTask(CopyTuneActivity activity, byte unused)
	{
		this(activity);
	}

	@Override
	protected final Object doInBackground(Object[] paramVarArgs)
	{
		return fetchTunes((String[])paramVarArgs);
	}

	protected final void onPostExecute(Object obj)
	{
		super.onPostExecute(obj);
		activity.progressDialog.dismiss();
		// serverMessage holds the server's "message" field. Only the text "Success", in any case,
		// shows the list.
		if (activity.serverMessage.equalsIgnoreCase("Success"))
		{
			activity.tuneAdapter = new CopyTuneListAdapter(activity, activity, activity.tuneList);
			activity.resultList.setAdapter(activity.tuneAdapter);
			activity.resultList.setOnItemClickListener(new ItemClickListener(this));
		}
		else
		{
			// the shown list holds tuneList, cleared when this answer came
			if (activity.tuneAdapter != null)
				activity.tuneAdapter.notifyDataSetChanged();
			new MaterialDialog.Builder(activity)
					.content(activity.serverMessage)
					.positiveText("OK")
					.show();
		}
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.progressDialog = new MaterialDialog.Builder(activity)
				.title("Getting Tunes")
				.content("Progress....")
				.progress(true, 0)
				.show();
	}


	private String fetchTunes(String... params)
	{
		// a failure until the server's answer says otherwise, not an earlier request's message
		activity.serverMessage = "Please check your internet connection and try again.";
		String jsonStr = ServiceHandler.makeServiceCall(params[0]);
		Log.d("Response: ", "> " + jsonStr);
		if (jsonStr != null)
		{
			// The list is cleared only when a response arrived. On null, the earlier entries stay.
			activity.tuneList.clear();
			try
			{
				JSONObject tunesObj = new JSONObject(jsonStr);
				String status = tunesObj.getString("status");
				activity.serverMessage = tunesObj.getString("message");
				if (status.equalsIgnoreCase("ok"))
				{
					// Entries are separated by '$', fields within an entry by '#'
					String selectedTunes = tunesObj.getString("data");
					// "$" is escaped because split takes a regex, where $ matches the end of
					// input.
					String[] tuneArray = selectedTunes.split("\\$");
					for (String aTuneArray : tuneArray)
					{
						// Each entry needs at least 10 "#" fields. Indexes 0 to 5 and 9 are
						// kept. For example, "r1#Song#f#s#x#t#a#b#c#d" gives type t and Renew_Dt
						// d; an empty Renew_Dt is kept. A shorter entry ends the list as a
						// JSONException does.
						String[] details = aTuneArray.split("\\#", -1);
						String ringId = details[0];
						String songName = details[1];
						String flag = details[2];
						String status1 = details[3];
						String singer = details[4];
						String type = details[5];
						String Renew_Dt = details[9];
						HashMap<String, String> tuneKeys = new HashMap<>();
						tuneKeys.put("ringId", ringId);
						tuneKeys.put("songName", songName);
						tuneKeys.put("flag", flag);
						tuneKeys.put("type", type);
						tuneKeys.put("status", status1);
						tuneKeys.put("singer", singer);
						tuneKeys.put("Renew_Dt", Renew_Dt);
						activity.tuneList.add(tuneKeys);
					}

				}

			}
			catch (JSONException | ArrayIndexOutOfBoundsException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}
		// Always returns null. Results travel through activity.tuneList and serverMessage.
		return null;
	}

}
