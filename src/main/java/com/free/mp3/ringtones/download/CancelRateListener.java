/*
 * Negative button of MainActivity's rate-us dialog. The dialog is read from the activity's
 * ratingDialog field, which must be set before a click.
 */
package com.free.mp3.ringtones.download;

import android.view.View;

/**
 * Closes the rate-us dialog.
 */
final class CancelRateListener implements View.OnClickListener {

	final MainActivity activity;

	CancelRateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.ratingDialog.dismiss();
	}
}
