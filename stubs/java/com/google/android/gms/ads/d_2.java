/*
 * Stand-in for the ad service's ad request (stubs/: the ad service is not rebuilt).
 */
package com.google.android.gms.ads;

public final class d_2 {
    d_2() {
    }
}
