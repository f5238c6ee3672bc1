/*
 * Handles the OK button of the notice that a song is already a favourite. It only closes the
 * dialog.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class AlreadyFavDismissListener implements DialogInterface.OnClickListener {

	final FavouriteClickListener owner;

	AlreadyFavDismissListener(FavouriteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
