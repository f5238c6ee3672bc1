/*
 * Runs a gift request in the background and reports the outcome in a dialog. onPreExecute shows a
 * spinner stored in activity.progressDialog. doInBackground calls the URL through ServiceHandler
 * and leaves a message in activity.resultMessage. onPostExecute closes the spinner and shows
 * resultMessage under a title built from activity.selectedSongName, which must be set before
 * execute, as SendGiftClickListener does.
 */
package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.ServiceHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class GiftTask extends AsyncTask<String, Void, String>{
	
	final CopyTuneActivity activity;

	GiftTask(CopyTuneActivity copyTuneActivity) { 
        this.activity=copyTuneActivity;
	}

	@Override
	protected final String doInBackground(String... urls) {
		return sendGift(urls);
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		com.afollestad.materialdialogs.MaterialDialog.Builder progDiag = 
				new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
				.title("The Song "+activity.selectedSongName)
				.content(activity.resultMessage)
				.positiveText("OK");
		progDiag.show();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = 
				new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
				.title("Set Gift Tunes")
					.content("Progress....")
						.progress(true, 0)
							.show();
	}
	private String sendGift(String... strings) {
		// The reset keeps an earlier request's text from showing. If no response arrives, or the
		// JSON has no status or message, the result dialog body is empty.
		activity.resultMessage="";
	        String jsonStr = ServiceHandler.makeServiceCall(strings[0]);
	        Log.d("Response: ", "> " + jsonStr);
	        if (jsonStr != null) {
	            try {
	                JSONObject jsonObj = new JSONObject(jsonStr);	                
	                String code = jsonObj.getString("status");
	                // The server message is stored first, so a non-ok status, or an ok answer
	                // other than "Success", shows it unchanged.
	                activity.resultMessage = jsonObj.getString("message");
	                                
	                if(code.equalsIgnoreCase("ok")){
	                	
	                	// The match ignores case, so "success" or "SUCCESS" also gets the local
	                	// success line with the entered recipient number.
	                	if(activity.resultMessage.equalsIgnoreCase("Success")){
	                		try {
		                		// For example, selectedSongName "Song" and recipient 0123 give "Song,has
		                		// been successfully gifted to mobile number: 0123".
		                		activity.resultMessage=activity.selectedSongName+",has been successfully gifted to mobile number: "+activity.giftNumberInput.getText().toString();
		        			} catch (Exception e) {
		        				e.printStackTrace();
		        			}
	                	}else{
		                	activity.resultMessage=jsonObj.getString("message");
		                }	
	                	
		            }else{
		            	activity.resultMessage=jsonObj.getString("message");
		            }
			            	               
	            } catch (JSONException e) {
	                e.printStackTrace();
	            }
	        } else {
	            Log.e("ServiceHandler", "Couldn't get any data from the url");
	        }
	        
	   	 return activity.resultMessage;
	}

}
