/*
 * Starts playback once the top-list player is prepared. It shows the play button with the pause
 * icon, begins the fragment's progress updates and closes the shared loading dialog if one is
 * open.
 */
package com.free.mp3.ringtones.download;

import android.media.MediaPlayer;
import android.view.View;

final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
	
	final PlaySongListener playListener;
	PlaybackPreparedListener(PlaySongListener playListener){
		this.playListener = playListener; 
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		TopListFragment.mediaPlayer.start();
		TopListFragment.playButton.setVisibility(View.VISIBLE);
		playListener.adapter.fragment.startProgressUpdates();

		TopListFragment.playButton.setImageResource(R.drawable.pause);
		if (ProgressHelper.progressDialog != null) {
			ProgressHelper.dismiss();
		}
	}
}
