/*
 * Runs when playback set up by PlayClickListener completes. It builds a new interstitial ad for
 * the activity, starts loading it and attaches AdDisplayListener, which shows the ad shortly after
 * it loads.
 */
package com.free.mp3.ringtones.download.activity;

import android.media.MediaPlayer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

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
		// Each completion replaces the activity's interstitialAd with a fresh one, so
		// AdShowRunnable reads the latest ad.
		parent.adapter.activity.interstitialAd = new InterstitialAd(parent.adapter.activity);
		parent.adapter.activity.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		parent.adapter.activity.interstitialAd.loadAd(adRequest);
		parent.adapter.activity.interstitialAd.setAdListener(new AdDisplayListener(this));
	}
}
