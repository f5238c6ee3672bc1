/*
 * Starts the genre player once it is prepared and switches the panel from loading to playing. The
 * progress view and dialog are hidden, the play button appears with the pause icon, and the
 * fragment begins its progress updates.
 */
package com.free.mp3.ringtones.download.songlist;

import android.media.MediaPlayer;
import android.view.View;

import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.R;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayClickListener parent;

    PreparedListener(PlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onPrepared(final MediaPlayer arg0) {
        TuneByGenreFragment.mediaPlayer.start();
        parent.adapter.fragment.progressView.setVisibility(View.GONE);
        TuneByGenreFragment.playButton.setVisibility(View.VISIBLE);
        ProgressHelper.dismiss();
        // Called after start(), so the updates read a player that is already running.
        parent.adapter.fragment.startProgressUpdates();
        TuneByGenreFragment.playButton.setImageResource(R.drawable.pause);
    }
}
