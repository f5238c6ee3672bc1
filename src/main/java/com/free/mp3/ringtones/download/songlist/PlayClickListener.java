/*
 * Plays a row's tune in the shared static player of TuneByGenreFragment when its play icon is
 * tapped. It swaps in a new player and pauses the TuneByNameFragment player. It fills the player
 * panel with the song name and artist. It then plays a saved "<songName>.wav" from the fragment's
 * tune folder, or streams "<ringId>.wav" from AppConfig.baseUrl. PreparedListener,
 * CompletionListener and an error listener are attached after the data source is set. Offline, no
 * data source is set and a connection dialog is shown instead.
 */
package com.free.mp3.ringtones.download.songlist;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.TuneByNameFragment;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

final class PlayClickListener implements View.OnClickListener {
    final SongAdapter adapter;
    final int position;

    PlayClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // The previous player is released and replaced before the network check, so only one
        // TuneByGenreFragment player is ever live.
        if (TuneByGenreFragment.mediaPlayer != null) {
            TuneByGenreFragment.mediaPlayer.release();
        }
        TuneByGenreFragment.mediaPlayer = new MediaPlayer();

        boolean isOnline = AppUtils.isNetworkAvailable(adapter.fragment.getActivity());
        if (isOnline) {
            // Only a playing TuneByNameFragment player is paused, and its button is reset to the
            // play icon, so the two fragments do not sound at once.
            if (TuneByNameFragment.mediaPlayer.isPlaying()) {
                TuneByNameFragment.mediaPlayer.pause();
                TuneByNameFragment.playButton.setImageResource(R.drawable.play);
            }
            TuneByGenreFragment.playerLayout.setVisibility(View.VISIBLE);
            adapter.fragment.progressView.setVisibility(View.GONE);
            // The play button stays hidden while loading; PreparedListener shows it again with the
            // pause icon.
            TuneByGenreFragment.playButton.setVisibility(View.GONE);
            adapter.fragment.titleText.setText(adapter.songs.get(position).get(
                    "songName"));
            adapter.fragment.descText.setText("Artist: "
                    + adapter.songs.get(position).get("artistname"));
            // The stream type has to be set before the player is prepared, so it comes before any
            // data source.
            TuneByGenreFragment.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            if (TuneByGenreFragment.mediaPlayer.isPlaying()) {

                TuneByGenreFragment.mediaPlayer.reset();
            }
            try {
                File lastTone = new File(adapter.fragment.tuneDir + File.separator
                        + adapter.songs.get(position).get("songName") + ".wav");
                // The saved file is used only if it exists and its canonical path lies inside
                // tuneDir. A songName such as "../x" resolves outside the folder, so that tune is
                // streamed instead.
                if (!lastTone.exists() || !isInsideFolder(adapter.fragment.tuneDir, lastTone)) {
                    // The progress dialog is shown only on the streaming path; PreparedListener
                    // dismisses it.
                    ProgressHelper.show(adapter.fragment.getActivity());
                    TuneByGenreFragment.mediaPlayer.setDataSource(AppConfig.baseUrl
                            + adapter.songs.get(position).get("ringId") + ".wav");
                    // prepareAsync returns at once. The prepared event is delivered later on this
                    // thread's looper, after this method has attached the listeners below.
                    TuneByGenreFragment.mediaPlayer.prepareAsync();
                } else {
                    try {
                        TuneByGenreFragment.mediaPlayer.setDataSource(lastTone.getAbsolutePath());
                        // prepare() blocks until the local file is ready. Failures in this inner
                        // block are only logged, and the user sees no playFailed message.
                        TuneByGenreFragment.mediaPlayer.prepare();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                // Reached for a failed setup of the stream or an IOException from isInsideFolder;
                // the user is told through playFailed.
                e.printStackTrace();
                ProgressHelper.playFailed(adapter.fragment.getActivity());
            }

            if (TuneByGenreFragment.mediaPlayer.isPlaying()) {
                if (TuneByGenreFragment.mediaPlayer != null) {
                    TuneByGenreFragment.mediaPlayer.pause();
                    TuneByGenreFragment.playButton.setImageResource(R.drawable.play);
                }
            } else {
                // PreparedListener starts playback, and CompletionListener runs when the tune
                // ends or, after the error listener, when it fails to play.
                if (TuneByGenreFragment.mediaPlayer != null) {
                    TuneByGenreFragment.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
                    TuneByGenreFragment.mediaPlayer.setOnCompletionListener(new CompletionListener(this));
                    TuneByGenreFragment.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            ProgressHelper.playFailed(adapter.fragment.getActivity());
                            return false;
                        }
                    });
                }

            }
        } else {
            // Offline, the newly created player is left without a data source and only this dialog
            // appears.
            new AlertDialogWrapper.Builder(adapter.fragment.getActivity()).setMessage(
                    "Please check your internet connection and try again.").setPositiveButton(
                    "Ok", new PlayNetworkDismissListener(this)).show();
        }

    }

    /**
     * Compares canonical paths, which resolves ".", ".." and symbolic links, and throws
     * IOException when a path cannot be resolved. The separator added to the base stops a sibling
     * such as "/tunes2/a.wav" from matching the folder "/tunes".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base += File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }
}
