/*
 * Closes the "already in your favourite list" notice shown by FavouriteClickListener; dismissing
 * it has no other effect.
 */
package com.free.mp3.ringtones.download.songlist;

import android.content.DialogInterface;

final class AlreadyFavDismissListener implements DialogInterface.OnClickListener {
    final FavouriteClickListener parent;

    AlreadyFavDismissListener(FavouriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }
}
