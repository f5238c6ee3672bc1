/*
 * Interstitial ad callback. When an ad finishes loading, it waits two seconds and then passes
 * itself to AdShowRunnable.
 */
package com.free.mp3.ringtones.download;

import android.os.Handler;

final class AdLoadedListener extends com.google.android.gms.ads.AdListener {
	
	/**
	 * Kept from construction and reachable by AdShowRunnable through this listener.
	 */
	final PlaybackCompletionListener completionListener;
	AdLoadedListener(PlaybackCompletionListener completionListener){
		this.completionListener = completionListener;
	}
	@Override
    public void onAdLoaded() {
		 // Runs AdShowRunnable after 2000 ms (2 s) on the looper of the thread that calls this
		 // method.
		 new Handler().postDelayed(new AdShowRunnable(this), 2000);
    }
}
