package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class AddFavNoListener implements DialogInterface.OnClickListener {
	final TuneByNameFavouriteClickListener favClick;

	AddFavNoListener(TuneByNameFavouriteClickListener favouriteclicklistener2) {
		favClick = favouriteclicklistener2;
	}

	/**
	 * Declining only closes the dialog; nothing is written.
	 */
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
