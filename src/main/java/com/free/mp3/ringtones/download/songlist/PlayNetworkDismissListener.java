/*
 * Button listener for a dialog. Whichever button index it receives, it only dismisses the dialog
 * it is attached to.
 */
package com.free.mp3.ringtones.download.songlist;

import android.content.DialogInterface;

/**
 * Closes the no-connection dialog; nothing is played.
 */
final class PlayNetworkDismissListener implements DialogInterface.OnClickListener {
    final PlayClickListener parent;

    PlayNetworkDismissListener(PlayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }
}
