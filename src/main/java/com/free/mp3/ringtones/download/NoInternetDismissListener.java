/*
 * Dismisses the no-connection dialog that PlayClickListener shows when the network is unavailable;
 * the click does nothing else.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class NoInternetDismissListener implements DialogInterface.OnClickListener {
	final PlayClickListener playClick;

	NoInternetDismissListener(PlayClickListener playClick) {
		this.playClick = playClick;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
