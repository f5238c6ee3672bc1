package com.free.mp3.ringtones.download.activity;

import android.content.DialogInterface;

/**
 * "Yes" handler: closes the prompt and records the song name for the result dialog. It then sends
 * the URL prepared by CopyTuneFavouriteClickListener.
 */
final class ConfirmFavouriteListener implements
		DialogInterface.OnClickListener {
	
	final CopyTuneFavouriteClickListener favouriteListener;

	ConfirmFavouriteListener( CopyTuneFavouriteClickListener favouriteClickListener3) {
		this.favouriteListener=favouriteClickListener3;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		favouriteListener.adapter.activity.selectedSongName=favouriteListener.adapter.activity.tuneList.get(favouriteListener.position).get("songName");
		FavouriteTask favouriteTask = new FavouriteTask(favouriteListener.adapter.activity);
		favouriteTask.execute(CopyTuneActivity.favouriteUrl);		
	}
}
