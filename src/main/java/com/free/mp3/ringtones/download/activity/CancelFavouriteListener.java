/*
 * Handles the cancelling button of the favourite dialog from ArtistFavouriteClickListener; it only
 * closes the dialog, and nothing is written to the database.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class CancelFavouriteListener implements DialogInterface.OnClickListener
{

	private final ArtistFavouriteClickListener parent;

	CancelFavouriteListener(ArtistFavouriteClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
