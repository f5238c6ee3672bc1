/*
 * Listener on the rate-us dialog's bar. It toasts on every change, whether or not the user made
 * it.
 */
package com.free.mp3.ringtones.download;

import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Shows the stars chosen in the rate-us dialog.
 */
final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

	final MainActivity activity;
	final RatingBar ratingBar;

	RatingChangeListener(MainActivity activity, RatingBar ratingBar) {
		this.activity = activity;
		this.ratingBar = ratingBar;
	}

	@Override
	public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
		// The cast truncates, so a rating of 3.5 shows as "3 stars".
		Toast.makeText(activity, "You rated " + (int) rating + " stars", Toast.LENGTH_SHORT).show();
	}
}
