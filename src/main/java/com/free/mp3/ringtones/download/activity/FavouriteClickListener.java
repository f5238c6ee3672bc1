/*
 * Handles a tap on a row's favourite control by choosing one of three dialogs: an offline alert, a
 * notice that the tune is already a favourite, or a yes/no prompt whose "Yes" listener writes the
 * favourite. The small listener classes keep a reference to this object so they can reach adapter
 * and position later.
 */
package com.free.mp3.ringtones.download.activity;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.util.AppUtils;

final class FavouriteClickListener
        implements View.OnClickListener {

    final SearchResultsAdapter adapter;
    final int position;

    FavouriteClickListener(SearchResultsAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            Log.d("Data ", String.valueOf(adapter.activity.database.isFavourite(adapter.items.get(position).get("ringId"))));
            // The lookup reads tuneList on the activity, so position must index both that list and
            // adapter.items in the same order.
            if (adapter.activity.database.isFavourite(adapter.activity.tuneList.get(position).get("ringId"))) {
                new AlertDialogWrapper.Builder(adapter.activity).setMessage("This Song is already is in your favourite list")
                        .setNegativeButton("OK", new FavouriteExistsDismissListener(this)).show();
            } else {
                new AlertDialogWrapper.Builder(adapter.activity).setMessage("You want to add this tune in your favourite List..?")
                        .setNegativeButton("No", new FavouriteCancelListener(this))
                        .setPositiveButton("Yes", new FavouriteConfirmListener(this)).show();
            }
        } else {
            new AlertDialogWrapper.Builder(adapter.activity).setMessage("Please check your internet connection and try again.")
                    .setPositiveButton("Ok", new ConnectionErrorDismissListener(this)).show();
        }
    }
}
