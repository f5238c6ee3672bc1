/*
 * Plays a row's song in the top-list fragment. Each tap releases the previous shared static player
 * and creates a new one, pauses the song-list and ringtone players, and shows the player bar with
 * the song's title and singer. A .wav file inside the tune folder is prepared synchronously.
 * Otherwise the url is streamed with prepareAsync while a progress dialog shows, or, with no
 * network, a dialog reports the missing connection. PlaybackPreparedListener and
 * PlaybackCompletionListener are attached afterwards.
 */
package com.free.mp3.ringtones.download;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

final class PlaySongListener implements View.OnClickListener {

	final TopListAdapter adapter;
	final int position;
	PlaySongListener(TopListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {

		// Each tap starts from a new player; the old one is released, not reused.
		if (TopListFragment.mediaPlayer != null) {
			TopListFragment.mediaPlayer.release();
		}
		TopListFragment.mediaPlayer = new MediaPlayer();
		// Pause other media player
		if (SongListFragment.mediaPlayer.isPlaying()) {
			SongListFragment.mediaPlayer.pause();
			SongListFragment.playButton
					.setImageResource(R.drawable.img_btn_play);
		}
		// These two players are read without a null check, so both must already exist.
		if (RingtoneFragment.mediaPlayer.isPlaying()) {
			RingtoneFragment.mediaPlayer.pause();
			RingtoneFragment.playButton
					.setImageResource(R.drawable.play);
		}

		adapter.fragment.playerLayout.setVisibility(View.VISIBLE);
		adapter.fragment.songTitle.setText(adapter.fragment.songList.get(position).get("songName"));
		adapter.fragment.songDesc.setText("Movie: " + adapter.fragment.songList.get(position).get("singer"));
		TopListFragment.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		if (TopListFragment.mediaPlayer.isPlaying())
			TopListFragment.mediaPlayer.reset();

		try {
			// The path is the song name plus .wav in the fragment's tune folder.
			// DownloadClickListener saves to the same path, so a downloaded song plays from disk.
			File tuneFile = new File(adapter.fragment.tuneDir + File.separator
					+ adapter.fragment.songList.get(position).get("songName") + ".wav");
			// A name that resolves outside the folder is treated like a missing file, so the song
			// is streamed from its url instead.
			if (!isInsideDir(tuneFile, String.valueOf(adapter.fragment.tuneDir)) || !tuneFile.exists()) {

				if (AppUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
					// PlaybackPreparedListener dismisses this dialog once the stream is prepared.
					ProgressHelper.show(adapter.fragment.getActivity());
					TopListFragment.mediaPlayer.setDataSource(adapter.fragment.songList.get(
							position).get("url"));
					TopListFragment.mediaPlayer.prepareAsync();
				} else {
					new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(adapter.fragment.getActivity())
							.setTitle("Connection not available")
							.setMessage("Please connect to the internet...")
							.setPositiveButton("ok", new PlayDialogDismissListener(this)).show();
				}
			} else {
				// A local file is prepared synchronously, before the listeners below are attached.
				TopListFragment.mediaPlayer.setDataSource(tuneFile.getAbsolutePath());
				TopListFragment.mediaPlayer.prepare();
			}

		} catch (Exception e) {
			// A failure while setting the source or preparing is reported through
			// ProgressHelper.playFailed, and the code below still runs on the new player.
			e.printStackTrace();
			ProgressHelper.playFailed(adapter.fragment.getActivity());
		}

		// After prepare or prepareAsync the player has not been started, so the branch that
		// attaches the listeners is the one that runs here.
		if (TopListFragment.mediaPlayer.isPlaying()) {
			// Pause Song
			if (TopListFragment.mediaPlayer != null) {
				TopListFragment.mediaPlayer.pause();
				TopListFragment.playButton
						.setImageResource(R.drawable.play);
			}
		} // Play Song
		else if (TopListFragment.mediaPlayer != null) {
			// PlaybackPreparedListener starts the player, shows the pause icon and begins progress
			// updates. PlaybackCompletionListener requests a new interstitial ad when the track
			// ends.
			TopListFragment.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));

			TopListFragment.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		}

	}

	/**
	 * Same canonical-path check as in DownloadClickListener: it returns true only when the file
	 * lies below the folder, and an IOException counts as outside.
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
