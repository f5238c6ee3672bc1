/*
 * Feeds the letter strip beside the song list. Each row is a text view showing one letter, wired
 * to a SideIndexClickListener that loads songs for that letter into the fragment.
 */
package com.free.mp3.ringtones.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class SideIndexAdapter extends ArrayAdapter<String> {

	private final Context context;
	final String[] letters;
	final TuneByNameFragment fragment;
	
	public SideIndexAdapter(TuneByNameFragment fragment, Context context, String[] letters) {
		super(context, R.layout.side_index_item, letters);
		this.fragment = fragment;
		this.context = context;
		this.letters = letters;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so a new row is inflated on every call, and each call attaches a
		// new click listener for its position.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.side_index_item, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.side_list_item);
		textView.setText(letters[position]);

		textView.setOnClickListener(new SideIndexClickListener(this, position));
		return rowView;
	}

}
