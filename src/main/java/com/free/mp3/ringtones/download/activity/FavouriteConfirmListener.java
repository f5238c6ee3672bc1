/*
 * Runs when "Yes" is chosen on the add-to-favourites prompt. It closes the dialog, opens the
 * database, inserts the row's ring id, song name and singer with the flag "1", closes the database
 * and refreshes the list.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

import com.free.mp3.ringtones.download.storage.TuneDatabase;

final class FavouriteConfirmListener
implements DialogInterface.OnClickListener
{

    final FavouriteClickListener parentListener;

    FavouriteConfirmListener(FavouriteClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // The open and close calls bracket the insert, so the database is not left open between
        // taps.
        parentListener.adapter.activity.database.openDatabase();
        TuneDatabase database = parentListener.adapter.activity.database;
        TuneDatabase.insertFavourite(parentListener.adapter.activity.tuneList.get(parentListener.position).get("ringId"), parentListener.adapter.activity.tuneList.get(parentListener.position).get("songName"), parentListener.adapter.items.get(parentListener.position).get("singer"), "1");
        parentListener.adapter.activity.database.closeDatabase();
        // Asks the adapter to rebind its rows after the write.
        parentListener.adapter.notifyDataSetChanged();
    }
}
