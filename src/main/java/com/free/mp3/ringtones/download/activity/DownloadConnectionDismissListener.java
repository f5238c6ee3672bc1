/*
 * Closes the no-connection alert shown by DownloadClickListener when its Ok button is pressed;
 * nothing else happens on the tap.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class DownloadConnectionDismissListener
implements DialogInterface.OnClickListener
{

    final DownloadClickListener parentListener;

    DownloadConnectionDismissListener(DownloadClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
