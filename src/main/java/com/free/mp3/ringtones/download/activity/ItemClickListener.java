/*
 * Reacts to a tap on a row of the CopyTuneActivity result list that TuneFetchTask sets up. It
 * shows a long toast with the tapped row's zero-based position, for example 3 for the fourth row.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class ItemClickListener implements AdapterView.OnItemClickListener
{

	private final TuneFetchTask fetchTask;

	ItemClickListener(TuneFetchTask fetchTask)
	{
		this.fetchTask = fetchTask;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long l)
	{
		Toast.makeText(fetchTask.activity, (new StringBuilder()).append("Song of the list position= ").append(String.valueOf(position)).toString(), Toast.LENGTH_LONG).show();
	}
}
