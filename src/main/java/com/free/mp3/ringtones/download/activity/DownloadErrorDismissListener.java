package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

/**
 * Closes the no-connection dialog from DownloadClickListener2. No retry is started.
 */
final class DownloadErrorDismissListener implements DialogInterface.OnClickListener
{

	private final DownloadClickListener2 parent;

	DownloadErrorDismissListener(DownloadClickListener2 parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
