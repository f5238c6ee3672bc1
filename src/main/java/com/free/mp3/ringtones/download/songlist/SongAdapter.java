/*
 * Binds the fragment's list of song maps to row views. Each row shows the song name, the artist
 * and a favourite icon chosen by a database lookup on ringId. Only the row at selectedPosition is
 * bound with its download panel expanded. Each bind attaches fresh listeners carrying the current
 * position. These route taps on the row, favourite, play, download and close controls to the
 * listener classes of this package.
 */
package com.free.mp3.ringtones.download.songlist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.free.mp3.ringtones.download.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class SongAdapter extends BaseAdapter {
    Context context;
    /**
     * Same list object that SongFetchTask fills through fragment.songs, so rows added there appear
     * after the next notifyDataSetChanged.
     */
    ArrayList<HashMap<String, String>> songs;
    HashMap<String, String> currentSong = new HashMap<String, String>();
    /**
     * Position of the expanded row, or -1 when none is expanded; RowToggleListener sets and clears
     * it.
     */
    int selectedPosition = -1;
    private int lastPosition;
    final TuneByGenreFragment fragment;

    public SongAdapter(TuneByGenreFragment fragment, final Context context,
                       ArrayList<HashMap<String, String>> songs) {
        super();
        this.fragment = fragment;
        this.context = context;
        this.songs = songs;
    }

    @Override
    public final int getCount() {
        return songs.size();
    }

    @Override
    public final Object getItem(int arg0) {
        // Returns the boxed position, not the song map; the listeners here read songs directly.
        return arg0;
    }

    @Override
    public final long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        Log.d("position", "position=" + position);

        SongViewHolder holder;
        currentSong = null;
        LayoutInflater inflater;
        // A row view is inflated and its children looked up only when no recycled view is passed
        // in. The holder is stored as the view's tag for later reuse.
        if (view == null) {
            holder = new SongViewHolder(this);
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.item, parent, false);

            holder.downloadList = (LinearLayout) view.findViewById(R.id.ln_downlist);
            holder.songTitleLayout = (LinearLayout) view.findViewById(R.id.ln_songtitle);
            holder.listItemLayout = (RelativeLayout) view.findViewById(R.id.rl_listview);
            holder.playImage = (ImageView) view.findViewById(R.id.img_tunecode);
            holder.shoppingImage = (ImageView) view.findViewById(R.id.img_shopping);
            holder.giftImage = (ImageView) view.findViewById(R.id.img_gift);
            holder.favouriteImage = (ImageView) view.findViewById(R.id.img_faviourate);
            holder.closeButton = (ImageButton) view.findViewById(R.id.img_closetab);
            // These settings are the same for every song, so they are applied once per inflated
            // view rather than on each bind.
            holder.closeButton.setTag("GONE");
            holder.giftImage.setVisibility(View.GONE);
            holder.playImage.setImageResource(R.drawable.play);
            holder.favouriteImage.setImageResource(R.drawable.download);
            holder.firstLine = (TextView) view.findViewById(R.id.firstLine);
            holder.secondLine = (TextView) view.findViewById(R.id.secondLine);
            view.setTag(holder);
        } else {
            holder = (SongViewHolder) view.getTag();
        }
        currentSong = songs.get(position);
        holder.firstLine.setText(currentSong.get("songName"));
        holder.secondLine.setText("Artist: " + currentSong.get("artistname"));
        // One database query per bind. An existing favourite gets the unfaviourate drawable and
        // any other song gets the faviourate one.
        boolean isFavouriteRing = fragment.database.isFavourite(songs.get(position).get("ringId"));
        if (isFavouriteRing) {
            holder.shoppingImage.setImageResource(R.drawable.unfaviourate);
        } else {
            holder.shoppingImage.setImageResource(R.drawable.faviourate);
        }
        // Every bind sets the panel state explicitly, because a recycled view may still show the
        // panel opened for another row.
        if ((selectedPosition == position)
                && (selectedPosition != -1)) {
            holder.downloadList.setVisibility(View.VISIBLE);
        } else {
            holder.downloadList.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind because a recycled view now shows a different
        // position; keeping the old ones would act on another song.
        holder.listItemLayout.setOnClickListener(new RowToggleListener(this, holder, position));
        holder.shoppingImage.setOnClickListener(new FavouriteClickListener(this, position));
        holder.playImage.setOnClickListener(new PlayClickListener(this, position));
        holder.favouriteImage.setOnClickListener(new DownloadClickListener(this, position));
        holder.closeButton.setOnClickListener(new CloseRowListener(this, holder));
        lastPosition = position;
        return view;
    }
}
