/*
 * Click handler for the OK button of the already-a-favourite notice that
 * TuneByNameFavouriteClickListener shows; it closes that dialog and keeps a reference to the
 * listener that opened it.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class TuneByNameAlreadyFavDismissListener implements DialogInterface.OnClickListener {
	final TuneByNameFavouriteClickListener favClick;

	TuneByNameAlreadyFavDismissListener(
			TuneByNameFavouriteClickListener favClick) {
		this.favClick = favClick;
	}

	/**
	 * Only dismisses the dialog; the favourite state is not changed.
	 */
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
