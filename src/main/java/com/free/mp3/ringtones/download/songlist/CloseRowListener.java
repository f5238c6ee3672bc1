/*
 * Click handler for a SongAdapter row's toggle button. It keeps the downloadList visibility, the
 * button's tag and its closesign or opensign background in step.
 */
package com.free.mp3.ringtones.download.songlist;

import android.view.View;

import com.free.mp3.ringtones.download.R;

/**
 * Toggles this row's download panel using the button's tag, "GONE" or "VISIBLE", as the state. The
 * adapter's selectedPosition is left unchanged.
 */
final class CloseRowListener implements View.OnClickListener {
    final SongAdapter adapter;
    final SongViewHolder holder;

    CloseRowListener(SongAdapter adapter, SongViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        // The cast requires a String tag. A null tag throws on equals, and any value other than
        // GONE collapses the panel.
        String panelVisibility = (String) v.getTag();
        if (panelVisibility.equals("GONE")) {
            holder.downloadList.setVisibility(View.VISIBLE);
            v.setTag("VISIBLE");
            holder.closeButton.setBackgroundResource(R.drawable.closesign);
        } else {
            holder.downloadList.setVisibility(View.GONE);
            v.setTag("GONE");
            holder.closeButton.setBackgroundResource(R.drawable.opensign);
        }
    }
}
