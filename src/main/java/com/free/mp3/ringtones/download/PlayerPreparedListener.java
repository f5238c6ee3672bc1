/*
 * Once the shared player is prepared, starts it, hands its completion events to the host fragment,
 * dismisses the loading dialog, starts the host's progress updates and shows the pause icon.
 */
package com.free.mp3.ringtones.download;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
	final PlayClickListener playClick;

	PlayerPreparedListener(PlayClickListener playClick) {
		this.playClick = playClick;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		TuneByNameFragment.mediaPlayer.start();
		TuneByNameFragment.mediaPlayer.setOnCompletionListener(playClick.adapter.host);
		ProgressHelper.dismiss();
		playClick.adapter.host.startProgressUpdates();
		TuneByNameFragment.playButton
				.setImageResource(R.drawable.pause);
	}
}
