/*
 * Favourite button handler for CopyTuneListAdapter rows. It builds an addFavourite request URL
 * from AppConfig.baseUrl, AppConfig.credentials and the row's ringId, then stores it in
 * CopyTuneActivity.favouriteUrl. It then shows a Yes/No dialog whose buttons go to
 * CancelDialogListener and ConfirmFavouriteListener.
 */
package com.free.mp3.ringtones.download.activity;

import com.free.mp3.ringtones.download.util.AppConfig;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;

/**
 * Prepares the add-favourite request for the tapped tune and asks for confirmation before sending.
 */
final class CopyTuneFavouriteClickListener implements View.OnClickListener {
	
	final CopyTuneListAdapter adapter;
	final int position;
	CopyTuneFavouriteClickListener(CopyTuneListAdapter copyTuneListAdapter,
			int position2) {
		this.adapter=copyTuneListAdapter;
		this.position=position2;
	}

	@Override
	public final void onClick(View v) {
		// Kept in a static field for ConfirmFavouriteListener; each tap overwrites it, so "Yes"
		// sends the most recently prepared URL.
		CopyTuneActivity.favouriteUrl=AppConfig.baseUrl + "CRBT/ApiRequest?" + AppConfig.credentials + "&baseParam=addFavourite&mobileNumber=700000000"+"&toneCode="
				+ adapter.activity.tuneList.get(position).get("ringId");  
		// The ringId above comes from adapter.activity.tuneList at the position captured when this
		// listener was created.
		AlertDialogWrapper.Builder favConfDial = new AlertDialogWrapper.Builder(adapter.activity);
		favConfDial
		.setMessage("Are You Sure to add this ringtone in your favourite List..?")
			.setNegativeButton("No", new CancelDialogListener(this))
				.setPositiveButton("Yes", new ConfirmFavouriteListener(this)).show();
	}
	
}
