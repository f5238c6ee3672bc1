/*
 * Download button handler for TuneAdapter rows in TuneByArtistActivity. It builds
 * artistDir/<ToneName>.wav from the row at the captured position, rejects paths that leave
 * artistDir, stores the file in activity.currentFile and starts a DownloadTask for baseUrl plus
 * toneCode plus .wav. ToneName and toneCode both come from adapter.tuneList at that same position.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the row's tune to artistDir/<ToneName>.wav unless that file already exists. Needs a
 * network connection.
 */
final class ArtistDownloadClickListener implements View.OnClickListener
{

	private final TuneAdapter adapter;
	private final int position;

	ArtistDownloadClickListener(TuneAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		if (AppUtils.isNetworkAvailable(adapter.activity))
		{
			// For example, a ToneName of Song gives artistDir/Song.wav, and two tones with the
			// same name map to one file.
			File target = new File((new StringBuilder()).append(adapter.activity.artistDir).append(File.separator).append(adapter.tuneList.get(position).get("ToneName")).append(".wav").toString());
			// A target whose canonical path falls outside artistDir is dropped with no message.
			if (!isInsideDir(adapter.activity.artistDir, target))
			{
				return;
			}
			// currentFile must be set before the task starts, because DownloadTask writes to it.
			adapter.activity.currentFile = target;
			// Only existence is checked, so a file left by an earlier download is reported as
			// already present and is not fetched again.
			if (!adapter.activity.currentFile.exists())
			{
				(new DownloadTask(adapter.activity)).execute(new String[] { (new StringBuilder()).append(AppConfig.baseUrl).append(adapter.tuneList.get(position).get("toneCode")).append(".wav").toString() });
				Toast.makeText(adapter.activity, "Downloading Start", Toast.LENGTH_LONG).show();
			}
			else
			{
				Toast.makeText(adapter.activity, "Song is already Exist", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			String msg = "Please check your internet connection and try again.";
			// This dialog only informs the user; no retry is scheduled.
			new AlertDialogWrapper.Builder(adapter.activity).setMessage(msg).setPositiveButton("Ok", new DownloadErrorDismissListener(this)).show();
		}
	}

	/**
	 * Same containment test as in PlayClickListener.
	 */
	private static boolean isInsideDir(Object dir, File file)
	{
		try
		{
			// dir is typed Object and turned into a path with String.valueOf, so both a File and a
			// String are accepted.
			String base = new File(String.valueOf(dir)).getCanonicalPath();
			// The trailing separator means a base of artistDir/tones does not accept
			// artistDir/tones2/x.
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return file.getCanonicalPath().startsWith(prefix);
		}
		catch (IOException e)
		{
			// If canonicalisation fails, the file is treated as outside, so the click ends without
			// a download.
			return false;
		}
	}
}
