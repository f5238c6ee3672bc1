package com.free.mp3.ringtones.download.activity;

import com.free.mp3.ringtones.download.util.AppConfig;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;

/**
 * Closes the gift dialog and sends the gift request for the tune chosen in CopyTuneGiftClickListener.
 */
final class SendGiftClickListener implements View.OnClickListener {

	final CopyTuneGiftClickListener giftListener;
	final Dialog dialog;
	SendGiftClickListener(CopyTuneGiftClickListener giftClickListener2, Dialog dialog2) {
		this.giftListener=giftClickListener2;
		this.dialog=dialog2;
	}

	@Override
	public final void onClick(View v) {
		//send gift
		dialog.dismiss();
		// selectedSongName holds the song name, which GiftTask uses for the result title and the success
		// line.
		giftListener.adapter.activity.selectedSongName=giftListener.adapter.activity.tuneList.get(giftListener.position).get("songName");
		// Both phone numbers are URI-encoded so '+' or spaces keep the query intact. The sender
		// number comes from searchInput, and ringId is appended as is.
		String baseUrl = AppConfig.baseUrl + "CRBT/ApiRequest?" + AppConfig.credentials + "&baseParam=giftRBT&mobileNumber="
				+ Uri.encode(giftListener.adapter.activity.searchInput.getText().toString())
				+ "&giftMobileNo="
				+ Uri.encode(giftListener.adapter.activity.giftNumberInput.getText().toString())
				+ "&toneCode="
				+ giftListener.adapter.activity.tuneList.get(giftListener.position).get("ringId")
				+ "&reqMode=113";

		GiftTask giftTask = new GiftTask(giftListener.adapter.activity);
		giftTask.execute(baseUrl);
		
	}
	
}
