package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

/**
 * Closes the "already a favourite" notice and leaves the favourite list unchanged.
 */
final class FavouriteExistsDismissListener2 implements DialogInterface.OnClickListener
{

	private final FavouriteClickListener2 parent;

	FavouriteExistsDismissListener2(FavouriteClickListener2 parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
