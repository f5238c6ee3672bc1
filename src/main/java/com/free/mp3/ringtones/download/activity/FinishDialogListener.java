/*
 * Dialog button handler that closes the dialog and then finishes the TuneByArtistActivity it was
 * given, leaving that screen.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

final class FinishDialogListener implements DialogInterface.OnClickListener
{

	private final TuneByArtistActivity activity;

	FinishDialogListener(TuneByArtistActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		activity.finish();
	}
}
