/*
 * Polls the fragment's static player on the fragment's handler and shows the position as m:ss.
 * Each tick also hides the circular spinner and shows the play button. Once posted, it keeps
 * rescheduling itself on that same handler, so the chain runs on the handler's thread until its
 * callbacks are removed.
 */
package com.free.mp3.ringtones.download.songlist;

import android.view.View;

import com.free.mp3.ringtones.download.util.AppUtils;

/**
 * Every 10 ms it writes the player's position to the genre tab's timer and posts itself again.
 */
final class ProgressUpdateRunnable implements Runnable {
    final TuneByGenreFragment fragment;

    ProgressUpdateRunnable(TuneByGenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        long currentDuration = TuneByGenreFragment.mediaPlayer.getCurrentPosition();
        fragment.progressView.setVisibility(View.GONE);
        TuneByGenreFragment.playButton.setVisibility(View.VISIBLE);
        fragment.timer.setText("" + AppUtils.formatDuration(currentDuration));
        fragment.handler.postDelayed(this, 10);
    }
}
