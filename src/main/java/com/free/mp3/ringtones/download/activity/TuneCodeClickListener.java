/*
 * Shows the tapped row's tune code in a dialog, reading songName and ringId from the activity's
 * tuneList at click time.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;

final class TuneCodeClickListener implements View.OnClickListener {
	
	final CopyTuneListAdapter adapter;
	final int position;
	TuneCodeClickListener(CopyTuneListAdapter copyTuneListAdapter,
			int position2) {
		this.adapter=copyTuneListAdapter;
		this.position=position2;
	}

	@Override
	public final void onClick(View v) {
		// For songName "Song" and ringId 123, the body reads "Song Tune code is 123".
		new com.afollestad.materialdialogs.MaterialDialog.Builder(adapter.activity)
		.title("Your Tune Code")
			.content(adapter.activity.tuneList.get(position).get("songName")
					+" Tune code is "+adapter.activity.tuneList.get(position).get("ringId"))
				.positiveText("OK").show();
	}
	
}
