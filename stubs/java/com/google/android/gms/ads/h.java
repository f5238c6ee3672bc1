/*
 * Stand-in for the ad service's interstitial ad (stubs/: the ad service is not rebuilt).
 * It keeps the unit id and listener it is given, but never loads an ad, so a() answers false
 * and b() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    private String adUnitId;
    private a_2 listener;

    public h(Context context) {
    }

    //the ad unit id
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    //loads an ad for the request: nothing is ever loaded here
    public void a(d_2 request) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    //whether an ad is loaded
    public boolean a() {
        return false;
    }

    //shows the loaded ad
    public void b() {
    }
}
