/*
 * Called when the shared mediaPlayer finishes asynchronous preparation. It starts playback,
 * switches the play button to the pause image, and calls activity.scheduleTimer.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.MediaPlayer;

import com.free.mp3.ringtones.download.R;

final class StartPlaybackListener implements MediaPlayer.OnPreparedListener {
	
	final PlayTuneClickListener playListener;
	
	StartPlaybackListener(PlayTuneClickListener playTuneClickListener) {
		playListener=playTuneClickListener;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		 playListener.adapter.activity.mediaPlayer.start();
         playListener.adapter.activity.playButton.setImageResource(R.drawable.pause);
         playListener.adapter.activity.scheduleTimer();
	}

}
