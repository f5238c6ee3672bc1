/*
 * Button handler for the no-connection dialog that PlayClickListener shows; it only closes the
 * dialog, and no playback is retried.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class DismissPlayErrorListener implements DialogInterface.OnClickListener
{

	private final PlayClickListener parent;

	DismissPlayErrorListener(PlayClickListener parent)
	{
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
