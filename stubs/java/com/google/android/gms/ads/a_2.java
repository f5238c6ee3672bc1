/*
 * Stand-in for the ad service's ad listener (stubs/: the ad service is not rebuilt).
 * The stand-in never loads an ad, so a() is never called by it.
 */
package com.google.android.gms.ads;

public abstract class a_2 {
    //an ad has loaded
    public void a() {
    }
}
