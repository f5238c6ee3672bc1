/*
 * Activity with no layout. It builds a notification whose tap opens Activity_Splash, posts it and
 * finishes in the same onCreate.
 */
package com.free.mp3.ringtones.download;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

/**
 * Started by the daily alarm that MainActivity sets: posts the "new tune" notification, which
 * opens the splash screen, and finishes without showing a window.
 */
public class NotificationPublisher extends Activity {
    /**
     * A fixed id means each new post replaces the earlier notification instead of adding another.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent openApp = PendingIntent.getActivity(this, 0,
                new Intent(this, Activity_Splash.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.rotate_icon)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("A new tune is waiting for you")
                .setContentIntent(openApp)
                .setAutoCancel(true);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, builder.build());
        finish();
    }
}
