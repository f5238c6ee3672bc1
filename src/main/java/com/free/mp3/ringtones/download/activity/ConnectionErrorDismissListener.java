/*
 * Closes the no-connection alert raised by FavouriteClickListener when its Ok button is pressed;
 * only the dialog itself is touched.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class ConnectionErrorDismissListener
implements DialogInterface.OnClickListener
{

    final FavouriteClickListener parentListener;

    ConnectionErrorDismissListener(FavouriteClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
