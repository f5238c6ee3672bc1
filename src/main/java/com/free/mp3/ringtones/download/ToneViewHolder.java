/*
 * Holds the child views of one tone list row, which ToneListAdapter looks up once and stores as
 * the row's tag so a recycled row is filled without calling findViewById again.
 */
package com.free.mp3.ringtones.download;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ToneViewHolder {
	final ToneListAdapter adapter;

	LinearLayout downList;
	ImageView favouriteImage;
	ImageView giftImage;
	TextView firstLineView;
	TextView secondLineView;
	RelativeLayout listLayout;
	ImageView playImage;
	ImageView shoppingImage;
	LinearLayout songTitle;


	ToneViewHolder(ToneListAdapter toneadapter) {
		adapter = toneadapter;
	}
}
