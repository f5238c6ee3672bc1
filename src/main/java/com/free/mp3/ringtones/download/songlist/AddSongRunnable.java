/*
 * Appends one parsed song map to fragment.songs, the same list the adapter reads. SongFetchTask
 * posts it to the UI thread, so that list changes only there.
 */
package com.free.mp3.ringtones.download.songlist;

import java.util.HashMap;

final class AddSongRunnable implements Runnable {
    final SongFetchTask task;
    final HashMap song;

    AddSongRunnable(SongFetchTask task, HashMap song) {
        this.task = task;
        this.song = song;
    }

    @Override
    public final void run() {
        task.fragment.songs.add(song);
    }
}
