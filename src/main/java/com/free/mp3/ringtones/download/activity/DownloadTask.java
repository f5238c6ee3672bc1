package com.free.mp3.ringtones.download.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the URL passed to execute into the activity's currentFile while a progress dialog is
 * shown.
 */
public final class DownloadTask extends AsyncTask
{
	private final TuneByArtistActivity activity;

	public DownloadTask(TuneByArtistActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	protected final Object doInBackground(Object... aurl)
	{
		return downloadFile((String[]) aurl);
	}

	protected final void onPostExecute(Object result)
	{
		activity.loadingDialog.dismiss();
	}

	@Override
	protected final void onProgressUpdate(Object[] progress)
	{
		// Progress arrives as strings, and only the first element is read.
		activity.loadingDialog.setProgress(Integer.parseInt(((String[]) progress)[0]));
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// The dialog is created here, before any progress or completion callback uses it.
		activity.loadingDialog = new MaterialDialog.Builder(activity)
				.title("Download Progress...")
				.content("Please wait")
				.progress(false, 100)
				.show();
	}

	private String downloadFile(String... args)
	{
		// Any exception ends the copy, is logged and deletes the part written, so a later tap
		// downloads it again. The result is always null, so onPostExecute just closes the dialog.
		try
		{
			URL url = new URL(args[0]);
			URLConnection connection = url.openConnection();
			connection.connect();
			int lenghtOfFile = connection.getContentLength();
			InputStream input = new BufferedInputStream(url.openStream(), 8192);
			OutputStream output = new FileOutputStream(activity.currentFile);
			byte data[] = new byte[1024];
			long total = 0L;
			int count;
			while ((count = input.read(data)) != -1)
			{
				total += count;
				Log.d("Progress total", String.valueOf(total));
				// Percent of bytes read so far, computed in long before dividing. For example, 512
				// of 2048 bytes gives 25. With no length given (-1 or 0) no percent is shown.
				if (lenghtOfFile > 0)
					publishProgress(new String[]{
							"" + (int) ((total * 100L) / lenghtOfFile)
					});
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
			input.close();
		}
		catch (Exception e)
		{
			Log.e("Error: ", String.valueOf(e.getMessage()));
			activity.currentFile.delete();
		}
		return null;
	}
}
