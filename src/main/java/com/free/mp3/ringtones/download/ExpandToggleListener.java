/*
 * Toggles the drop-down panel of one list row when the row is tapped.
 */
package com.free.mp3.ringtones.download;

import android.view.View;

final class ExpandToggleListener implements View.OnClickListener {
	private final ToneListAdapter adapter;
	private final ToneViewHolder holder;
	private final int position;

	ExpandToggleListener(ToneListAdapter adapter, ToneViewHolder holder,
			int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (holder.downList.isShown()) {
			holder.downList.setVisibility(View.GONE);
		} else {
			// Opening goes through selectedPosition and a redraw, so getView shows this row's
			// panel and hides the panel of every other row.
			adapter.selectedPosition = position;
			adapter.notifyDataSetChanged();
		}
	}
}
