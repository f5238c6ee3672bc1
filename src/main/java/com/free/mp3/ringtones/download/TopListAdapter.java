/*
 * Supplies the rows of the top-ten song list, one for each map in alist, read by the keys
 * songName, singer, ringId and url. getView fills a row and attaches new listeners for row toggle,
 * play, favourite, download and the close tab, and each of them reaches back to the owning
 * fragment. selectedPosition marks the row whose download panel is drawn open on a redraw, and
 * RowToggleListener changes it.
 */
package com.free.mp3.ringtones.download;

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

import java.util.ArrayList;
import java.util.HashMap;

public final class TopListAdapter extends BaseAdapter {

	/**
	 * Holds the map of the row being drawn; getView sets it on each call.
	 */
	HashMap<String, String> m;
	Context context;
	/**
	 * Kept as given, not copied, so changes the caller makes to the list appear after
	 * notifyDataSetChanged.
	 */
	ArrayList<HashMap<String, String>> alist;

	private int lastPosition;
	/**
	 * -1 means no row is selected, so every panel is drawn closed.
	 */
	int selectedPosition = -1;
	
	final TopListFragment fragment;

	public TopListAdapter(TopListFragment fragment, Context ctx, ArrayList<HashMap<String, String>> aList) {
		this.fragment = fragment;
		m = new HashMap<String, String>();
		context = ctx;
		alist = aList;
	}

	@Override
	public int getCount() {
		return alist.size();
	}

	/**
	 * Returns the position itself, boxed, not the song's map.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Log.d("position", "position=" + position);
		m = null;
		final RowViewHolder holder;
		// Views are looked up only when a new row is inflated; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			Log.d("TopListViewAdapter data", alist.toString() + " / "+ position);
			holder = new RowViewHolder(this);
			LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflate.inflate(R.layout.item, parent, false);

			holder.downloadList = (LinearLayout) convertView.findViewById(R.id.ln_downlist);
			holder.songTitleLayout = (LinearLayout) convertView.findViewById(R.id.ln_songtitle);
			holder.listLayout = (RelativeLayout) convertView.findViewById(R.id.rl_listview);
			holder.tuneCode = (ImageView) convertView.findViewById(R.id.img_tunecode);
			holder.shopping = (ImageView) convertView.findViewById(R.id.img_shopping);
			holder.gift = (ImageView) convertView.findViewById(R.id.img_gift);
			holder.favourite = (ImageView) convertView.findViewById(R.id.img_faviourate);

			// These defaults are set once per inflated row: the gift icon is hidden, the play and
			// download icons are set, the panel starts closed, and the close tab gets the "GONE"
			// tag that CloseTabClickListener needs.
			holder.gift.setVisibility(View.GONE);
			holder.tuneCode.setImageResource(R.drawable.play);

			holder.favourite.setImageResource(R.drawable.download);
			
			holder.downloadList.setVisibility(View.GONE);

			holder.closeTab = (ImageButton) convertView.findViewById(R.id.img_closetab);
			holder.closeTab.setTag("GONE");

			holder.title = (TextView) convertView.findViewById(R.id.firstLine);
			holder.subtitle = (TextView) convertView.findViewById(R.id.secondLine);

			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}

		m = alist.get(position);
		holder.title.setText(m.get("songName"));
		holder.subtitle.setText("Artist: " + m.get("singer"));

		// This is reapplied on every call because a recycled view keeps the panel visibility of
		// the row it showed before. For example, with selectedPosition 3, only position 3 is drawn
		// open.
		if (selectedPosition == position && selectedPosition != -1) {
			holder.downloadList.setVisibility(View.VISIBLE);
		} else {
			holder.downloadList.setVisibility(View.GONE);
		}

		// Queries the database for every row drawn. A favourite gets the unfaviourate icon, and
		// any other song gets the faviourate one.
		if (fragment.database.isFavourite(alist.get(position).get("ringId")))
			holder.shopping.setImageResource(R.drawable.unfaviourate);
		else
			holder.shopping.setImageResource(R.drawable.faviourate);

		// New listeners are created on each call so that they carry this row's position, not the
		// position the recycled view had before.
		holder.listLayout.setOnClickListener(new RowToggleListener(this, holder, position));

		holder.tuneCode.setOnClickListener(new PlaySongListener(this, position));

		holder.shopping.setOnClickListener(new FavouriteClickListener(this, position));

		holder.favourite.setOnClickListener(new DownloadClickListener(this, position));

		holder.closeTab.setOnClickListener(new CloseTabClickListener(this, holder));

		lastPosition = position;
		return convertView;
	}
}
