/*
 * Adds the row's song to favourites once the user confirms. It reads ringId, songName and singer
 * from the fragment's song list at the owner's position.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class FavouriteConfirmListener implements DialogInterface.OnClickListener {

	final FavouriteClickListener owner;

	FavouriteConfirmListener(FavouriteClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// The database is opened only for this insert and closed right after it. Notifying the
		// adapter then redraws the rows, so this row's favourite icon changes.
		owner.adapter.fragment.database.openDatabase();
		owner.adapter.fragment.database.insertFavourite(owner.adapter.fragment.songList.get(owner.position).get("ringId"),
				owner.adapter.fragment.songList.get(owner.position).get("songName"), owner.adapter.fragment.songList.get(owner.position)
						.get("singer"), "1");
		owner.adapter.fragment.database.closeDatabase();
		owner.adapter.notifyDataSetChanged();
	}

}
