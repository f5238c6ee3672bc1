package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.free.mp3.ringtones.download.MainActivity;

/**
 * Dialog button handler that closes this screen, opens MainActivity, then plays the back
 * transition.
 */
final class GoToMainListener implements DialogInterface.OnClickListener
{

	private final SuggestTuneTask parent;

	GoToMainListener(SuggestTuneTask task)
	{
		this.parent = task;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		parent.activity.finish();
		Intent intent = new Intent(parent.activity, MainActivity.class);
		parent.activity.startActivity(intent);
		parent.activity.navigateBackWithAnimation();
	}
}
