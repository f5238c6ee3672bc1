/*
 * Handles a tap on a row's favourite icon by asking the fragment's database whether the song's
 * ringId is already a favourite. If it is, an OK-only notice is shown. Otherwise a Yes/No dialog
 * appears, and its Yes handler, FavouriteConfirmListener, does the insert using this listener's
 * adapter and position.
 */
package com.free.mp3.ringtones.download;

import android.view.View;

final class FavouriteClickListener implements View.OnClickListener {
	
	final TopListAdapter adapter;
	final int position;
	FavouriteClickListener(TopListAdapter adapter, int position){
		this.adapter = adapter;
		this.position =position;
	}
	@Override
	public void onClick(View v) {

		if (adapter.fragment.database.isFavourite(adapter.fragment.songList.get(position).get("ringId"))) {
			
			new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(adapter.fragment.getActivity())
					.setMessage("This Song is already is in your favourite list")
					.setNegativeButton("OK", new AlreadyFavDismissListener(this)).show();
		} else {
			new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(adapter.fragment.getActivity())
					.setMessage("You want to add this tune in your favourite List..?")
					.setNegativeButton("No", new FavouriteCancelListener(this))
					.setPositiveButton("Yes", new FavouriteConfirmListener(this)).show();
		}

	}

}
