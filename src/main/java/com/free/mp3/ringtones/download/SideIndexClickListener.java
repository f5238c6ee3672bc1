/*
 * Loads the songs for the tapped letter. It shows the shared progress dialog and starts a
 * LoadTonesTask for the fragment with that letter as its only argument.
 */
package com.free.mp3.ringtones.download;

import android.view.View;

final class SideIndexClickListener implements View.OnClickListener {
	
	final SideIndexAdapter adapter;
	final int letterIndex;
	SideIndexClickListener(SideIndexAdapter adapter, int position) {
		this.adapter = adapter;
		this.letterIndex = position;
	}
	
	@Override
	public void onClick(View v) {
		String alpha = adapter.letters[letterIndex];
		ProgressHelper.show(adapter.fragment.getActivity());
		new LoadTonesTask(adapter.fragment, (byte) 0).execute(new String[] { alpha });
	}

}
