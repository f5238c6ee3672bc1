/*
 * Called when the player prepared in PlayClickListener is ready. It starts playback, shows the
 * play button with the pause image, starts the activity's progress updates and closes the
 * ProgressHelper spinner shown for streaming.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.ProgressHelper;

final class PreparedListener implements MediaPlayer.OnPreparedListener
{

	private final PlayClickListener parent;

	PreparedListener(PlayClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onPrepared(MediaPlayer mp)
	{
		parent.adapter.activity.mediaPlayer.start();
		parent.adapter.activity.playButton.setVisibility(View.VISIBLE);
		parent.adapter.activity.playProgress.setVisibility(View.GONE);
		parent.adapter.activity.playButton.setImageResource(R.drawable.pause);
		parent.adapter.activity.scheduleProgressUpdate();
		ProgressHelper.dismiss();
	}
}
