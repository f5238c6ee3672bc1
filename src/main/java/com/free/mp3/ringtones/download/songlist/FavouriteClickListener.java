package com.free.mp3.ringtones.download.songlist;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.b_2;
import com.free.mp3.ringtones.download.util.AppUtils;

/**
 * Handles the favourite icon of one row. The network check comes before any database lookup.
 */
final class FavouriteClickListener implements View.OnClickListener {
    final SongAdapter adapter;
    final int position;

    FavouriteClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View arg0) {
        boolean isOnline = AppUtils.isNetworkAvailable(adapter.fragment.getActivity());
        if (isOnline) {

            Log.d("Data ", String.valueOf(adapter.fragment.database.isFavourite(adapter.songs.get(position).get("ringId"))));
            // This is checked on each click, so a song added since the row was bound is caught
            // here. Only AddFavouriteListener writes anything; the other listeners just dismiss.
            if (adapter.fragment.database.isFavourite(adapter.songs.get(position).get("ringId"))) {
                new b_2(adapter.fragment.getActivity())
                        .a("This Song is already is in your favourite list")
                        .a("OK", new AlreadyFavDismissListener(this)).a();
            } else {
                new b_2(adapter.fragment.getActivity()).a("You want to add this tune in your favourite List..?")
                        .a("No", new NoFavDismissListener(this))
                        .b("Yes", new AddFavouriteListener(this)).a();
            }

        } else {
            new b_2(adapter.fragment.getActivity()).a("Please check your internet connection and try again.")
                    .b("Ok", new NetworkDismissListener(this)).a();
        }
    }
}
