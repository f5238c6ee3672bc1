/*
 * Starts gifting a tune from a result row. Online, it opens a phone-type input dialog whose
 * callback, GiftNumberInputListener, checks the number and sends the request. Offline, it shows an
 * alert that GiftConnectionDismissListener closes.
 */
package com.free.mp3.ringtones.download.activity;

import android.text.InputType;
import android.view.View;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.free.mp3.ringtones.download.util.AppUtils;

final class GiftClickListener
implements android.view.View.OnClickListener
{

    final SearchResultsAdapter adapter;
    final int position;

    GiftClickListener(SearchResultsAdapter adapter, int i)
    {
        this.adapter = adapter;
        this.position = i;
    }

    public final void onClick(View view)
    {
        // Nothing is sent here; the request only starts after a number has been entered in the
        // dialog.
        if(AppUtils.isNetworkAvailable(adapter.context))
            (new MaterialDialog.Builder(adapter.context)).content("Please insert mobile Number for Gift!").inputType(InputType.TYPE_CLASS_PHONE).positiveText("OK").input("Insert Mobile Number", "", new GiftNumberInputListener(this)).show();
        else
            (new AlertDialogWrapper.Builder(adapter.context)).setMessage("Please check your internet connection and try again.").setPositiveButton("Ok", new GiftConnectionDismissListener(this)).show();
        return;
    }
}
