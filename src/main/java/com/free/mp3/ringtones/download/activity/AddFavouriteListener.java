/*
 * Handles the confirming button of the favourite dialog. It closes the dialog, stores the tapped
 * row's code and name with the artist as a favourite, and refreshes the list.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

import com.free.mp3.ringtones.download.storage.TuneDatabase;

final class AddFavouriteListener implements DialogInterface.OnClickListener
{

	private final ArtistFavouriteClickListener parent;

	AddFavouriteListener(ArtistFavouriteClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		// The insert sits between openDatabase and closeDatabase on the activity's database.
		parent.adapter.activity.database.openDatabase();
		TuneDatabase.insertFavourite(parent.adapter.activity.tuneList.get(parent.position).get("toneCode"), parent.adapter.activity.tuneList.get(parent.position).get("ToneName"), parent.adapter.activity.artistName, "1");
		parent.adapter.activity.database.closeDatabase();
		// notifyDataSetChanged makes getView call isFavourite again, so the row's icon switches to
		// its favourite image.
		parent.adapter.notifyDataSetChanged();
	}
}
