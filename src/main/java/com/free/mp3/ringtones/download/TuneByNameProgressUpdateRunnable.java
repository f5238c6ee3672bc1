/*
 * Polling step for TuneByNameFragment's playback timer. It reads the static mediaPlayer and
 * updates the fragment's views on the handler's thread. Once posted, it keeps rescheduling itself
 * until it is removed from fragment.handler.
 */
package com.free.mp3.ringtones.download;

import android.view.View;

import com.free.mp3.ringtones.download.util.AppUtils;

/**
 * Every 10 ms it stores the track length on the fragment, writes the current position to the timer
 * and posts itself again.
 */
final class TuneByNameProgressUpdateRunnable implements Runnable {

	final TuneByNameFragment fragment;

	TuneByNameProgressUpdateRunnable(TuneByNameFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.duration = TuneByNameFragment.mediaPlayer.getDuration();
		long currentDuration = TuneByNameFragment.mediaPlayer.getCurrentPosition();
		// Hides the loading circle and shows the play button while playback is being timed.
		fragment.playProgress.setVisibility(View.GONE);
		TuneByNameFragment.playButton.setVisibility(View.VISIBLE);
		// getCurrentPosition reports milliseconds, and that value is what formatDuration receives.
		fragment.timer.setText("" + AppUtils.formatDuration(currentDuration));
		fragment.handler.postDelayed(this, 10);
	}
}
