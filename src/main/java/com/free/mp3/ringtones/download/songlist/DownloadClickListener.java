/*
 * Download button handler for SongAdapter rows in TuneByGenreFragment. With a connection, it
 * builds tuneDir/<songName>.wav, refuses paths outside tuneDir, stores the file in
 * fragment.downloadFile and starts a GenreDownloadTask for baseUrl plus the row's ringId plus
 * .wav. Without a connection, it shows a dialog closed by DownloadDismissListener. The file name
 * and the server code come from two keys, songName and ringId, of the same row map.
 */
package com.free.mp3.ringtones.download.songlist;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the row's song as "<songName>.wav" into tuneDir unless that file already exists or the
 * name leads out of tuneDir.
 */
final class DownloadClickListener implements View.OnClickListener {
    final SongAdapter adapter;
    final int position;

    DownloadClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        if (AppUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
            // For example, a songName of Rain gives tuneDir/Rain.wav, and two songs with the same
            // name share one file.
            File target = new File(adapter.fragment.tuneDir + File.separator
                    + adapter.songs.get(position).get("songName") + ".wav");
            // A name such as "../x" resolves outside tuneDir and is refused.
            if (!isInsideFolder(adapter.fragment.tuneDir, target)) {
                Toast.makeText(adapter.fragment.getActivity(), "Song can not be downloaded",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // downloadFile must be set before the task starts, because GenreDownloadTask writes
            // to it.
            adapter.fragment.downloadFile = target;
            // Only existence is checked, so a file left by a finished download is reported as
            // present and is not fetched again.
            if (!adapter.fragment.downloadFile.exists()) {
                new GenreDownloadTask(adapter.fragment).execute(AppConfig.baseUrl
                        + adapter.songs.get(position).get("ringId") + ".wav");
                Toast.makeText(adapter.fragment.getActivity(), "Downloading Start",
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(adapter.fragment.getActivity(), "Song is already Exist",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            new AlertDialogWrapper.Builder(adapter.fragment.getActivity())
                    .setMessage("Please check your internet connection and try again.")
                    .setPositiveButton("Ok", new DownloadDismissListener(this)).show();
        }
    }

    /**
     * The same canonical-path check as in PlayClickListener. An IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            // Without the separator, a base of tuneDir/tones would accept tuneDir/tones2/a.wav as
            // inside.
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            // Canonical paths resolve ".." and symbolic links, so the prefix test compares the
            // real locations.
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If canonicalisation fails, the file is treated as outside and the refusal toast is
            // shown.
            return false;
        }
    }
}
