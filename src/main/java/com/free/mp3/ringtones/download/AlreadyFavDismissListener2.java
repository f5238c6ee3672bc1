package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class AlreadyFavDismissListener2 implements DialogInterface.OnClickListener {
	final FavouriteClickListener2 favClick;

	AlreadyFavDismissListener2(
			FavouriteClickListener2 favouriteclicklistener2) {
		favClick = favouriteclicklistener2;
	}

	/**
	 * Only dismisses the dialog; the favourite state is not changed.
	 */
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
