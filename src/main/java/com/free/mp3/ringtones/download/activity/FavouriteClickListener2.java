package com.free.mp3.ringtones.download.activity;

import android.view.View;

import com.afollestad.materialdialogs.b_2;

/**
 * Asks whether to add the row's tune to favourites. If its toneCode is already a favourite, only a
 * notice is shown.
 */
final class FavouriteClickListener2 implements View.OnClickListener
{

	final TuneAdapter adapter;
	final int position;

	FavouriteClickListener2(TuneAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		if (adapter.activity.songAdapter.isFavourite(adapter.activity.tuneList.get(position).get("toneCode")))
		{
			new b_2(adapter.activity).a("This Song is already is in your favourite list").a("OK", new FavouriteExistsDismissListener2(this)).a();
		}
		else
		{
			new b_2(adapter.activity).a("You want to add this tune in your favourite List..?").a("No", new CancelFavouriteListener(this)).b("Yes", new AddFavouriteListener(this)).a();
		}
	}
}
