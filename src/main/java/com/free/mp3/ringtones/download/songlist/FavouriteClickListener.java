/*
 * Handles a tap on a row's favourite icon. When online, it looks up the row's ringId in the
 * database and shows one of two dialogs: an "already favourite" notice, or a Yes/No prompt whose
 * Yes button, AddFavouriteListener, stores the song. Offline, it only shows a connection message.
 * The position is the one captured when SongAdapter last bound the row.
 */
package com.free.mp3.ringtones.download.songlist;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.util.AppUtils;

final class FavouriteClickListener implements View.OnClickListener {
    final SongAdapter adapter;
    final int position;

    /**
     * SongAdapter creates a new listener on every bind, so position matches the song the row
     * currently shows.
     */
    FavouriteClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View arg0) {
        // The network check comes first, so no database lookup happens while offline.
        boolean isOnline = AppUtils.isNetworkAvailable(adapter.fragment.getActivity());
        if (isOnline) {

            Log.d("Data ", String.valueOf(adapter.fragment.database.isFavourite(adapter.songs.get(position).get("ringId"))));
            if (adapter.fragment.database.isFavourite(adapter.songs.get(position).get("ringId"))) {
                new AlertDialogWrapper.Builder(adapter.fragment.getActivity())
                        .setMessage("This Song is already is in your favourite list")
                        .setNegativeButton("OK", new AlreadyFavDismissListener(this)).show();
            } else {
                new AlertDialogWrapper.Builder(adapter.fragment.getActivity()).setMessage("You want to add this tune in your favourite List..?")
                        .setNegativeButton("No", new NoFavDismissListener(this))
                        .setPositiveButton("Yes", new AddFavouriteListener(this)).show();
            }

        } else {
            new AlertDialogWrapper.Builder(adapter.fragment.getActivity()).setMessage("Please check your internet connection and try again.")
                    .setPositiveButton("Ok", new NetworkDismissListener(this)).show();
        }
    }
}
