package com.free.mp3.ringtones.download.songlist;

import android.media.MediaPlayer;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;

/**
 * Runs each time a tune finishes playing. It replaces fragment.interstitial with a new object
 * built for the current activity, then passes it the request and InterstitialAdListener.
 */
final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayClickListener parent;

    CompletionListener(PlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onCompletion(final MediaPlayer arg0) {
        parent.adapter.fragment.interstitial = new com.google.android.gms.ads.h(parent.adapter.fragment.getActivity());
        parent.adapter.fragment.interstitial.a("YOUR_AD_UNIT_ID");
        d_2 adRequest = new e_2()
                .a();

        parent.adapter.fragment.interstitial.a(adRequest);
        parent.adapter.fragment.interstitial.a(new InterstitialAdListener(this));
    }
}
