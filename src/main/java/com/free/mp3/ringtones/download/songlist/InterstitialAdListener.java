/*
 * Waits for the interstitial requested by CompletionListener to load. Once it has, posts
 * InterstitialShowRunnable to run two seconds later.
 */
package com.free.mp3.ringtones.download.songlist;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final CompletionListener parent;

    InterstitialAdListener(CompletionListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onAdLoaded() {
        Handler handler = new Handler();
        // The Handler is bound to the looper of the thread delivering this callback; 2000 is in
        // milliseconds.
        handler.postDelayed(new InterstitialShowRunnable(this), 2000);
    }
}
