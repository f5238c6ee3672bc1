/*
 * Opens or closes a row's download panel from the close-tab button. The button's tag string,
 * "GONE" or "VISIBLE", records the current state, and the icon is swapped to match.
 */
package com.free.mp3.ringtones.download;

import android.view.View;

final class CloseTabClickListener implements View.OnClickListener {
	
	final TopListAdapter adapter;
	final RowViewHolder holder;
	
	CloseTabClickListener(TopListAdapter adapter, RowViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		String ringviewVisibility = (String) v.getTag();

		// The tag must already be set; TopListAdapter sets "GONE" when it inflates the row. Any
		// value other than "GONE" hides the panel.
		if (ringviewVisibility.equals("GONE")) {
			holder.downloadList.setVisibility(View.VISIBLE);
			v.setTag("VISIBLE");
			holder.closeTab.setBackgroundResource(R.drawable.closesign);
		} else {
			holder.downloadList.setVisibility(View.GONE);
			v.setTag("GONE");
			holder.closeTab.setBackgroundResource(R.drawable.opensign);
		}
	
		
	}

}
