package com.free.mp3.ringtones.download;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a URL into fragment.downloadFile and reports the percent done to
 * fragment.progressDialog. The dialog is created in onPreExecute and closed in onPostExecute.
 */
public final class ProgressDownloadTask extends AsyncTask<String, String, String> {

	final TuneByNameFragment fragment;

	public ProgressDownloadTask(TuneByNameFragment fragment) {
		this.fragment = fragment;
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected String doInBackground(String... params) {
		return downloadFile(params);
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(String result) {
		fragment.progressDialog.dismiss();
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onProgressUpdate(Progress[])
	 */
	@Override
	protected void onProgressUpdate(String... progress) {
		// progress[0] is a whole-number percent string built in downloadFile.
		fragment.progressDialog.setProgress(Integer.parseInt(progress[0]));
	}

	/* (non-Javadoc)
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		fragment.progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.getActivity())
				.title("Download Progress...").content("Please wait")
				.progress(false, 100).show();
	}

	private String downloadFile(String... args) {

		try {
			URL url = new URL(args[0]);
			// This connection supplies only the content length. The data itself is read through a
			// second request made by url.openStream().
			URLConnection connection = url.openConnection();
			connection.connect();

			int fileLength = connection.getContentLength();
			InputStream input = new BufferedInputStream(url.openStream(), 8192);
			OutputStream output = new FileOutputStream(fragment.downloadFile);

			byte data[] = new byte[1024];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				Log.d("Progress total", String.valueOf(total));
				// total is a long, so total * 100 does not overflow an int. For example, 512000 of
				// 1024000 bytes gives 50. With no length given (-1 or 0) no percent is shown.
				if (fileLength > 0)
					publishProgress("" + (int) ((total * 100) / fileLength));
				output.write(data, 0, count);
			}

			output.flush();
			output.close();
			input.close();
		} catch (Exception e) {
			// Errors are logged and the part written is deleted, so a later tap downloads it
			// again; the task still returns null, so onPostExecute closes the dialog either way.
			Log.e("Error: ", String.valueOf(e.getMessage()));
			fragment.downloadFile.delete();
		}

		return null;
	}

}
