/*
 * When a tone finishes playing, builds a new interstitial ad on the host fragment, requests an ad
 * for it and attaches an InterstitialAdListener, which shows the ad two seconds after it loads.
 */
package com.free.mp3.ringtones.download;

import android.media.MediaPlayer;

import com.google.android.gms.ads.AdRequest;

final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayClickListener playClick;

	PlayCompletionListener(PlayClickListener playClick) {
		this.playClick = playClick;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		playClick.adapter.host.interstitial = new com.google.android.gms.ads.InterstitialAd(playClick.adapter.host
				.getActivity());
		playClick.adapter.host.interstitial
				.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adrequest = (new AdRequest.Builder())
				.build();
		playClick.adapter.host.interstitial.loadAd(adrequest);
		playClick.adapter.host.interstitial.setAdListener(new InterstitialAdListener(
				this));
	}
}
