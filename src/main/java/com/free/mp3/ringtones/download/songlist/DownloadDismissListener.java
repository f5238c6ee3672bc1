/*
 * Positive-button handler for the no-connection dialog that DownloadClickListener shows; it is
 * built with that listener as parent and dismisses the dialog on click.
 */
package com.free.mp3.ringtones.download.songlist;

import android.content.DialogInterface;

/**
 * Closes the no-connection dialog; no download is started.
 */
final class DownloadDismissListener implements DialogInterface.OnClickListener {
    final DownloadClickListener parent;

    DownloadDismissListener(DownloadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }
}
