package com.free.mp3.ringtones.download;

import android.media.MediaPlayer;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

/**
 * When a track ends, a new interstitial is built and requested on the fragment, replacing the
 * earlier one. An AdCloseListener is attached to it.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final PlaySongListener playListener;
	PlaybackCompletionListener(PlaySongListener playListener){
		this.playListener = playListener;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		
		playListener.adapter.fragment.interstitial = new com.google.android.gms.ads.h(playListener.adapter.fragment.getActivity());
		playListener.adapter.fragment.interstitial
				.a("ca-app-pub-0000000000000000/0000000000");
		d_2 adRequest = new e_2().a();
		playListener.adapter.fragment.interstitial.a(adRequest);
		playListener.adapter.fragment.interstitial.a(new AdCloseListener(this));
	}
}
