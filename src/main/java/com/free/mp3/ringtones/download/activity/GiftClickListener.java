package com.free.mp3.ringtones.download.activity;

import android.view.View;

import com.afollestad.materialdialogs.b_2;
import com.afollestad.materialdialogs.p;
import com.free.mp3.ringtones.download.util.AppUtils;

final class GiftClickListener
implements android.view.View.OnClickListener
{

    final SearchResultsAdapter adapter;
    final int position;

    GiftClickListener(SearchResultsAdapter searchresultsadapter, int i)
    {
        this.adapter = searchresultsadapter;
        this.position = i;
    }

    public final void onClick(View view)
    {
        if(AppUtils.isNetworkAvailable(adapter.context))
            (new p(adapter.context)).b("Please insert mobile Number for Gift!").i().j().a("Insert Mobile Number", "", new GiftNumberInputListener(this)).l();
        else
            (new b_2(adapter.context)).a("Please check your internet connection and try again.").b("Ok", new GiftConnectionDismissListener(this)).a();
        return;
    }
}
