/*
 * Attached to a row's toggle button, it keeps three things in step: the download panel's
 * visibility, the button's String tag and the open or close icon.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;

import com.free.mp3.ringtones.download.R;

/**
 * Expands or collapses a row's download panel and swaps the button icon to match.
 */
final class CopyTuneToggleDetailsListener implements View.OnClickListener {
	
	final CopyTuneListAdapter adapter;
	final CopyTuneViewHolder holder;
	CopyTuneToggleDetailsListener(CopyTuneListAdapter copyTuneListAdapter,
			CopyTuneViewHolder holder2) {
		this.adapter=copyTuneListAdapter;
		this.holder=holder2;
	}

	@Override
	public final void onClick(View v) {
		// The tag records the panel state. CopyTuneListAdapter sets it to "GONE" at inflation, so
		// the first click expands.
		if(((String) v.getTag()).equals("GONE")){
			holder.downloadLayout.setVisibility(View.VISIBLE);
			v.setTag("VISIBLE");
			holder.closeButton.setBackgroundResource(R.drawable.closesign);
		}else{
			holder.downloadLayout.setVisibility(View.GONE);
			v.setTag("GONE");
			holder.closeButton.setBackgroundResource(R.drawable.opensign);
		}
	}
	
}
