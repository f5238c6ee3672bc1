/*
 * Button handler for the no-network alert in PlayTuneClickListener; pressing it only closes the
 * dialog.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements
		DialogInterface.OnClickListener {
	

	final PlayTuneClickListener playListener;
	DismissDialogListener(PlayTuneClickListener playTuneClickListener) {
		this.playListener=playTuneClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
