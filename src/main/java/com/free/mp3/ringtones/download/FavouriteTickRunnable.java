/*
 * Timer tick posted on FavouriteActivity's handler. It re-posts itself with no condition, so it
 * runs until something removes it from that handler.
 */
package com.free.mp3.ringtones.download;

import com.free.mp3.ringtones.download.util.AppUtils;

/**
 * Every 100 ms it writes the player's position to the timer and posts itself again.
 */
final class FavouriteTickRunnable implements Runnable {
    private final FavouriteActivity activity;

    FavouriteTickRunnable(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only the position is read: it is valid in every state but error, while the length is
        // not (a new player may still be preparing).
        long position = activity.mediaPlayer.getCurrentPosition();
        // The position is in milliseconds and goes to AppUtils.formatDuration.
        activity.timerView.setText("" + AppUtils.formatDuration(position));
        activity.handler.postDelayed(this, 100L);
    }
}
