/*
 * Plays the tone of one list row when its play button is tapped. It replaces the shared static
 * TuneByNameFragment player, pauses the genre tab's player, and fills the player panel with the
 * tone's name and artist. It then picks a source: a .wav under the fragment's tuneDir named after
 * the tone, or a stream at baseUrl plus the toneCode. Playback starts in PlayerPreparedListener,
 * and PlayCompletionListener handles the end of the tone. Without a network, only a dialog is
 * shown.
 */
package com.free.mp3.ringtones.download;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.songlist.TuneByGenreFragment;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

final class PlayClickListener implements View.OnClickListener {
	final ToneListAdapter adapter;
	final int position;

	PlayClickListener(ToneListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The previous shared player is released before a new one replaces it, so a tap does not
		// leave the old player holding audio resources.
		if (TuneByNameFragment.mediaPlayer != null) {
			TuneByNameFragment.mediaPlayer.release();
		}
		TuneByNameFragment.mediaPlayer = new MediaPlayer();
		if (AppUtils.isNetworkAvailable(adapter.host.getActivity())) {
			// Pauses the TuneByGenreFragment player so two sources do not play at once.
			if (TuneByGenreFragment.mediaPlayer.isPlaying()) {
				TuneByGenreFragment.mediaPlayer.pause();
				TuneByGenreFragment.playButton
						.setImageResource(R.drawable.play);
			}
			// The panel text comes from the adapter's tones list, while the local file name below
			// is built from the host's songs list.
			TuneByNameFragment.playerLayout.setVisibility(View.VISIBLE);
			adapter.host.playProgress.setVisibility(View.GONE);
			TuneByNameFragment.playButton.setVisibility(View.GONE);
			adapter.host.songTitle.setText(adapter.tones
					.get(position).get("ToneName"));
			adapter.host.songDesc.setText((new StringBuilder())
					.append("Artist: ")
					.append(adapter.tones.get(position)
							.get("ArtistName")).toString());
			TuneByNameFragment.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			if (TuneByNameFragment.mediaPlayer.isPlaying()) {
				TuneByNameFragment.mediaPlayer.reset();
			}
			try {
				File file = new File(
						(new StringBuilder()).append(adapter.host.tuneDir)
								.append(File.separator)
								.append(adapter.host.songs
										.get(position).get("ToneName"))
								.append(".wav").toString());
				File base = new File((new StringBuilder())
						.append(adapter.host.tuneDir)
						.append(File.separator).toString());
				// The local file is used only when its canonical path lies inside tuneDir and the
				// file exists. A tone name such as "../x" resolves outside tuneDir, so that tone
				// is streamed instead.
				if (!isInside(base, file) || !file.exists()) {
					// Streaming shows a progress dialog that PlayerPreparedListener dismisses once
					// preparation ends; a local file is prepared synchronously instead.
					ProgressHelper.show(adapter.host.getActivity());
					TuneByNameFragment.mediaPlayer
							.setDataSource((new StringBuilder())
									.append(AppConfig.baseUrl)
									.append(adapter.tones.get(position)
											.get("toneCode")).append(".wav")
									.toString());
					TuneByNameFragment.mediaPlayer.prepareAsync();
				} else {
					TuneByNameFragment.mediaPlayer.setDataSource(file
							.getAbsolutePath());
					TuneByNameFragment.mediaPlayer.prepare();
				}
			} catch (IOException e) {
				// A failure to set the data source or to prepare it is logged and reported to the
				// user through playFailed.
				e.printStackTrace();
				ProgressHelper.playFailed(adapter.host.getActivity());
			}
			try {
				TuneByNameFragment.mediaPlayer.prepareAsync();
			} catch (Exception exc) {
				exc.printStackTrace();
			}
			if (TuneByNameFragment.mediaPlayer.isPlaying()) {
				if (TuneByNameFragment.mediaPlayer != null) {
					TuneByNameFragment.mediaPlayer.pause();
					TuneByNameFragment.playButton
							.setImageResource(R.drawable.play);
				}
			} else if (TuneByNameFragment.mediaPlayer != null) {
				// The prepared and completion listeners are attached only when the new player is
				// not playing; PlayerPreparedListener later hands completion events to the host
				// fragment.
				TuneByNameFragment.mediaPlayer
						.setOnPreparedListener(new PlayerPreparedListener(this));
				TuneByNameFragment.mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));
			}
		} else {
			new AlertDialogWrapper.Builder(adapter.host.getActivity())
					.setMessage("Please check your internet connection and try again.")
					.setPositiveButton("Ok", new NoInternetDismissListener(this)).show();
		}
	}

	/**
	 * Compares canonical paths, adding a trailing separator to the base. For a base of /sd/tunes
	 * the prefix is /sd/tunes/, so /sd/tunes2/a.wav does not match. A path that cannot be resolved
	 * counts as outside.
	 */
	private static boolean isInside(File base, File file) {
		try {
			String basePath = base.getCanonicalPath();
			if (!basePath.endsWith(File.separator)) {
				basePath = basePath + File.separator;
			}
			return file.getCanonicalPath().startsWith(basePath);
		} catch (IOException e) {
			return false;
		}
	}
}
