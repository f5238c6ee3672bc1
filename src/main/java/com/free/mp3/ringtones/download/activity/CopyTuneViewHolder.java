/*
 * Plain holder with package-visible fields. The adapter reference is fixed at construction, and
 * the view fields are assigned afterwards by whoever inflates the row.
 */
package com.free.mp3.ringtones.download.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one row's child views so a recycled row can be rebound without repeating findViewById.
 */
final class CopyTuneViewHolder {
	LinearLayout downloadLayout;
	LinearLayout songTitleLayout;
	ImageView tuneCodeIcon;
	ImageView shoppingIcon;
	ImageView giftIcon;
	ImageView favouriteIcon;
	ImageButton closeButton;
	TextView firstLineText;
	TextView secondLineText;
	
	final CopyTuneListAdapter adapter;
	CopyTuneViewHolder(CopyTuneListAdapter copyTuneListAdapter) {
		this.adapter=copyTuneListAdapter;
	}

};
