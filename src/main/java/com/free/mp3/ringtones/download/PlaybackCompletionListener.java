package com.free.mp3.ringtones.download;

import android.media.MediaPlayer;

import com.google.android.gms.ads.AdRequest;

/**
 * When a track ends, a new interstitial is built and requested on the fragment, replacing the
 * earlier one. An AdLoadedListener is attached to it.
 */
final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final PlaySongListener playListener;
	PlaybackCompletionListener(PlaySongListener playListener){
		this.playListener = playListener;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		
		playListener.adapter.fragment.interstitial = new com.google.android.gms.ads.InterstitialAd(playListener.adapter.fragment.getActivity());
		playListener.adapter.fragment.interstitial
				.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		playListener.adapter.fragment.interstitial.loadAd(adRequest);
		playListener.adapter.fragment.interstitial.setAdListener(new AdLoadedListener(this));
	}
}
