package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.ServiceHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the add-favourite request off the UI thread, then shows the outcome in a dialog titled
 * with the song name.
 */
final class FavouriteTask extends AsyncTask<String, Void, String>{
	
	final CopyTuneActivity activity;

	FavouriteTask(CopyTuneActivity copyTuneActivity) {
		activity=copyTuneActivity;
	}

	@Override
	protected final String doInBackground(String... urls) {
		return requestFavourite(urls);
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
		// The body comes from activity.resultMessage, which requestFavourite sets on the background
		// thread.
		progDiag.show();
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = 
				new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
				.title("Set Favourite Tunes")
					.content("Progress....")
						.progress(true, 0)
							.show();
	}
	
	/**
	 * Status "ok" with message "Success" gives a fixed success line, and any other answer shows
	 * the server's message. On a null response or JSON error, resultMessage keeps the failure that it
	 * starts with.
	 */
	private String requestFavourite(String... strings) {
		activity.resultMessage = "Please check your internet connection and try again.";
	        String jsonStr = ServiceHandler.makeServiceCall(strings[0]);
	        Log.d("Response: ", "> " + jsonStr);
	        if (jsonStr != null) {
	            try {
	                JSONObject jsonObj = new JSONObject(jsonStr);	                
	                // getString throws JSONException if "status" or "message" is missing, which
	                // jumps to the outer catch.
	                String code = jsonObj.getString("status");
	                String message = jsonObj.getString("message");
	                                
	                if(code.equalsIgnoreCase("ok")){
	                	
	                	try {
	                		
	                		if(message.equalsIgnoreCase("Success")){                        		
		            			// For example, selectedSongName "Song" gives "Song,has been successfully
		            			// add in your favourite List. ".
		            			activity.resultMessage=activity.selectedSongName+",has been successfully add in your favourite List. ";
		            		}else{
		            			activity.resultMessage=jsonObj.getString("message");
		            		}
							
						} catch (JSONException e) {
							e.printStackTrace();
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
