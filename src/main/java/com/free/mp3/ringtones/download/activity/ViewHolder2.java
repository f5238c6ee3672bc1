package com.free.mp3.ringtones.download.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one row's child views so a recycled row can be rebound without repeating findViewById.
 */
final class ViewHolder2 {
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
	ViewHolder2(CopyTuneListAdapter copyTuneListAdapter) {
		this.adapter=copyTuneListAdapter;
	}

};
