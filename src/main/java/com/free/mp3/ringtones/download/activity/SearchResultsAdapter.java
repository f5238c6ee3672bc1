/*
 * Supplies the search result rows. Each row shows songName and singer from items, sets its
 * favourite icon from activity.database, and wires its preview, favourite, gift, download and
 * expand controls to listeners that hold this adapter and the row position. selectedPosition picks
 * the one row whose content panel is shown; every other row's panel is hidden on bind. Views are
 * reused through a TuneViewHolder kept as the row's tag.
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

public final class SearchResultsAdapter extends BaseAdapter {

	Context context;
	
	ArrayList<HashMap<String, String>> items;
	HashMap<String, String> currentItem = new HashMap<String, String>();
	/**
	 * -1 means no row is expanded, so every bound row hides its content panel.
	 */
	int selectedPosition = -1;

	final SearchTuneActivity activity;
	public SearchResultsAdapter(SearchTuneActivity activity,Context context,
			ArrayList<HashMap<String, String>> list2) {
		this.activity=activity;
		this.context = context;
		this.items = list2;
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View item, ViewGroup parent) {
		Log.d("position", "position="+position);
		currentItem = null;
		final TuneViewHolder holder;
		
		if (item == null) 
		{
			Log.d("TopListViewAdapter data", items.toString()+" / "+position);
			holder = new TuneViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			item = inflater.inflate(R.layout.itemdetails, parent, false);
			holder.contentLayout = (LinearLayout) item.findViewById(R.id.ln_downlist);
			holder.detailsLayout = (LinearLayout) item.findViewById(R.id.ln_songtitle);
			holder.playerLayout = (RelativeLayout) item.findViewById(R.id.rl_listview);
			holder.coverImage = (ImageView) item.findViewById(R.id.img_tunecode);
			holder.playImage = (ImageView) item.findViewById(R.id.img_shopping);
			holder.pauseImage = (ImageView) item.findViewById(R.id.img_gift);
			holder.downloadImage = (ImageView) item.findViewById(R.id.img_faviourate);
			// The gift control (pauseImage) starts hidden, and coverImage shows the play icon that
			// PreviewClickListener handles.
			holder.pauseImage.setVisibility(View.GONE);
			holder.coverImage.setImageResource(R.drawable.play);
			holder.downloadImage.setImageResource(R.drawable.download);
			holder.titleText = (TextView) item.findViewById(R.id.firstLine);
			holder.descriptionText = (TextView) item.findViewById(R.id.secondLine);
			item.setTag(holder);
		} 
		else 
		{
			holder = (TuneViewHolder) item.getTag();
		}
		
		currentItem = items.get(position);
		
		// This runs on every bind, so searchTerm ends up holding the song name of the last row
		// bound, which need not be the row the user acts on.
		activity.searchTerm = activity.tuneList.get(position).get("songName");
		
		holder.titleText.setText(currentItem.get("songName")); 
		holder.descriptionText.setText("Artist: "+currentItem.get("singer")); 
		
		// Both branches set visibility because a recycled view may still show the panel from its
		// previous row.
		if(selectedPosition == position  && selectedPosition!=-1){
			holder.contentLayout.setVisibility(View.VISIBLE);
		}else{
			holder.contentLayout.setVisibility(View.GONE);
		}
		
		// The favourite state is looked up on each bind, so the icon follows the database whenever
		// rows are redrawn. A favourite shows the unfaviourate drawable.
		if(activity.database.isFavourite(items.get(position).get("ringId"))){
			holder.playImage.setImageResource(R.drawable.unfaviourate);
		}else{
			holder.playImage.setImageResource(R.drawable.faviourate);
		}
		
		// New listeners on each bind tie a recycled view to its current position and holder.
		holder.playerLayout.setOnClickListener(new ToggleDetailsListener(this,holder,position));
		
		holder.playImage.setOnClickListener(new FavouriteClickListener(this,position));	
		
		holder.coverImage.setOnClickListener(new PreviewClickListener(this,position));
			
		holder.pauseImage.setOnClickListener(new GiftClickListener(this,position));		
		holder.downloadImage.setOnClickListener(new DownloadClickListener(this,position));
			
		lastPosition=position;
		return item;
	}

	private int lastPosition;
	
	
}
