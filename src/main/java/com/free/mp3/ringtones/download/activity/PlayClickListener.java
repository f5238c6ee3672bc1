/*
 * Starts a list row's tune when its play icon is tapped. It releases the activity's previous
 * player, pauses the two fragments' players and fills in the player bar. It then plays a local
 * .wav from the artist folder if one is there, or streams it from AppConfig.baseUrl when the
 * network is up. For streaming, PreparedListener starts playback once the player is ready, and
 * CompletionAdListener loads an ad when the tune ends; both are attached at the end of onClick.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.TuneByNameFragment;
import com.free.mp3.ringtones.download.songlist.TuneByGenreFragment;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;
import java.io.IOException;

final class PlayClickListener implements View.OnClickListener
{

	/**
	 * adapter gives access to the activity and the row list; position is the row index this
	 * listener was built for in getView.
	 */
	final TuneAdapter adapter;
	final int position;

	PlayClickListener(TuneAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		// Each tap makes a fresh player; releasing the old one first frees the player from an
		// earlier tap.
		if (adapter.activity.mediaPlayer != null)
		{
			adapter.activity.mediaPlayer.release();
		}
		adapter.activity.mediaPlayer = new MediaPlayer();
		// Pauses the TuneByGenreFragment and TuneByNameFragment players and hides their bars so they
		// don't play over this one.
		if (TuneByGenreFragment.mediaPlayer.isPlaying())
		{
			TuneByGenreFragment.mediaPlayer.pause();
			TuneByGenreFragment.playerLayout.setVisibility(View.GONE);
		}
		if (TuneByNameFragment.mediaPlayer.isPlaying())
		{
			TuneByNameFragment.mediaPlayer.pause();
			TuneByNameFragment.playerLayout.setVisibility(View.GONE);
		}
		// Shows the player bar with both the progress view and the button hidden; PreparedListener
		// shows the button once playback starts.
		adapter.activity.playerLayout.setVisibility(View.VISIBLE);
		adapter.activity.playProgress.setVisibility(View.GONE);
		adapter.activity.playButton.setVisibility(View.GONE);
		adapter.activity.songTitleView.setText(adapter.tuneList.get(position).get("ToneName"));
		adapter.activity.songDescription.setText("Artist: " + adapter.activity.artistName);
		adapter.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		if (adapter.activity.mediaPlayer.isPlaying())
		{
			adapter.activity.mediaPlayer.reset();
		}
		try
		{
			// Builds artistDir, a separator, ToneName and .wav; for example artistDir /x/Artist
			// with ToneName Intro gives /x/Artist/Intro.wav.
			File file = new File((new StringBuilder()).append(adapter.activity.artistDir).append(File.separator).append(adapter.activity.tuneList.get(position).get("ToneName")).append(".wav").toString());
			// The file is used only if it exists and its canonical path stays under artistDir, so
			// a ToneName containing ../ that leads outside goes to the streaming branch instead.
			if (file.exists() && isInsideDir(adapter.activity.artistDir, file))
			{
				adapter.activity.mediaPlayer.setDataSource(file.getAbsolutePath());
				adapter.activity.mediaPlayer.prepare();
			}
			else
			{
				// With no usable local file, the tune is streamed by toneCode when the network is
				// up, and a ProgressHelper spinner stays up until PreparedListener dismisses it.
				if (AppUtils.isNetworkAvailable(adapter.activity.getApplicationContext()))
				{
					ProgressHelper.show(adapter.activity);
					adapter.activity.mediaPlayer.setDataSource((new StringBuilder()).append(AppConfig.baseUrl).append(adapter.tuneList.get(position).get("toneCode")).append(".wav").toString());
					adapter.activity.mediaPlayer.prepareAsync();
				}
				else
				{
					String msg = "Please check your internet connection and try again.";
					new AlertDialogWrapper.Builder(adapter.activity).setMessage(msg).setPositiveButton("Ok", new DismissPlayErrorListener(this)).show();
				}
			}
		}
		catch (Exception exception)
		{
			// Any failure in setDataSource or prepare is printed and reported through
			// ProgressHelper.playFailed.
			exception.printStackTrace();
			ProgressHelper.playFailed(adapter.activity);
		}
		if (adapter.activity.mediaPlayer.isPlaying())
		{
			if (adapter.activity.mediaPlayer != null)
			{
				adapter.activity.mediaPlayer.pause();
				adapter.activity.playButton.setImageResource(R.drawable.play);
			}
		}
		else
		{
			if (adapter.activity.mediaPlayer != null)
			{
				// prepareAsync reports readiness through a later callback, so a listener set here
				// after the call still receives it.
				adapter.activity.mediaPlayer.setOnPreparedListener(new PreparedListener(this));
				adapter.activity.mediaPlayer.setOnCompletionListener(new CompletionAdListener(this));
			}
		}
	}

	/**
	 * Compares canonical paths, which resolve .. and symbolic links. A separator is appended to
	 * the base so a sibling folder cannot match: base /x/Art gives prefix /x/Art/, which
	 * /x/Artist/a.wav does not start with. An IOException counts as outside.
	 */
	private static boolean isInsideDir(Object dir, File file)
	{
		try
		{
			String base = new File(String.valueOf(dir)).getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return file.getCanonicalPath().startsWith(prefix);
		}
		catch (IOException e)
		{
			return false;
		}
	}

}
