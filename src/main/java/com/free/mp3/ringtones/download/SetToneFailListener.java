/*
 * Dismisses the error dialog that SetToneTask shows when setting the tone fails, and leaves the
 * activity open.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class SetToneFailListener implements DialogInterface.OnClickListener {
	final SetToneTask task;

	SetToneFailListener(SetToneTask task) {
		this.task = task;
	}

	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
