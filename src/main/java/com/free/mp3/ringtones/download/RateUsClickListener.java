/*
 * Positive button of MainActivity's rate-us dialog. The store page opens whatever rating the bar
 * holds.
 */
package com.free.mp3.ringtones.download;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

/**
 * Closes the rate-us dialog and opens this app's page in the store.
 */
final class RateUsClickListener implements View.OnClickListener {

	final MainActivity activity;
	final RatingBar ratingBar;

	RateUsClickListener(MainActivity activity, RatingBar ratingBar) {
		this.activity = activity;
		this.ratingBar = ratingBar;
	}

	@Override
	public void onClick(View v) {
		activity.ratingDialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
