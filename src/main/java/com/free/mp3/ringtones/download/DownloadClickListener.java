/*
 * Handles a row's download tap. With a network, it builds the target .wav path from the song name
 * inside the fragment's tune folder and refuses names that resolve outside that folder. It skips
 * files that already exist, and otherwise starts a SongDownloadTask on the song's url. The target
 * is stored in the fragment's shared downloadFile field before the task starts. Without a network,
 * a dialog asks the user to try again.
 */
package com.free.mp3.ringtones.download;

import android.view.View;
import android.widget.Toast;

import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

final class DownloadClickListener implements View.OnClickListener {
	
	final TopListAdapter adapter;
	final int position;
	
	DownloadClickListener(TopListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if (AppUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
			// The file name is taken straight from the song name, so a name containing ".." could
			// point elsewhere; the check below rejects such names.
			adapter.fragment.downloadFile = new File(adapter.fragment.tuneDir + File.separator
					+ adapter.fragment.songList.get(position).get("songName") + ".wav");
			if (!isInsideDir(adapter.fragment.downloadFile, String.valueOf(adapter.fragment.tuneDir))) {
				Toast.makeText(adapter.fragment.getActivity(), "Song can not be downloaded",
						Toast.LENGTH_SHORT).show();
			} else if (!adapter.fragment.downloadFile.exists()) {
				new SongDownloadTask(adapter.fragment).execute(adapter.fragment.songList.get(position).get("url"));
				Toast.makeText(adapter.fragment.getActivity(), "Downloading Start",Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(adapter.fragment.getActivity(), "Song is already Exist",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(adapter.fragment.getActivity())
					.setMessage("Please check your internet connection and try again.")
					.setPositiveButton("Ok", new DownloadDismissListener(this)).show();
		}
	}

	/**
	 * Both paths are made canonical, which removes ".." segments, and the file must then start
	 * with the folder path plus a separator. For example, with folder /r/T, the file /r/T/a.wav
	 * passes and /r/Tx/a.wav fails. Any IOException counts as outside.
	 */
	private static boolean isInsideDir(File file, String dir) {
		try {
			String base = new File(dir).getCanonicalPath();
			return file.getCanonicalPath().startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

}
