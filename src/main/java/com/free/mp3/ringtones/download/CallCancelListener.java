/*
 * Negative button of FavouriteActivity's charge dialog. It holds the activity, but onClick only
 * dismisses the dialog.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

/**
 * Closes the charge notice; no call is made.
 */
final class CallCancelListener implements DialogInterface.OnClickListener {

    final FavouriteActivity activity;

    CallCancelListener(FavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
