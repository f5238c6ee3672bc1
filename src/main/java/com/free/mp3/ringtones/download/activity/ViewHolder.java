/*
 * Holds the views of one inflated TuneAdapter row. It is stored in the row's tag, so getView looks
 * them up once per view rather than on every bind.
 */
package com.free.mp3.ringtones.download.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder
{
	private final TuneAdapter adapter;
	TextView firstLine;
	TextView secondLine;
	ImageView shoppingIcon;
	ImageView giftIcon;
	ImageView tuneCodeIcon;
	ImageView favouriteIcon;
	LinearLayout songTitleLayout;
	RelativeLayout itemLayout;
	LinearLayout downloadLayout;

	ViewHolder(TuneAdapter adapter)
	{
		this.adapter = adapter;
	}
}
