/*
 * Binds the host fragment's list of tone maps to row views, reusing each row's child views through
 * a ToneViewHolder stored as the view's tag. Each bind fills in the name and artist and picks the
 * favourite icon from the host database. It shows the drop-down panel only for selectedPosition
 * and attaches new expand, play, favourite and download listeners bound to that row's position.
 * The listeners reach the fragment, its songs and its database through the host field.
 */
package com.free.mp3.ringtones.download;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ToneListAdapter extends BaseAdapter {
    private int lastPosition;
    android.content.Context context;
    /**
     * Map of the row most recently bound; getView sets it to null first, and it stays null if the
     * lookup throws.
     */
    HashMap<String, String> currentTone;
    final TuneByNameFragment host;
    /**
     * The list passed in at construction, read by getCount and getView and by PlayClickListener
     * for the tapped row's name, artist and code.
     */
    ArrayList<HashMap<String, String>> tones;
    String alphabet;
    /**
     * Row whose drop-down panel is open; -1 means none is open until ExpandToggleListener selects
     * a row.
     */
    int selectedPosition;

    public ToneListAdapter(TuneByNameFragment host, android.content.Context context, java.util.ArrayList tones) {
        super();
        currentTone = new HashMap<String, String>();
        alphabet = "abcdefghilmnopqrstuvz";
        selectedPosition = -1;
        this.host = host;
        this.context = context;
        this.tones = tones;
    }

    public final int getCount() {
        return tones.size();
    }

    /**
     * Returns the boxed position, not the row map; callers that need the tone read tones directly.
     */
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public final long getItemId(int i) {
        return i;
    }

    public final View getView(final int position, View view, ViewGroup parent) {
        Log.d("position", (new StringBuilder()).append("position=").append(position).toString());
        currentTone = null;
        final ToneViewHolder holder;
        // A new row is inflated and its holder wired once. Recycled rows reuse the holder from the
        // tag, so the gift, play and download image settings are applied only at inflation.
        if (view == null) {
            holder = new ToneViewHolder(this);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.itemdetails, parent, false);
            holder.playImage = (ImageView) view.findViewById(R.id.img_tunecode);
            holder.shoppingImage = (ImageView) view.findViewById(R.id.img_shopping);
            holder.giftImage = (ImageView) view.findViewById(R.id.img_gift);
            holder.favouriteImage = (ImageView) view.findViewById(R.id.img_faviourate);
            holder.songTitle = (LinearLayout) view.findViewById(R.id.ln_songtitle);
            holder.listLayout = (RelativeLayout) view.findViewById(R.id.rl_listview);
            holder.downList = (LinearLayout) view.findViewById(R.id.ln_downlist);
            holder.giftImage.setVisibility(View.GONE);
            holder.playImage.setImageResource(R.drawable.play);
            holder.favouriteImage.setImageResource(R.drawable.download);
            holder.firstLineView = (TextView) view.findViewById(R.id.firstLine);
            holder.secondLineView = (TextView) view.findViewById(R.id.secondLine);
            view.setTag(holder);

        } else {
            holder = (ToneViewHolder) view.getTag();

        }
        try {

            currentTone = tones.get(position);
            // songUrl ends up as the toneCode of the row bound last, which need not be the row the
            // user taps.
            host.songUrl = currentTone.get("toneCode");
            holder.firstLineView.setText(currentTone.get("ToneName"));
            holder.secondLineView.setText("Artist: "
                    + currentTone.get("ArtistName"));
            if (host.database.isFavourite(tones.get(position)
                    .get("toneCode"))) {
                holder.shoppingImage
                        .setImageResource(R.drawable.unfaviourate);
            } else {
                holder.shoppingImage
                        .setImageResource(R.drawable.faviourate);
            }
            if (selectedPosition == position && selectedPosition != -1) {
                holder.downList.setVisibility(View.VISIBLE);
            } else {

                holder.downList.setVisibility(View.GONE);
            }
            // New listeners are created on every bind, so a recycled view acts on its current
            // position; a view reused from row 2 for row 9 plays row 9.
            holder.listLayout.setOnClickListener(new ExpandToggleListener(this, holder, position));
            holder.playImage.setOnClickListener(new PlayClickListener(this, position));

            holder.shoppingImage.setOnClickListener(new TuneByNameFavouriteClickListener(this, position));

            holder.favouriteImage.setOnClickListener(new TuneByNameDownloadClickListener(this, position));

        } catch (Exception e) {
            e.printStackTrace();
        }
        lastPosition = position;
        return view;
    }
}
