/*
 * Dismisses the dialog, then saves the row at favClick.position of the host fragment's songs list
 * as a favourite, passing its toneCode, ToneName and ArtistName with the flag "1".
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class AddFavYesListener implements DialogInterface.OnClickListener {
	final TuneByNameFavouriteClickListener favClick;

	AddFavYesListener(TuneByNameFavouriteClickListener favClick) {
		this.favClick = favClick;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		favClick.adapter.host.database.openDatabase();
		favClick.adapter.host.database
				.insertFavourite(
						favClick.adapter.host.songs
								.get(favClick.position).get("toneCode"),
						favClick.adapter.host.songs
								.get(favClick.position).get("ToneName"),
						favClick.adapter.host.songs
								.get(favClick.position).get("ArtistName"),
						"1");
		favClick.adapter.host.database.closeDatabase();
		// The redraw makes getView ask isFavourite again, so the tapped row's icon changes to
		// match the new database state.
		favClick.adapter.notifyDataSetChanged();
	}
}
