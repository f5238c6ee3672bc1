/*
 * Stateless helpers: a duration formatter used by the play timers and a check for an active
 * connected network.
 */
package com.free.mp3.ringtones.download.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppUtils {

    public AppUtils() {
    }

    //milliseconds as m:ss
    public static String formatDuration(long ms) {
        // Integer division drops partial seconds. For example, 61999 ms gives 61 s, printed as
        // 1:01. Minutes are not capped, so 3600000 ms prints as 60:00.
        long seconds = ms / 1000;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the info is null, and that counts as offline.
        return info != null && info.isConnected();
    }
}
