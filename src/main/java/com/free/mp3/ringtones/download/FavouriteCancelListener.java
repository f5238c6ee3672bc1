/*
 * Handles the "No" button of the add-to-favourites dialog. It closes the dialog and leaves the
 * database untouched.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class FavouriteCancelListener implements DialogInterface.OnClickListener {

	final FavouriteClickListener owner;

	FavouriteCancelListener(FavouriteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
