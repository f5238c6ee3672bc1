package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.free.mp3.ringtones.download.ServiceHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches search results off the UI thread. It then either reports that nothing was found or binds
 * the results to the result list.
 */
final class SearchTask extends AsyncTask<String, Void, String>{
	
	final SearchTuneActivity activity;

	SearchTask( SearchTuneActivity searchTuneActivity) {
      this.activity=searchTuneActivity;
	}

	@Override
	protected final String doInBackground(String... urls) {
		return fetchTunes(urls);
	}

	@Override
	protected final void onPostExecute(String result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		// Tests the server message saved in serverMessage with a case-sensitive substring match.
		if(activity.serverMessage.contains("No Tone Found")){
			activity.noResultMessage = "Sorry, No Tune Found, Please Search Other Tune.";
			com.afollestad.materialdialogs.MaterialDialog.Builder progDiag = 
					new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
					.title("Search Result")
						.content(activity.noResultMessage)
							.positiveText("OK");
			progDiag.show();
		}else{
			// A new adapter is built on each successful search, over the refilled tuneList.
			activity.tuneAdapter = new SearchResultsAdapter(activity,activity, activity.tuneList);
			activity.resultList.setAdapter(activity.tuneAdapter);
			activity.resultList.setOnItemClickListener(new SearchItemClickListener(this));
		}
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
		.title("Getting Tunes")
			.content("Progress....")
				.progress(true, 0)
					.show();
	}
	
	private String fetchTunes(String... strings) {
		// no earlier request's message, nor null, when no answer comes
		activity.serverMessage = "";
   	 String jsonStr = ServiceHandler.makeServiceCall(strings[0]);
   	 Log.d("Response: ", "> " + jsonStr);
   	 if (jsonStr != null) {
   		// The list is cleared only once a response has arrived, so a null response leaves earlier
   		// results in place.
   		activity.tuneList.clear();
           try {
               JSONObject jsonObj = new JSONObject(jsonStr);
               
               String code = jsonObj.getString("status");
                activity.serverMessage = jsonObj.getString("message");
               
              if(code.equalsIgnoreCase("ok")){
            	  // records are separated by '$', fields by '#': id#name#artist
            	  String tuneRecords = jsonObj.getString("data");  
           	    // split takes a regex, so '$' must be escaped, and trailing empty records are
           	    // dropped. For example, "1#A#B$2#C#D" gives two records.
           	    String[] tmpTuneRecords = tuneRecords.split("\\$");
           	    for(int i=0;i<tmpTuneRecords.length;i++){
           	     String tmp = tmpTuneRecords[i];
           	     // Each record needs at least three fields, in the order id, name, artist; any
           	     // extra fields are ignored, and an empty artist is kept. A shorter record ends
           	     // the list as a JSONException does.
           	     String[] record = tmp.split("\\#", -1);

           	     String tuneId = record[0];
           	     String tuneName = record[1];
           	     String tuneArtist = record[2];

           	     HashMap<String, String> tuneEle = new HashMap<String, String>();
                  tuneEle.put("ringId", tuneId);
                  tuneEle.put("songName", tuneName);
                  tuneEle.put("singer", tuneArtist);
                  activity.tuneList.add(tuneEle);
           	    }
              	 
              }
              } catch (JSONException | ArrayIndexOutOfBoundsException e) {
               e.printStackTrace();
           }
   	 } else {
           Log.e("ServiceHandler", "Couldn't get any data from the url");
       }
        // Always returns null; results reach onPostExecute through activity.tuneList and
        // serverMessage.
        return null;
	}

}
