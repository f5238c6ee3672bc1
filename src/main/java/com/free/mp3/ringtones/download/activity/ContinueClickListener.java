/*
 * Positive-button handler for a dialog in HiTunesStore. ACTION_DIAL only puts the number into the
 * dialler, and the user still places the call, so no call permission is involved.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.free.mp3.ringtones.download.util.AppConfig;

/**
 * Closes the charge notice and opens the dialler on the service number.
 */
final class ContinueClickListener implements
		DialogInterface.OnClickListener {

	final HiTunesStore store;
	ContinueClickListener(HiTunesStore hiTunesStore) {
		this.store = hiTunesStore;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AppConfig.serviceNumber));
		store.startActivity(intent);
	}

}
