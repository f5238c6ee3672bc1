/*
 * Handles a tap on a tone row's download button. With a connection, it builds the target path from
 * host.tuneDir and the tone's ToneName, checks that the path stays inside tuneDir, records it in
 * host.downloadFile and starts a ProgressDownloadTask for baseUrl plus toneCode plus .wav. Without
 * a connection, it shows a dialog instead. The name is read from host.songs and the code from
 * adapter.tones, both at the same captured index, so the two lists have to hold the same tone at
 * each position.
 */
package com.free.mp3.ringtones.download;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * Downloads a tone's .wav into tuneDir unless a file with that name already exists.
 */
final class TuneByNameDownloadClickListener implements View.OnClickListener {
	final ToneListAdapter adapter;
	/**
	 * Row index captured when the listener was created; it is used later, at click time, to read
	 * both lists.
	 */
	final int position;

	TuneByNameDownloadClickListener(ToneListAdapter toneadapter, int i) {
		adapter = toneadapter;
		position = i;
	}

	@Override
	public void onClick(View view) {
		if (AppUtils.isNetworkAvailable(adapter.host.getActivity())) {
			// Files are named after the display name. Two tones with the same name share one file,
			// and the second reports as already existing.
			File target = new File(
					(new StringBuilder())
							.append(adapter.host.tuneDir)
							.append(File.separator)
							.append(adapter.host.songs
									.get(position).get("ToneName")).append(".wav")
							.toString());
			// base is built with a trailing separator, but isInside canonicalises it, which drops
			// that separator, so isInside adds it back.
			File base = new File((new StringBuilder())
					.append(adapter.host.tuneDir)
					.append(File.separator).toString());
			// A name resolving outside tuneDir, such as "../x", is refused before
			// host.downloadFile is set or anything is downloaded.
			if (!isInside(base, target)) {
				Toast.makeText(adapter.host.getActivity(),
						"Unable to download this song", Toast.LENGTH_SHORT).show();
				return;
			}
			// The checked path is stored on the host before the download task is created.
			adapter.host.downloadFile = target;
			// Only existence is checked, so any file already at that name counts as downloaded,
			// whatever its contents.
			if (!adapter.host.downloadFile.exists()) {
				(new ProgressDownloadTask(adapter.host))
						.execute(new String[] { (new StringBuilder())
								.append(AppConfig.baseUrl)
								.append(adapter.tones.get(position)
										.get("toneCode")).append(".wav")
								.toString() });
				Toast.makeText(adapter.host.getActivity(), "Downloading Start", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(adapter.host.getActivity(),
						"Song is already Exist", Toast.LENGTH_SHORT).show();
			}
		} else {
			// No download is queued here; once a connection is available the tap has to be
			// repeated.
			new AlertDialogWrapper.Builder(adapter.host.getActivity())
					.setMessage("Please check your internet connection and try again.")
					.setPositiveButton("Ok", new DownloadNoInternetDismissListener(
							this)).show();
		}
	}

	/**
	 * The same canonical-path check as in PlayClickListener. An IOException counts as outside.
	 */
	private static boolean isInside(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			// Adding the separator stops a sibling folder from passing the prefix test; for
			// example, a base of tones would otherwise accept tones2/a.wav.
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			// Both sides are canonical, so ".." segments and symbolic links are resolved before
			// the paths are compared.
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}
}
