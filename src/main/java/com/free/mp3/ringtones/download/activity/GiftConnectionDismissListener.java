/*
 * Closes the no-connection alert shown by GiftClickListener when Ok is pressed; no request is
 * made.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class GiftConnectionDismissListener
implements DialogInterface.OnClickListener
{

    final GiftClickListener parentListener;

    GiftConnectionDismissListener(GiftClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
