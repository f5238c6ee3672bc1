/*
 * Positive button of FavouriteActivity's charge dialog. It uses the held activity to start the
 * dialler.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.free.mp3.ringtones.download.util.AppConfig;

/**
 * Closes the charge notice and opens the dialler on the service number.
 */
final class CallContinueListener implements DialogInterface.OnClickListener {

    final FavouriteActivity activity;

    CallContinueListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_DIAL only fills in the number in the dialler. The user still presses call, so no
        // call-phone permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConfig.serviceNumber));
        activity.startActivity(intent);
    }
}
