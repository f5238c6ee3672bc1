/*
 * Background download used by SearchTuneActivity. onPreExecute opens a 0 to 100 progress dialog,
 * doInBackground streams the URL into activity.targetFile, onProgressUpdate moves the bar and
 * onPostExecute closes the dialog. The worker thread reads activity.targetFile, so it has to be
 * set before execute is called. Only the first URL passed in is used.
 */
package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the given URL into the file at activity.targetFile and reports percent progress to the
 * activity's dialog.
 */
public final class SearchDownloadTask extends AsyncTask<String, String, String> {
    
	/**
	 * The task reads and writes the activity's progressDialog and targetFile fields, so each task
	 * is tied to one activity instance.
	 */
	final SearchTuneActivity activity;

	public SearchDownloadTask(
			SearchTuneActivity searchActivity) {
		this.activity=searchActivity;
		
    }

    @Override
    protected final String doInBackground(String... urls) {
        // Always returns null, so onPostExecute cannot tell success from failure.
        return downloadFile(urls);
    }

    @Override
    protected final void onPostExecute(String result) {
    	activity.progressDialog.dismiss();
    }
    
    @Override
    protected final void onProgressUpdate(String... progress) {
        // Progress arrives as a percent string, for example "42", and is parsed back to an int.
        activity.progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // The dialog is created here, on the UI thread, before doInBackground starts, so progress
        // updates and onPostExecute always find it.
        activity.progressDialog = 
        		new com.afollestad.materialdialogs.MaterialDialog.Builder(activity)
        .title("Download Progress...")
	        .content("Please wait")
		        .progress(false, 100).show();
    }
    
    private String downloadFile(String... strings) {
    	try {
            URL url = new URL(strings[0]);
            // openConnection here and url.openStream below each make their own request. This one
            // serves only to read the content length.
            URLConnection connection = url.openConnection();
            connection.connect();
            
         // this will be useful so that you can show a typical 0-100% progress bar
            int fileLength = connection.getContentLength();

            // download the file
            InputStream input = new BufferedInputStream(url.openStream(),8192);
            // Opening the stream this way replaces any earlier contents of the file.
            OutputStream output = new FileOutputStream(activity.targetFile);

            // Each pass reads at most 1024 bytes, so progress is published at most once per
            // kilobyte read.
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            // read returns -1 only at end of stream. Each pass writes the up to 1024 bytes just
            // read.
            while ((count = input.read(data)) != -1) {
                total += count;
                Log.d("Progress total", String.valueOf(total));
                // Computed in long before the cast so total*100 cannot overflow int. For example,
                // 51200 of 102400 bytes gives 50. With no length given (-1 or 0) no percent is shown.
                if (fileLength > 0)
                    publishProgress(""+(int)((total*100)/fileLength));
                output.write(data, 0, count);
            }
            // flush and close run only when the loop ends at end of stream without an exception.
            output.flush();
            output.close();
            input.close();
    	 } catch (Exception e) {
    	 	// Failures are logged and the part written is deleted, so a later tap downloads it
    	 	// again; onPostExecute still dismisses the dialog.
    	 	Log.e("Error: ", String.valueOf(e.getMessage()));
    	 	activity.targetFile.delete();
    	 	}

         return null;
        }
    
}
