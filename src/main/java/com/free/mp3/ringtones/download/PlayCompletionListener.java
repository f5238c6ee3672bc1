package com.free.mp3.ringtones.download;

import android.media.MediaPlayer;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

final class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlayClickListener playClick;

	PlayCompletionListener(PlayClickListener playclicklistener) {
		playClick = playclicklistener;
	}

	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		// Each completion replaces host.interstitial. AdShowTask reads the field from the host,
		// not from this listener.
		playClick.adapter.host.interstitial = new com.google.android.gms.ads.h(playClick.adapter.host
				.getActivity());
		playClick.adapter.host.interstitial
				.a("ca-app-pub-0000000000000000/0000000000");
		d_2 adrequest = (new e_2())
				.a();
		playClick.adapter.host.interstitial.a(adrequest);
		playClick.adapter.host.interstitial.a(new InterstitialAdListener(
				this));
	}
}
