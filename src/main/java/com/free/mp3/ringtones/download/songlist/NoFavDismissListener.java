/*
 * Handles the No button of the add-to-favourites prompt by closing it, so nothing is stored.
 */
package com.free.mp3.ringtones.download.songlist;

import android.content.DialogInterface;

final class NoFavDismissListener implements DialogInterface.OnClickListener {
    final FavouriteClickListener parent;

    NoFavDismissListener(FavouriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }
}
