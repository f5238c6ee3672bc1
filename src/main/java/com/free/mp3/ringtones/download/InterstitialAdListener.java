/*
 * When the interstitial ad finishes loading, posts an AdShowTask to run two seconds later on a
 * Handler tied to the current thread's looper.
 */
package com.free.mp3.ringtones.download;

import android.os.Handler;

final class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
	final PlayCompletionListener completion;

	InterstitialAdListener(PlayCompletionListener completion) {
		this.completion = completion;
	}

	@Override
	public void onAdLoaded() {
		(new Handler()).postDelayed(new AdShowTask(this), 2000L);
	}
}
