/*
 * Holds the views of one result row together with the adapter that owns it; ToggleDetailsListener
 * reads contentLayout from it to hide a row's details.
 */
package com.free.mp3.ringtones.download.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TuneViewHolder
{

    ImageView coverImage;
    ImageView downloadImage;
    LinearLayout contentLayout;
    LinearLayout detailsLayout;
    ImageView playImage;
    ImageView pauseImage;
    RelativeLayout playerLayout;
    TextView descriptionText;
    TextView titleText;
    final SearchResultsAdapter adapter;

    TuneViewHolder(SearchResultsAdapter adapter)
    {
        this.adapter = adapter;
    }
}
