/*
 * Caches one list row's views. TopListAdapter looks them up once when it inflates the row and
 * reuses them through the row's tag when the row is recycled.
 */
package com.free.mp3.ringtones.download;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class RowViewHolder {
	
	final TopListAdapter adapter;
	RelativeLayout listLayout;

	LinearLayout downloadList;
	LinearLayout songTitleLayout;

	ImageView tuneCode;
	ImageView shopping;
	ImageView gift;
	ImageView favourite;
 
	TextView title;
	TextView subtitle;

	ImageButton closeTab;
	RowViewHolder(TopListAdapter adapter){
		this.adapter = adapter;
	}
	
}
