/*
 * Plays a preview of a result row. It replaces the activity's shared MediaPlayer, shows the song
 * title and singer in the player bar, and prepares the local .wav in toneDir, or the stream at
 * baseUrl plus the ring id when that file is missing. For the stream, a progress indicator is
 * shown and preparation is asynchronous. PreviewPreparedListener later starts playback, dismisses
 * that indicator and starts the timer.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.util.AppConfig;

import java.io.File;

final class PreviewClickListener
implements android.view.View.OnClickListener
{

    final SearchResultsAdapter adapter;
    final int position;

    PreviewClickListener(SearchResultsAdapter adapter, int i)
    {
        this.adapter = adapter;
        this.position = i;
    }

    public final void onClick(View view)
    {
        // Releasing the old player frees the one from a previous preview before its reference is
        // overwritten.
        if(adapter.activity.mediaPlayer != null)
            adapter.activity.mediaPlayer.release();
        adapter.activity.mediaPlayer = new MediaPlayer();
        adapter.activity.songTitleView.setText(adapter.activity.tuneList.get(position).get("songName"));
        adapter.activity.songDescView.setText("Artist: " + adapter.activity.tuneList.get(position).get("singer"));
        adapter.activity.playerLayout.setVisibility(View.VISIBLE);
        adapter.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try
        {
            File file = new File(adapter.activity.toneDir + File.separator + adapter.activity.tuneList.get(position).get("songName") + ".wav");
            if(!file.exists())
            {
                ProgressHelper.show(adapter.activity);
                // prepareAsync returns at once; playback can only start when the prepared callback
                // fires.
                adapter.activity.mediaPlayer.setDataSource(AppConfig.baseUrl + adapter.items.get(position).get("ringId") + ".wav");
                adapter.activity.mediaPlayer.prepareAsync();
            } else
            {
                adapter.activity.mediaPlayer.setDataSource(file.getAbsolutePath());
                // The local file is prepared synchronously on the calling thread.
                adapter.activity.mediaPlayer.prepare();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Any failure from setDataSource or prepare ends here and is reported through
            // ProgressHelper.playFailed.
            ProgressHelper.playFailed(adapter.activity);
        }
        if(adapter.activity.mediaPlayer.isPlaying())
        {
            if(adapter.activity.mediaPlayer != null)
            {
                adapter.activity.mediaPlayer.pause();
                adapter.activity.playButton.setImageResource(R.drawable.play);
            }
        } else
        if(adapter.activity.mediaPlayer != null)
        {
            // For the stream, the listener is still registered in time, because the prepared
            // callback is delivered later on the main thread's looper after this click handler
            // returns.
            adapter.activity.mediaPlayer.setOnPreparedListener(new PreviewPreparedListener(this));
            return;
        }
    }
}
