/*
 * Runs after the delay posted by AdDisplayListener and shows the activity's interstitial ad,
 * reached through the listener chain, only if it has finished loading.
 */
package com.free.mp3.ringtones.download.activity;

final class AdShowRunnable implements Runnable
{

	private final AdDisplayListener parent;

	AdShowRunnable(AdDisplayListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		TuneByArtistActivity activity = parent.parent.parent.adapter.activity;
		if (activity.interstitialAd.isLoaded())
			activity.interstitialAd.show();
	}
}
