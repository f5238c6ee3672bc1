/*
 * Handles the button of PlaySongListener's no-connection dialog. It only closes the dialog, and
 * nothing is played.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class PlayDialogDismissListener implements DialogInterface.OnClickListener {
	
	final PlaySongListener playListener;
	PlayDialogDismissListener(PlaySongListener playListener){
		this.playListener= playListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
