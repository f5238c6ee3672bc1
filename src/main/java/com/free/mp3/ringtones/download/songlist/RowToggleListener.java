package com.free.mp3.ringtones.download.songlist;

import android.view.View;

/**
 * Toggles a row's download panel.
 */
final class RowToggleListener implements View.OnClickListener {
    final SongAdapter adapter;
    final SongViewHolder holder;
    final int position;

    RowToggleListener(SongAdapter adapter, SongViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(final View v1) {
        // Collapsing hides this view and clears selectedPosition, so a rebind keeps it closed.
        // Expanding sets it and rebinds every row, so any other open row closes.
        if (holder.downloadList.isShown()) {
            holder.downloadList.setVisibility(View.GONE);
            adapter.selectedPosition = -1;
        } else {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
