package com.free.mp3.ringtones.download.activity;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener whose callback posts AdShowRunnable on a Handler bound to the calling thread's
 * looper.
 */
final class AdDisplayListener extends AdListener
{

	final CompletionAdListener parent;

	AdDisplayListener(CompletionAdListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onAdLoaded()
	{
		// Show the ad two seconds after it has loaded
		new Handler().postDelayed(new AdShowRunnable(this), 2000l);
	}
}
