/*
 * Reaches TuneByGenreFragment through parent.parent.adapter.fragment and shows the fragment's
 * interstitial only when isLoaded reports true; otherwise it does nothing.
 */
package com.free.mp3.ringtones.download.songlist;

/**
 * Shows the fragment's interstitial if it has loaded.
 */
final class InterstitialShowRunnable implements Runnable {
    final InterstitialAdListener adListener;

    InterstitialShowRunnable(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void run() {
        // Reads fragment.interstitial when it runs, so it acts on whatever object the field holds
        // after the delay.
        TuneByGenreFragment fragment = adListener.parent.parent.adapter.fragment;
        if (fragment.interstitial.isLoaded())
            fragment.interstitial.show();
    }
}
