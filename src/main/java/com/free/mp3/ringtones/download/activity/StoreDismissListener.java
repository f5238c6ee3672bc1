/*
 * Dialog button handler for HiTunesStore that only closes the dialog it belongs to.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class StoreDismissListener implements
		DialogInterface.OnClickListener {
	
	final HiTunesStore store;
	StoreDismissListener(HiTunesStore hiTunesStore) {
		this.store=hiTunesStore;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
