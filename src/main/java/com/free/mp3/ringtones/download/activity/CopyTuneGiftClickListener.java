/*
 * Gift button handler for CopyTuneListAdapter rows. It builds a plain Dialog from the
 * mobilepopdialog layout, stores its number field on the activity and wires the dialog's send
 * button to SendGiftClickListener, which is given this listener and the dialog.
 */
package com.free.mp3.ringtones.download.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.free.mp3.ringtones.download.R;

/**
 * Opens the gift dialog where the user enters the recipient's number.
 */
final class CopyTuneGiftClickListener implements View.OnClickListener {
	
	final CopyTuneListAdapter adapter;
	final int position;
	CopyTuneGiftClickListener(CopyTuneListAdapter copyTuneListAdapter,
			int position2) {
		this.adapter=copyTuneListAdapter;
		this.position=position2;
	}

	@Override
	public final void onClick(View view) {
		final Dialog dialog = new Dialog(adapter.activity);
		dialog.setContentView(R.layout.mobilepopdialog);
		dialog.setTitle("");

		// Stored on the activity because SendGiftClickListener and GiftTask read the recipient
		// number from it after this method returns.
		adapter.activity.giftNumberInput = (EditText) dialog
				.findViewById(R.id.txt_giftnumber);
		// findViewById on the dialog only finds views after setContentView has run, so the content
		// must be set first.
		Button sendGift = (Button) dialog.findViewById(R.id.btn_gift);
		// if button is clicked, close the custom dialog
		sendGift.setOnClickListener(new SendGiftClickListener(this, dialog));

		dialog.show();
	}
	
}
