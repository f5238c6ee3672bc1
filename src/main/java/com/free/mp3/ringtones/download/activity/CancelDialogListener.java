/*
 * Dialog button handler that closes its dialog and does nothing else, so choosing it sends no
 * favourite request.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements
		DialogInterface.OnClickListener {
	
	final CopyTuneFavouriteClickListener favouriteListener;

	CancelDialogListener( CopyTuneFavouriteClickListener favouriteClickListener3) {
		this.favouriteListener=favouriteClickListener3;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
				
	}
}
