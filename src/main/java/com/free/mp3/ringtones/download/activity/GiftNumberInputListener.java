/*
 * Receives the number typed into the gift dialog and stores it on the activity. It then either
 * shows a length error or builds the gift request URL for the row's tone and runs it in a
 * GiftTuneTask.
 */
package com.free.mp3.ringtones.download.activity;

import com.free.mp3.ringtones.download.util.AppConfig;
import android.net.Uri;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;

final class GiftNumberInputListener
implements MaterialDialog.InputCallback
{

    final GiftClickListener parentListener;

    GiftNumberInputListener(GiftClickListener parentListener)
    {
        this.parentListener = parentListener;
    }

    public final void onInput(MaterialDialog dialog, CharSequence input)
    {
        parentListener.adapter.activity.giftNumber = String.valueOf(input);
        // Only the length is checked, not the characters: "12345678" (8) is rejected, while
        // "123456789" and anything longer pass.
        if(parentListener.adapter.activity.giftNumber.length() < 9)
        {
            (new AlertDialogWrapper.Builder(parentListener.adapter.context)).setMessage("Please enter 9 digit mobile number").setPositiveButton("Ok", new GiftNumberErrorDismissListener(this)).show();
            return;
        } else
        {
            // tuneName and giftNumber must be set before the task runs, because GiftTuneTask reads
            // both from the activity to build its result text.
            parentListener.adapter.activity.tuneName = parentListener.adapter.activity.tuneList.get(parentListener.position).get("songName");
            // The entered number is URI-encoded so characters such as '+' or spaces survive as a
            // query value; the tone code is the row's ringId.
            String url = AppConfig.baseUrl + "ToneApi/ApiRequest?" + AppConfig.credentials + "&baseParam=giftRBT&mobileNumber=700000000&giftMobileNo=" + Uri.encode(parentListener.adapter.activity.giftNumber) + "&toneCode=" + parentListener.adapter.activity.tuneList.get(parentListener.position).get("ringId") + "&reqMode=113";
            (new GiftTuneTask(parentListener.adapter.activity, (byte) 0)).execute(new String[] {
                url
            });
            return;
        }
    }
}
