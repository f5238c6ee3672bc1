/*
 * After a tone is set, dismisses the success dialog, finishes the activity and then runs its exit
 * transition.
 */
package com.free.mp3.ringtones.download;

import android.content.DialogInterface;

final class SetToneSuccessListener implements DialogInterface.OnClickListener {
	final SetToneTask task;

	SetToneSuccessListener(SetToneTask task){
		this.task = task;
	}
	
	public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
       task.activity.finish();
       task.activity.playExitTransition();
    }
}
