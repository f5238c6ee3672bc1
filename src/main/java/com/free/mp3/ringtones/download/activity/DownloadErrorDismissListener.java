package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

/**
 * Closes the no-connection dialog from ArtistDownloadClickListener. No retry is started.
 */
final class DownloadErrorDismissListener implements DialogInterface.OnClickListener
{

	private final ArtistDownloadClickListener parent;

	DownloadErrorDismissListener(ArtistDownloadClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
