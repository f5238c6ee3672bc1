/*
 * Timer tick for TuneByArtistActivity. Each run copies the player's duration into
 * activity.duration, writes the formatted current position into timerView and posts itself again
 * on activity.handler.
 */
package com.free.mp3.ringtones.download.activity;

import com.free.mp3.ringtones.download.util.AppUtils;

/**
 * Updates the elapsed-time label every 100 ms. It reposts itself, so it keeps running until
 * removed from the handler.
 */
final class ArtistProgressUpdater implements Runnable
{

	private final TuneByArtistActivity activity;

	ArtistProgressUpdater(TuneByArtistActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void run()
	{
		activity.duration =  activity.mediaPlayer.getDuration();
		long mCurrentPosition = activity.mediaPlayer.getCurrentPosition();
		// getCurrentPosition gives milliseconds, and that value is what formatDuration receives.
		activity.timerView.setText("" + AppUtils.formatDuration(mCurrentPosition));
		activity.handler.postDelayed(this, 100);
	}
}
