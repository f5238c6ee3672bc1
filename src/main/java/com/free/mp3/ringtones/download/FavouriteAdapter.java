/*
 * List adapter for FavouriteActivity. Each row reads the song name and artist from one map in the
 * favourites list, using FavouriteActivity's key constants. Each bind attaches a
 * FavouritePlayListener that keeps the adapter and the row index. Playback then reaches back
 * through this adapter to the activity's shared player and player bar.
 */
package com.free.mp3.ringtones.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds the saved favourites to rows: name, artist and a play icon that plays the tune in the
 * activity's player bar.
 */
public final class FavouriteAdapter extends BaseAdapter {
    /**
     * Owner of the player, player bar and favourites folder that FavouritePlayListener drives.
     */
    final FavouriteActivity activity;
    Context context;
    /**
     * The list passed in is held, not copied, so changes the activity makes to it show after
     * notifyDataSetChanged.
     */
    ArrayList<HashMap<String, String>> favourites;

    public FavouriteAdapter(FavouriteActivity activity, Context context,
                            ArrayList<HashMap<String, String>> favourites) {
        super();
        this.activity = activity;
        this.context = context;
        this.favourites = favourites;
    }

    @Override
    public int getCount() {
        return favourites.size();
    }

    @Override
    public Object getItem(int position) {
        return favourites.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids shift when items are removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only a fresh row is inflated and set up: its panel always shows, with the play icon
        // alone, since the tune is already a favourite.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.itemdetails, parent, false);
            view.findViewById(R.id.ln_downlist).setVisibility(View.VISIBLE);
            view.findViewById(R.id.img_gift).setVisibility(View.GONE);
            view.findViewById(R.id.img_shopping).setVisibility(View.GONE);
            view.findViewById(R.id.img_faviourate).setVisibility(View.GONE);
            ((ImageView) view.findViewById(R.id.img_tunecode)).setImageResource(R.drawable.play);
        }
        // Text is set on every call, because a recycled row may still show another tune. Only the
        // setup above is skipped for recycled rows.
        HashMap<String, String> favourite = favourites.get(position);
        ((TextView) view.findViewById(R.id.firstLine)).setText(favourite.get(FavouriteActivity.songNameKey));
        ((TextView) view.findViewById(R.id.secondLine)).setText("Artist: "
                + favourite.get(FavouriteActivity.artistNameKey));
        // Rebuilt on every bind so the listener carries this row's position.
        view.findViewById(R.id.img_tunecode).setOnClickListener(new FavouritePlayListener(this, position));
        return view;
    }
}
