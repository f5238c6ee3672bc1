/*
 * Closes the no-connection dialog that FavouriteClickListener shows when the device is offline;
 * nothing else is done.
 */
package com.free.mp3.ringtones.download.songlist;

import android.content.DialogInterface;

final class NetworkDismissListener implements DialogInterface.OnClickListener {
    final FavouriteClickListener parent;

    NetworkDismissListener(FavouriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }
}
