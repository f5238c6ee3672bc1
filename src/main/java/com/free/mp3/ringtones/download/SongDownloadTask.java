/*
 * Downloads one URL, given as params[0], into fragment.downloadFile. The caller must set
 * downloadFile before execute. onPreExecute creates the dialog on the UI thread, doInBackground
 * copies the bytes, and onProgressUpdate and onPostExecute update and then close that dialog.
 */
package com.free.mp3.ringtones.download;

import android.os.AsyncTask;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Saves a tune's URL into fragment.downloadFile, showing the percent done in
 * fragment.progressDialog, which is closed when the task ends either way.
 */
final class SongDownloadTask extends AsyncTask<String, Integer, Void> {

	final TopListFragment fragment;

	SongDownloadTask(TopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void onPreExecute() {
		// A determinate bar from 0 to 100, stored on the fragment for the later callbacks.
		fragment.progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.getActivity())
				.title("Download Progress...").content("Please wait")
				.progress(false, 100).show();
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			URLConnection connection = new URL(params[0]).openConnection();
			// -1 when the server sends no length. No percentages are then published, and the bar
			// stays at 0.
			int length = connection.getContentLength();
			InputStream input = connection.getInputStream();
			OutputStream output = new FileOutputStream(fragment.downloadFile);
			byte[] buffer = new byte[8192];
			long total = 0;
			int count;
			while ((count = input.read(buffer)) != -1) {
				output.write(buffer, 0, count);
				total += count;
				if (length > 0)
					publishProgress((int) (total * 100 / length));
			}
			output.close();
			input.close();
		} catch (Exception e) {
			Log.e("SongDownloadTask", "download failed", e);
			// the part written is deleted, so a later tap downloads it again
			fragment.downloadFile.delete();
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		fragment.progressDialog.setProgress(progress[0]);
	}

	@Override
	protected void onPostExecute(Void result) {
		fragment.progressDialog.dismiss();
	}
}
