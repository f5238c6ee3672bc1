/*
 * Button handler for the already-a-favourite notice raised by ArtistFavouriteClickListener; it
 * receives that listener when it is built and dismisses the dialog on click.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

/**
 * Closes the "already a favourite" notice and leaves the favourite list unchanged.
 */
final class ArtistFavouriteExistsDismissListener implements DialogInterface.OnClickListener
{

	private final ArtistFavouriteClickListener parent;

	ArtistFavouriteExistsDismissListener(ArtistFavouriteClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
