/*
 * Dismisses the dialog it is attached to and does nothing else; the stored favourite click
 * listener is never read here.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class AddFavNoListener implements DialogInterface.OnClickListener {
	final TuneByNameFavouriteClickListener favClick;

	AddFavNoListener(TuneByNameFavouriteClickListener favClick) {
		this.favClick = favClick;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
