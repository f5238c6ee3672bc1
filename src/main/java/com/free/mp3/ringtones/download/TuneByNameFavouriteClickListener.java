/*
 * Handles a tone row's favourite button. It looks up the tone's toneCode, taken from host.songs at
 * the captured position, in host.database. If the code is already a favourite, it shows a notice
 * closed by TuneByNameAlreadyFavDismissListener; otherwise it asks a Yes/No question handled by
 * AddFavYesListener and AddFavNoListener.
 */
package com.free.mp3.ringtones.download;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;

/**
 * Offers to add the tone at the captured position of host.songs to favourites.
 */
final class TuneByNameFavouriteClickListener implements View.OnClickListener {
	final ToneListAdapter adapter;
	final int position;

	TuneByNameFavouriteClickListener(ToneListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The favourite lookup runs twice: once for this debug log and once for the branch below.
		Log.d(
				"Data ",
				String.valueOf(adapter.host.database
						.isFavourite(adapter.host.songs
								.get(position).get("toneCode"))));
		// A tone that is already a favourite only gets a notice; removing it is not offered here.
		if (adapter.host.database.isFavourite(
				adapter.host.songs.get(position).get("toneCode"))) {
			new AlertDialogWrapper.Builder(adapter.host.getActivity()).setMessage(
					"This Song is already is in your favourite list").setNegativeButton(
					"OK",
					new TuneByNameAlreadyFavDismissListener(
							this)).show();
		} else {
			new AlertDialogWrapper.Builder(adapter.host.getActivity())
					.setMessage("You want to add this tune in your favourite List..?")
					.setNegativeButton("No", new AddFavNoListener(this))
					.setPositiveButton("Yes", new AddFavYesListener(this)).show();
		}
	}
}
