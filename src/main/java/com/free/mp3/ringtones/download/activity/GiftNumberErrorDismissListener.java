/*
 * Closes the too-short-number alert raised by GiftNumberInputListener when Ok is pressed; nothing
 * is sent.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class GiftNumberErrorDismissListener
implements DialogInterface.OnClickListener
{

    final GiftNumberInputListener parentListener;

    GiftNumberErrorDismissListener(GiftNumberInputListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
