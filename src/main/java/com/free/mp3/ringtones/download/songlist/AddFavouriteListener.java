/*
 * Handles the Yes button of the add-to-favourites prompt built by FavouriteClickListener. It
 * stores the tapped row's song as a favourite, then rebinds the list so the row's icon reflects
 * the change.
 */
package com.free.mp3.ringtones.download.songlist;

import android.content.DialogInterface;

import com.free.mp3.ringtones.download.storage.TuneDatabase;

final class AddFavouriteListener implements DialogInterface.OnClickListener {
    final FavouriteClickListener parent;

    AddFavouriteListener(FavouriteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
        // The fragment's database is opened just before the static insert and closed right after
        // it.
        parent.adapter.fragment.database.openDatabase();
        TuneDatabase.insertFavourite(
                parent.adapter.songs.get(parent.position).get("ringId"),
                parent.adapter.songs.get(parent.position).get("songName"),
                parent.adapter.songs.get(parent.position).get("artistname"), "1");
        parent.adapter.fragment.database.closeDatabase();
        // Rebinding makes SongAdapter.getView call isFavourite again, which swaps this row's
        // favourite icon.
        parent.adapter.notifyDataSetChanged();
    }
}
