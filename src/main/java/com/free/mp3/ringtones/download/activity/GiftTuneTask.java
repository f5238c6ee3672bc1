/*
 * Sends a gift request on a background thread and reports the outcome in a dialog. onPreExecute
 * shows a spinner stored in activity.progressDialog, and doInBackground fetches the URL and writes
 * activity.resultMessage. onPostExecute then dismisses the spinner and shows that message under a
 * title built from activity.tuneName. All state passes through the activity's fields, so they must
 * be set before execute is called.
 */
package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.free.mp3.ringtones.download.ServiceHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class GiftTuneTask
        extends AsyncTask {

    final SearchTuneActivity activity;

    private GiftTuneTask(SearchTuneActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor just forwards to the private one.
     */
    GiftTuneTask(SearchTuneActivity activity, byte marker) {
        this(activity);
    }

    protected final Object doInBackground(Object params[]) {
        return sendGiftRequest((String[]) params);
    }

    /**
     * Runs on the UI thread after the request and relies on onPreExecute having set
     * progressDialog.
     */
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.progressDialog.dismiss();
        (new MaterialDialog.Builder(activity)).title("The Song " + activity.tuneName).content(activity.resultMessage).positiveText("OK").show();
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = (new MaterialDialog.Builder(activity)).title("Set Gift Tunes").content("Progress....").progress(true, 0).show();
    }

    private String sendGiftRequest(String... urls) {
        // a failure until the server's answer says otherwise, not an earlier request's message
        activity.resultMessage = "Please check your internet connection and try again.";
        // Only urls[0] is used; any further parameters are ignored.
        String response = ServiceHandler.makeServiceCall(urls[0]);
        Log.d("Response: ", "> " + response);
        if (response != null) {
            try {
                // Success needs a JSON "status" equal to "ok" in any letter case. A reply that
                // lacks that key or is not valid JSON throws, leaving the connection message in
                // place.
                if (new JSONObject(response).getString("status").equalsIgnoreCase("ok")) {
                    try {
                        activity.resultMessage = activity.tuneName + ",has been successfully gifted to mobile number: " + activity.giftNumber;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else {
                    activity.resultMessage = "Song can not be gifted on this number";
                }
            } catch (JSONException jsonexception) {
                jsonexception.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        return activity.resultMessage;
    }
}
