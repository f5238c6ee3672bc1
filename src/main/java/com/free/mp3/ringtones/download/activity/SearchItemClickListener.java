/*
 * Item-click handler for the search results list whose onItemClick does nothing; row actions come
 * from the listeners set in SearchResultsAdapter.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	final SearchTask task;
	SearchItemClickListener(SearchTask searchTask) {
		this.task=searchTask;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
}
