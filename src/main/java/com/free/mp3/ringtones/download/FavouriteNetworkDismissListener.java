/*
 * Positive button of the offline alert that FavouritePlayListener raises when neither a saved file
 * nor a network is available. It only closes the alert.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

/**
 * Closes the no-connection dialog; nothing is played.
 */
final class FavouriteNetworkDismissListener implements DialogInterface.OnClickListener {
    final FavouritePlayListener playListener;

    FavouriteNetworkDismissListener(FavouritePlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
