package com.free.mp3.ringtones.download.activity;

import android.media.MediaPlayer;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.h;

/**
 * When playback ends, this builds an interstitial for the activity, requests it, and registers
 * AdDisplayListener for when it loads.
 */
final class CompletionAdListener implements MediaPlayer.OnCompletionListener
{

	final PlayClickListener parent;

	CompletionAdListener(PlayClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer)
	{
		parent.adapter.activity.interstitialAd = new h(parent.adapter.activity);
		parent.adapter.activity.interstitialAd.a("ca-app-pub-0000000000000000/0000000000");
		d_2 adRequest = new e_2().a();
		parent.adapter.activity.interstitialAd.a(adRequest);
		parent.adapter.activity.interstitialAd.a(new AdDisplayListener(this));
	}
}
