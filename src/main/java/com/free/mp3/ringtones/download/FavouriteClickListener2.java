package com.free.mp3.ringtones.download;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.b_2;

/**
 * Offers to add the tone at the captured position of host.songs to favourites.
 */
final class FavouriteClickListener2 implements View.OnClickListener {
	final ToneListAdapter adapter;
	final int position;

	FavouriteClickListener2(ToneListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Log.d(
				"Data ",
				String.valueOf(adapter.host.database
						.isFavourite(adapter.host.songs
								.get(position).get("toneCode"))));
		// A tone that is already a favourite only gets a notice; removing it is not offered here.
		if (adapter.host.database.isFavourite(
				adapter.host.songs.get(position).get("toneCode"))) {
			new b_2(adapter.host.getActivity()).a(
					"This Song is already is in your favourite list").a(
					"OK",
					new AlreadyFavDismissListener2(
							this)).a();
		} else {
			new b_2(adapter.host.getActivity())
					.a("You want to add this tune in your favourite List..?")
					.a("No", new AddFavNoListener(this))
					.b("Yes", new AddFavYesListener(this)).a();
		}
	}
}
