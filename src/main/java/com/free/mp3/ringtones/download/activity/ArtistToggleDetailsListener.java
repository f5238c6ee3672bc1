/*
 * Row-header click handler for TuneAdapter. It collapses the row's open download panel directly;
 * to open a panel, it makes this row the adapter's selectedPosition and refreshes the list so that
 * the rows are redrawn.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;

final class ArtistToggleDetailsListener implements View.OnClickListener
{

	private final TuneAdapter adapter;
	private final ViewHolder holder;
	private final int position;

	ArtistToggleDetailsListener(TuneAdapter adapter, ViewHolder holder, int position)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(View v)
	{
		// An open panel is only hidden here. Opening one goes through the adapter, so any other
		// open row closes.
		if (holder.downloadLayout.isShown())
		{
			holder.downloadLayout.setVisibility(View.GONE);
		}
		else
		{
			adapter.selectedPosition = position;
			adapter.notifyDataSetChanged();
		}
	}

}
