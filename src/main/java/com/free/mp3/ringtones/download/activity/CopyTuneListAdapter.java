/*
 * Supplies the rows of the copy-tune list. Each row shows one map from items (songName and singer)
 * and wires its icons to click listeners that hold this adapter and the row position. Views are
 * reused through a CopyTuneViewHolder kept as the row's tag. Each bound row slides into place with
 * an animation whose direction depends on the position bound before it. The listeners index the
 * activity's tuneList rather than items, so positions here must match tuneList.
 */
package com.free.mp3.ringtones.download.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.mp3.ringtones.download.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class CopyTuneListAdapter extends BaseAdapter{

	Context context;
	
	ArrayList<HashMap<String, String>> items;
	HashMap<String, String> currentItem = new HashMap<String, String>();

	final CopyTuneActivity activity;
	public CopyTuneListAdapter(CopyTuneActivity copyTuneActivity,
			Context context, ArrayList<HashMap<String, String>> list2) {
		activity = copyTuneActivity;
		this.context = context;
		this.items = list2;
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position itself, not the row's map, so code that needs the data must index
	 * items.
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
	public View getView(int position, View item, ViewGroup parent) {
		Log.d("position", "position="+position);
		currentItem = null;
		CopyTuneViewHolder holder;
		
		// A null item means there is no recycled view: inflate R.layout.item and cache its
		// children in a new holder. Otherwise the stored holder is reused, so findViewById runs
		// only once per view.
		if (item == null) 
		{
			Log.d("TopListViewAdapter data", items.toString()+" / "+position);
			holder = new CopyTuneViewHolder(this);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			item = inflater.inflate(R.layout.item, parent, false);
			holder.downloadLayout = (LinearLayout) item.findViewById(R.id.ln_downlist);
			holder.songTitleLayout = (LinearLayout) item.findViewById(R.id.ln_songtitle);
			holder.tuneCodeIcon = (ImageView) item.findViewById(R.id.img_tunecode);
			holder.shoppingIcon = (ImageView) item.findViewById(R.id.img_shopping);
			holder.giftIcon = (ImageView) item.findViewById(R.id.img_gift);
			holder.favouriteIcon = (ImageView) item.findViewById(R.id.img_faviourate);
			holder.closeButton = (ImageButton) item.findViewById(R.id.img_closetab);
			// Each new row starts with its download panel collapsed; CopyTuneToggleDetailsListener reads
			// and flips this tag.
			holder.closeButton.setTag("GONE");
			holder.firstLineText = (TextView) item.findViewById(R.id.firstLine);
			holder.secondLineText = (TextView) item.findViewById(R.id.secondLine);
			item.setTag(holder);
		} 
		else 
		{
			holder = (CopyTuneViewHolder) item.getTag();
		}
		
		currentItem = items.get(position);
		
		holder.firstLineText.setText(currentItem.get("songName")); 
		holder.secondLineText.setText("Artist: "+currentItem.get("singer")); 
		
		// Listeners are created on every bind, so a recycled view acts on its current position
		// rather than the one it was first built for.
		holder.songTitleLayout.setOnClickListener(new PlayTuneClickListener(this,position));
		holder.shoppingIcon.setOnClickListener(new BuyToneClickListener(this,position));
		holder.tuneCodeIcon.setOnClickListener(new TuneCodeClickListener(this,position));
		holder.giftIcon.setOnClickListener(new CopyTuneGiftClickListener(this,position));
		holder.favouriteIcon.setOnClickListener(new CopyTuneFavouriteClickListener(this,position));
		holder.closeButton.setOnClickListener(new CopyTuneToggleDetailsListener(this,holder));
		
		// slide in from below when scrolling down, from above when scrolling up
		item.setTranslationY(lastPosition <= position ? 500 : -500);
		item.animate().setInterpolator(new DecelerateInterpolator(1.f)).translationY(0).setDuration(500)
        .setListener(null);
		// With lastPosition 4, binding position 5 starts at +500 and position 3 at -500. The field
		// starts at 0, so the first rows come from below.
		lastPosition=position;	

		return item;
	}

	private int lastPosition;	
	
}
