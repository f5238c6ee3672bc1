/*
 * Refreshes the search screen's playback timer. Each run stores the player's duration, shows its
 * current position formatted by utils.formatDuration, and posts itself again on activity.handler
 * after 100 ms, repeating until it is removed from that handler.
 */
package com.free.mp3.ringtones.download.activity;

final class SearchProgressUpdater implements Runnable {
	
	final SearchTuneActivity activity;

	SearchProgressUpdater(SearchTuneActivity searchTuneActivity) {
		this.activity=searchTuneActivity;
		
	}

    @Override
    public final void run() {

    	activity.duration = activity.mediaPlayer.getDuration();

        long totalDuration = activity.mediaPlayer.getCurrentPosition();

        activity.timerView.setText(""+activity.utils.formatDuration(totalDuration));
    
        // update this thread again after 100 ms
        activity.handler.postDelayed(this, 100);
	}
	
}
