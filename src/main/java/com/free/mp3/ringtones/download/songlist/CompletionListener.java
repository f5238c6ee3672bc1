/*
 * Runs when the genre player reaches the end of a tune and starts loading a new interstitial ad
 * for the fragment. InterstitialAdListener then handles the loaded ad.
 */
package com.free.mp3.ringtones.download.songlist;

import android.media.MediaPlayer;

import com.google.android.gms.ads.AdRequest;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayClickListener parent;

    CompletionListener(PlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onCompletion(final MediaPlayer arg0) {
        // A new ad object is built on each completion and replaces whatever the fragment held
        // before.
        parent.adapter.fragment.interstitial = new com.google.android.gms.ads.InterstitialAd(parent.adapter.fragment.getActivity());
        parent.adapter.fragment.interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        parent.adapter.fragment.interstitial.loadAd(adRequest);
        parent.adapter.fragment.interstitial.setAdListener(new InterstitialAdListener(this));
    }
}
