/*
 * Starts a prepared preview: it begins playback on the activity's player, dismisses the shared
 * progress dialog if one is showing, switches the button to the pause icon and schedules the
 * activity's timer.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.MediaPlayer;

import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.R;

final class PreviewPreparedListener
implements android.media.MediaPlayer.OnPreparedListener
{

    final PreviewClickListener parentListener;

    PreviewPreparedListener(PreviewClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onPrepared(MediaPlayer mp)
    {
        parentListener.adapter.activity.mediaPlayer.start();
        // The dialog is only shown before streamed previews, so the null check covers the other
        // paths.
        if(ProgressHelper.progressDialog != null)
            ProgressHelper.dismiss();
        parentListener.adapter.activity.playButton.setImageResource(R.drawable.pause);
        parentListener.adapter.activity.scheduleTimer();
    }
}
