package com.free.mp3.ringtones.download.activity;

import android.widget.TextView;

import com.free.mp3.ringtones.download.util.AppUtils;

/**
 * Repeatedly refreshes the copy screen's timer. Each run records the player's duration, writes the
 * formatted current position into timerView and reposts itself on the activity's handler after 100
 * ms. It keeps running until it is removed from that handler.
 */
final class ProgressUpdater implements Runnable {
    private final CopyTuneActivity activity;

    ProgressUpdater(CopyTuneActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.duration = activity.mediaPlayer.getDuration();
        long l = activity.mediaPlayer.getCurrentPosition();
        TextView textview = activity.timerView;
        AppUtils utils = activity.utils;
        textview.setText("" + AppUtils.formatDuration(l));
        activity.handler.postDelayed(this, 100L);
    }
}
