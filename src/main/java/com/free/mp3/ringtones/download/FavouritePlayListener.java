/*
 * Click handler for one favourites row. It builds a fresh player on the activity, fills in the
 * player bar and chooses a source. Either path reaches onPrepared, which starts playback, restores
 * the pause button and starts the activity's timer through scheduleTick. The index is fixed at
 * bind time, so it always points at whatever sits at that index in adapter.favourites.
 */
package com.free.mp3.ringtones.download;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

/**
 * Plays one favourite in the activity's player bar: favouriteDir/<songname>.wav when that file
 * exists inside favouriteDir, otherwise the stream baseUrl + ringid + ".wav".
 */
final class FavouritePlayListener implements View.OnClickListener, MediaPlayer.OnPreparedListener {
    final FavouriteAdapter adapter;
    /**
     * Index into adapter.favourites, taken when the row was bound.
     */
    final int position;

    FavouritePlayListener(FavouriteAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FavouriteActivity activity = adapter.activity;
        // The old player is released and replaced, so only one favourite plays.
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.release();
        }
        // The completion callback goes to the activity, which owns the player bar.
        activity.mediaPlayer = new MediaPlayer();
        activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        activity.mediaPlayer.setOnCompletionListener(activity);

        String songName = adapter.favourites.get(position).get(FavouriteActivity.songNameKey);
        activity.playerLayout.setVisibility(View.VISIBLE);
        // Hidden until onPrepared shows it as a pause button, so it can't be tapped while the
        // player is still preparing.
        activity.playButton.setVisibility(View.GONE);
        activity.songTitleView.setText(songName);
        activity.songDescView.setText("Artist: "
                + adapter.favourites.get(position).get(FavouriteActivity.artistNameKey));
        // The path is built from the song name. A name such as "../x" can therefore resolve
        // outside favouriteDir, and isInsideDir rejects that case.
        activity.favouriteFile = new File(activity.favouriteDir + File.separator + songName + ".wav");
        try {
            if (activity.favouriteFile.exists() && isInsideDir(activity.favouriteDir, activity.favouriteFile)) {
                // A saved file is prepared at once and started here.
                activity.mediaPlayer.setDataSource(activity.favouriteFile.getAbsolutePath());
                activity.mediaPlayer.prepare();
                // Called directly because prepare() has already finished and this path sets no
                // prepared listener.
                onPrepared(activity.mediaPlayer);
            } else if (AppUtils.isNetworkAvailable(activity)) {
                // A stream prepares in the background and starts in onPrepared.
                ProgressHelper.show(activity);
                activity.mediaPlayer.setOnPreparedListener(this);
                activity.mediaPlayer.setDataSource(AppConfig.baseUrl
                        + adapter.favourites.get(position).get(FavouriteActivity.ringIdKey) + ".wav");
                // Returns at once; onPrepared runs later and closes the progress dialog.
                activity.mediaPlayer.prepareAsync();
            } else {
                // The bar was made visible above, so it is hidden again when nothing can play.
                activity.playerLayout.setVisibility(View.GONE);
                new AlertDialogWrapper.Builder(activity).setMessage("Please check your internet connection and try again.")
                        .setPositiveButton("Ok", new FavouriteNetworkDismissListener(this)).show();
            }
        } catch (Exception e) {
            // Any failure in setDataSource or prepare lands here. playFailed also closes a
            // progress dialog left by the stream path.
            e.printStackTrace();
            ProgressHelper.playFailed(activity);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        FavouriteActivity activity = adapter.activity;
        activity.mediaPlayer.start();
        activity.paused = false;
        ProgressHelper.dismiss();
        activity.playButton.setVisibility(View.VISIBLE);
        activity.playButton.setImageResource(R.drawable.pause);
        // Starts the activity's position ticks, which FavouriteTickRunnable writes to the timer.
        activity.scheduleTick();
    }

    /**
     * True only if the file's canonical path lies under dir's. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator stops a sibling such as "/a/favx/t.wav" from matching the
            // base "/a/fav".
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
