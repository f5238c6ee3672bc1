/*
 * Page listener for MainActivity's tabs; only onPageSelected acts. After the pause, the shown
 * tab's progress loop sees the player stopped and stops re-posting.
 */
package com.free.mp3.ringtones.download;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

/**
 * SlidingTabLayout hands the pager's page changes on to this. The three tabs share one player, so
 * a tab change pauses the tune and every tab's button shows play.
 */
final class TabListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;

	TabListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Icons are changed only when a tune was actually playing.
		if (TopListFragment.mediaPlayer.isPlaying()) {
			TopListFragment.mediaPlayer.pause();
			// the pager holds the views of the shown tab and its neighbours
			for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
				// Null when a pager child has no play button.
				View button = activity.viewPager.getChildAt(i).findViewById(R.id.btn_play);
				if (button != null)
					((ImageButton) button).setImageResource(R.drawable.play);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
