/*
 * Stand-in for the ad service's ad request builder (stubs/: the ad service is not rebuilt).
 */
package com.google.android.gms.ads;

public final class e_2 {
    //builds the request
    public d_2 a() {
        return new d_2();
    }
}
