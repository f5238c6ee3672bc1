/*
 * Supplies the rows of the artist tune list from maps that hold toneCode and ToneName. getView
 * reuses row views through ViewHolder and fills in the name and artist. It shows the download area
 * only on selectedPosition and picks the favourite icon from the database. It also attaches fresh
 * click listeners for toggling details, playing, favouriting and downloading.
 */
package com.free.mp3.ringtones.download.activity;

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

import com.free.mp3.ringtones.download.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class TuneAdapter extends BaseAdapter
{

	/**
	 * -1 means no row is expanded; getView shows downloadLayout only for the row whose position
	 * equals this.
	 */
	int selectedPosition = -1;
	Context context;
	HashMap<String, String> selectedTune = new HashMap();
	ArrayList<HashMap<String, String>> tuneList;
	final TuneByArtistActivity activity;

	public TuneAdapter(TuneByArtistActivity activity, Context context, ArrayList tuneList)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.tuneList = tuneList;
	}

	@Override
	public final int getCount()
	{
		return tuneList.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// getItem and getItemId both return the position, not the row's map.
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		Log.d("position", "position=" + position);
		selectedTune = null;
		ViewHolder holder;
		// A new row view is inflated and its child views are looked up once, then stored in the
		// tag; a recycled view reuses that holder, and the icon images set here stay for the
		// view's life.
		if (view == null)
		{
			Log.d("TopListViewAdapter data", tuneList.toString() + " / " + position);
			holder = new ViewHolder(this);
			view = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.itemdetails, parent, false);
			holder.tuneCodeIcon = (ImageView)view.findViewById(R.id.img_tunecode);
			holder.shoppingIcon = (ImageView)view.findViewById(R.id.img_shopping);
			holder.giftIcon = (ImageView)view.findViewById(R.id.img_gift);
			holder.favouriteIcon = (ImageView)view.findViewById(R.id.img_faviourate);
			holder.songTitleLayout = (LinearLayout)view.findViewById(R.id.ln_songtitle);
			holder.itemLayout = (RelativeLayout)view.findViewById(R.id.rl_listview);
			holder.downloadLayout = (LinearLayout)view.findViewById(R.id.ln_downlist);
			// The gift icon is hidden on every row.
			holder.giftIcon.setVisibility(View.GONE);
			holder.tuneCodeIcon.setImageResource(R.drawable.play);
			holder.favouriteIcon.setImageResource(R.drawable.download);
			holder.firstLine = (TextView)view.findViewById(R.id.firstLine);
			holder.secondLine = (TextView)view.findViewById(R.id.secondLine);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)view.getTag();
		}
		try
		{
			selectedTune = tuneList.get(position);
			// songName is overwritten on every row bound, so it holds the code of the row drawn
			// last.
			activity.songName = selectedTune.get("toneCode");
			holder.firstLine.setText(selectedTune.get("ToneName"));
			holder.secondLine.setText("Artist: " + activity.artistName);
			if (selectedPosition == position && selectedPosition != -1)
			{
				holder.downloadLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.downloadLayout.setVisibility(View.GONE);
			}
			// The icon follows the database: a stored favourite shows the unfaviourate image, any
			// other tune the faviourate image.
			if (activity.database.isFavourite(tuneList.get(position).get("toneCode")))
			{
				holder.shoppingIcon.setImageResource(R.drawable.unfaviourate);
			}
			else
			{
				holder.shoppingIcon.setImageResource(R.drawable.faviourate);
			}
			// Listeners are created anew on each bind because a recycled view may now show another
			// position.
			holder.itemLayout.setOnClickListener(new ArtistToggleDetailsListener(this, holder, position));
			holder.tuneCodeIcon.setOnClickListener(new PlayClickListener(this, position));
			holder.shoppingIcon.setOnClickListener(new ArtistFavouriteClickListener(this, position));
			holder.favouriteIcon.setOnClickListener(new ArtistDownloadClickListener(this, position));
			return view;

		}
		catch (Exception e)
		{
			// Any failure while binding, such as a position past the list end, is printed and the
			// view is returned partly filled.
			e.printStackTrace();
		}
		return view;
	}


}
