/*
 * Plain holder for one song row's views. The constructor sets only the owning adapter, so every
 * view field starts null and is assigned outside this class when the row is first inflated.
 * Rebinds then read those fields.
 */
package com.free.mp3.ringtones.download.songlist;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a row's child views. SongAdapter keeps it as the row's tag so recycled rows skip
 * findViewById.
 */
final class SongViewHolder {
    final SongAdapter adapter;

    RelativeLayout listItemLayout;
    LinearLayout downloadList;
    LinearLayout songTitleLayout;

    ImageView playImage;
    ImageView shoppingImage;
    ImageView giftImage;
    ImageView favouriteImage;

    TextView firstLine;
    TextView secondLine;

    ImageButton closeButton;

    SongViewHolder(SongAdapter adapter) {
        this.adapter = adapter;
    }
}
