/*
 * Handles a tap on a row. An open download panel is hidden directly; otherwise the row becomes the
 * adapter's selected position, and a redraw opens its panel and closes the others.
 */
package com.free.mp3.ringtones.download;

import android.view.View;

final class RowToggleListener implements View.OnClickListener {

	final TopListAdapter adapter;
	final RowViewHolder holder;
	final int position;
	RowToggleListener(TopListAdapter adapter, RowViewHolder holder,
			int position) {

		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (holder.downloadList.isShown()) {
			holder.downloadList.setVisibility(View.GONE);
		} else {
			adapter.selectedPosition = position;
			adapter.notifyDataSetChanged();
		}

	}

}
