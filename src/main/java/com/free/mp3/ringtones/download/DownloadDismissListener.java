/*
 * Handles the button of DownloadClickListener's no-connection dialog. Pressing it only closes the
 * dialog.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class DownloadDismissListener implements DialogInterface.OnClickListener {
	
	final DownloadClickListener owner;
	
	DownloadDismissListener(DownloadClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
