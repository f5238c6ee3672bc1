/*
 * Favourite button handler for TuneByArtistActivity rows. It looks up the toneCode of
 * adapter.activity.tuneList at the captured position in the activity's database. It then opens
 * either a notice closed by ArtistFavouriteExistsDismissListener, or a question whose No and Yes
 * buttons go to CancelFavouriteListener and AddFavouriteListener, each built with this listener.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;

/**
 * Asks whether to add the row's tune to favourites. If its toneCode is already a favourite, only a
 * notice is shown.
 */
final class ArtistFavouriteClickListener implements View.OnClickListener
{

	final TuneAdapter adapter;
	final int position;

	ArtistFavouriteClickListener(TuneAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		// The lookup reads the activity's tuneList, so position indexes that list.
		if (adapter.activity.database.isFavourite(adapter.activity.tuneList.get(position).get("toneCode")))
		{
			new AlertDialogWrapper.Builder(adapter.activity).setMessage("This Song is already is in your favourite list").setNegativeButton("OK", new ArtistFavouriteExistsDismissListener(this)).show();
		}
		else
		{
			new AlertDialogWrapper.Builder(adapter.activity).setMessage("You want to add this tune in your favourite List..?").setNegativeButton("No", new CancelFavouriteListener(this)).setPositiveButton("Yes", new AddFavouriteListener(this)).show();
		}
	}
}
