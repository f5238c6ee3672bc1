/*
 * Closes the "already in your favourite list" notice when OK is pressed; the stored favourite is
 * left as it is.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class FavouriteExistsDismissListener
implements DialogInterface.OnClickListener
{

    final FavouriteClickListener parentListener;

    FavouriteExistsDismissListener(FavouriteClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
