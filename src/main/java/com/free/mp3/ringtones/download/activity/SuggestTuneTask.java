/*
 * Sends a tune suggestion in the background and reports the server's answer. onPreExecute shows a
 * spinner in activity.progressDialog, and doInBackground fetches the URL and sets
 * activity.dialogMessage from the JSON reply. onPostExecute dismisses the spinner and shows that
 * message in an alert whose Ok button is handled by GoToMainListener. The activity's fields carry
 * all state between the three steps.
 */
package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.free.mp3.ringtones.download.ServiceHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class SuggestTuneTask
        extends AsyncTask {

    final SuggestTune activity;

    private SuggestTuneTask(SuggestTune activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is unused; it only gives the package a way to reach the private
     * constructor.
     */
    SuggestTuneTask(SuggestTune activity, byte marker) {
        this(activity);
    }

    protected final Object doInBackground(Object params[]) {
        return sendSuggestRequest((String[]) params);
    }

    /**
     * Runs on the UI thread and reads the dialogMessage written by the background step.
     */
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        activity.progressDialog.dismiss();
        (new AlertDialogWrapper.Builder(activity)).setMessage(activity.dialogMessage).setPositiveButton("Ok", new GoToMainListener(this)).show();
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = (new MaterialDialog.Builder(activity)).title("Sending").content("Sending Suggest Tune....").progress(true, 0).show();
    }

    private String sendSuggestRequest(String... urls) {
        // a failure until the server's answer says otherwise, not an earlier request's message
        activity.dialogMessage = "Please check your internet connection and try again.";
        String response = ServiceHandler.makeServiceCall(urls[0]);
        Log.d("Response: ", "> " + response);
        if (response != null) {
            // Outcome cases: status "ok" with message "Success" (any case) gives the thank-you
            // text. Status "ok" with any other message, or any other status, shows the server's
            // message unchanged.
            try {
                JSONObject json = new JSONObject(response);
                String status = json.getString("status");
                // This is read before status is checked, so a reply missing "message" throws and
                // keeps the connection message even when status is "ok".
                activity.serverMessage = json.getString("message");
                if (status.equalsIgnoreCase("ok")) {
                    try {
                        if (activity.serverMessage.equalsIgnoreCase("Success")) {
                            activity.dialogMessage = " Thanks for your request, we will soon get back to you with your desired tune.";
                        } else {
                            // Same value as serverMessage, read again from the JSON.
                            activity.dialogMessage = json.getString("message");
                        }
                    } catch (JSONException jsonexception) {
                        jsonexception.printStackTrace();
                    }
                } else {
                    activity.dialogMessage = json.getString("message");
                }
            } catch (JSONException jsonexception1) {
                jsonexception1.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "Couldn't get any data from the url");
        }
        return activity.dialogMessage;
    }
}
