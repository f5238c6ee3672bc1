/*
 * Streams a preview of one tune when its row title is tapped. With a network, it shows the song
 * and artist in the activity's player panel and resets the shared mediaPlayer if it is playing or
 * paused. It then points the player at baseUrl plus the tune's ringId plus ".wav" and prepares it
 * asynchronously, and StartPlaybackListener starts playback. Without a network it shows an alert
 * instead.
 */
package com.free.mp3.ringtones.download.activity;

import com.free.mp3.ringtones.download.util.AppConfig;
import android.media.AudioManager;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.IOException;

final class PlayTuneClickListener implements View.OnClickListener {
	
	final CopyTuneListAdapter adapter;
	final int position;
	PlayTuneClickListener(CopyTuneListAdapter copyTuneListAdapter,
			int position2) {
		this.adapter=copyTuneListAdapter;
		this.position=position2;
	}

	@Override
	public final void onClick(View view) {
		if (AppUtils.isNetworkAvailable(adapter.activity)) {
			adapter.activity.songTitleView.setText(adapter.activity.tuneList.get(position).get("songName"));
			adapter.activity.songDescView.setText("Artist: "+adapter.activity.tuneList.get(position).get("singer"));
			adapter.activity.playerLayout.setVisibility(View.VISIBLE);

            // The stream type has to be set before the player is prepared.
            adapter.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Reset returns the shared player to idle so a new data source can be set after an
            // earlier preview.
            if(adapter.activity.mediaPlayer.isPlaying())
            	adapter.activity.mediaPlayer.reset();
            if (adapter.activity.paused)
            	adapter.activity.mediaPlayer.reset();


            // For ringId 123 the URL is AppConfig.baseUrl followed by "123.wav".
            String tempUri = AppConfig.baseUrl + ""+adapter.activity.tuneList.get(position).get("ringId")+".wav";

            try {
            	adapter.activity.mediaPlayer.setDataSource(tempUri);
			} catch (IllegalArgumentException | SecurityException
					| IllegalStateException e1) {
				Toast.makeText(adapter.context, "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
            } catch (IOException e1) {
				e1.printStackTrace();
			}

            try {
                  adapter.activity.mediaPlayer.prepareAsync();// buffers off the UI thread; StartPlaybackListener starts it
            } catch (IllegalStateException e) {
				Toast.makeText(adapter.context, "You might not set the URI correctly!", Toast.LENGTH_LONG).show();
            }
            
            if(adapter.activity.mediaPlayer.isPlaying()){
            	if(adapter.activity.mediaPlayer != null){
            		adapter.activity.mediaPlayer.pause();
            		adapter.activity.playButton.setImageResource(R.drawable.play);
            	}
            }else{
            	if(adapter.activity.mediaPlayer != null){
            		// The listener is registered after prepareAsync; when preparation completes,
            		// it starts playback and switches the button to the pause image.
            		adapter.activity.mediaPlayer.setOnPreparedListener(new StartPlaybackListener(this));
            	}
            }		
		} else {
			new AlertDialogWrapper.Builder(
					adapter.activity)
			.setMessage("Please check your internet connection and try again.")
				.setPositiveButton("Ok", new DismissDialogListener(this)).show();
		}
	}
	
}
