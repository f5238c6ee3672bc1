/*
 * Opens BuyToneActivity for the tapped row, reading that row's ringId and songName from the
 * activity's tuneList at click time and passing them along as extras.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.Intent;
import android.view.View;

import com.free.mp3.ringtones.download.BuyToneActivity;

final class BuyToneClickListener implements View.OnClickListener {
	
	final CopyTuneListAdapter adapter;
	final int position;
	BuyToneClickListener(CopyTuneListAdapter copyTuneListAdapter,
			int position2) {
		this.adapter=copyTuneListAdapter;
		this.position=position2;
	}

	@Override
	public final void onClick(View view) {
		 Intent buyIntent = new Intent(adapter.activity, BuyToneActivity.class);
		 // The receiving activity must read these values under exactly the keys "toneCode" and
		 // "toneNmae".
		 buyIntent.putExtra("toneCode", adapter.activity.tuneList.get(position).get("ringId"));
		 buyIntent.putExtra("toneNmae", adapter.activity.tuneList.get(position).get("songName"));
		 adapter.activity.startActivity(buyIntent);
	}
	
}
