/*
 * Sends a set-tone request off the UI thread and reports the result in a dialog. onPreExecute
 * shows the progress dialog. doInBackground calls the given URL through ServiceHandler and writes
 * toneStatus and toneMessage on the activity. onPostExecute dismisses the progress dialog and
 * shows toneMessage, with a success or failure listener chosen by toneStatus.
 */
package com.free.mp3.ringtones.download;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

final class SetToneTask extends AsyncTask {
	final BuyToneActivity activity;


	private SetToneTask(BuyToneActivity activity) {
		 super();
		this.activity = activity;
	}

	SetToneTask(BuyToneActivity activity, byte marker) {
		this(activity);
	}

	@Override
	protected String doInBackground(Object params[]) {
		// The first parameter is the request URL.
		return requestSetTone((String) params[0]);
	}

	@Override
	 protected void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        
        ProgressHelper.dismiss();
        // On a null response or bad JSON, toneStatus and toneMessage keep the failure that
        // requestSetTone starts them with, and the dialog uses those.
        if(activity.toneStatus.equalsIgnoreCase("ok")){
            new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(activity)
            .setMessage(activity.toneMessage)
            .setNegativeButton("OK",  new SetToneSuccessListener(this))
            .show();
          
        }   else { 
        	new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(activity)
            .setMessage(activity.toneMessage)
            .setNegativeButton("OK", new SetToneFailListener(this))
            .show();
        }
    }

	@Override
	protected void onPreExecute() {
		 super.onPreExecute();
	        ProgressHelper.show(activity);
	}

	private String requestSetTone(String... strings) {
		// a failure until the server's answer says otherwise, not an earlier request's answer
		activity.toneStatus = "";
		activity.toneMessage = "Please check your internet connection and try again.";
		String response = ServiceHandler.makeServiceCall(strings[0]);
		Log.d("Response: ", "> " + response);
		if (response != null) {
			try {
				JSONObject jsonobject = new JSONObject(response);
				// A status other than "ok" (ignoring case) takes the server's message. If the
				// message key is missing, getString throws, so toneStatus keeps that status and
				// toneMessage keeps the connection text.
				activity.toneStatus = jsonobject.getString("status");
				if (activity.toneStatus.equalsIgnoreCase("ok")) {
					// With toneName "Hello" the message reads "Hello,has been successfully Set.".
					activity.toneMessage = (new StringBuilder())
							.append(activity.toneName)
							.append(",has been successfully Set.").toString();
				} else {
					activity.toneMessage = jsonobject.getString("message");
				}
			} catch (JSONException jsonexception) {
				jsonexception.printStackTrace();
			}
		} else {
			Log.e("ServiceHandler", "Couldn't get any data from the url");
		}
		// onPostExecute reads the activity fields rather than this return value.
		return activity.toneMessage;
	}
}
