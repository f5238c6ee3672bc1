/*
 * Toggles a row's details. If the row's contentLayout is visible, it hides it directly; otherwise
 * it records the row as the adapter's selectedPosition and asks the adapter to rebind, leaving any
 * expanding to that rebind.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;

final class ToggleDetailsListener
        implements View.OnClickListener {

    final SearchResultsAdapter adapter;
    final TuneViewHolder holder;
    final int position;

    ToggleDetailsListener(SearchResultsAdapter adapter, TuneViewHolder holder, int i) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = i;
    }

    public final void onClick(View view) {
        if (holder.contentLayout.isShown()) {
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
