/*
 * Dismisses its dialog when the button is pressed; the download click listener it is built with is
 * kept but not read here.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class DownloadNoInternetDismissListener implements DialogInterface.OnClickListener {
	final TuneByNameDownloadClickListener downloadClick;

	DownloadNoInternetDismissListener(TuneByNameDownloadClickListener downloadClick) {
		this.downloadClick = downloadClick;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
