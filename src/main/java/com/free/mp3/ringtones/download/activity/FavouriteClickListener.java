package com.free.mp3.ringtones.download.activity;

import android.util.Log;
import android.view.View;

import com.afollestad.materialdialogs.b_2;
import com.free.mp3.ringtones.download.util.AppUtils;

final class FavouriteClickListener
        implements View.OnClickListener {

    final SearchResultsAdapter adapter;
    final int position;

    FavouriteClickListener(SearchResultsAdapter searchresultsadapter, int i) {
        this.adapter = searchresultsadapter;
        this.position = i;
    }

    public final void onClick(View view) {
        if (AppUtils.isNetworkAvailable(adapter.activity)) {
            Log.d("Data ", String.valueOf(adapter.activity.database.isFavourite(adapter.items.get(position).get("ringId"))));
            if (adapter.activity.database.isFavourite(adapter.activity.tuneList.get(position).get("ringId"))) {
                new b_2(adapter.activity).a("This Song is already is in your favourite list")
                        .a("OK", new FavouriteExistsDismissListener(this)).a();
            } else {
                new b_2(adapter.activity).a("You want to add this tune in your favourite List..?")
                        .a("No", new FavouriteCancelListener(this))
                        .b("Yes", new FavouriteConfirmListener(this)).a();
            }
        } else {
            new b_2(adapter.activity).a("Please check your internet connection and try again.")
                    .b("Ok", new ConnectionErrorDismissListener(this)).a();
        }
    }
}
