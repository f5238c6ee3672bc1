/*
 * Supplies three store tabs to a ViewPager: song of the day, latest songs and top ten. Each tab is
 * a new fragment with a tab label and a color resource id in its arguments.
 */
package com.free.mp3.ringtones.download;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class TuneStorePagerAdapter extends FragmentPagerAdapter {
	/**
	 * Read by position in getPageTitle, so it must hold at least three titles.
	 */
	private String[] titles;
	final int pageCount;

	public TuneStorePagerAdapter(FragmentManager fm,
			String[] titles) {
		super(fm);
		pageCount = 3;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int i) {
		Bundle bundle = new Bundle();
		Fragment fragment;
		switch (i) {
		case 0:
			bundle.putString("tab", "Song of the Day Fragment");
			bundle.putInt("color", R.color.primary_dark_material_dark);
			fragment = new SongListFragment();
			fragment.setArguments(bundle);
			break;
		case 1:
			bundle.putString("tab", "Latest Songs Fragment");
			bundle.putInt("color", R.color.primary_dark_material_dark);
			fragment = new RingtoneFragment();
			fragment.setArguments(bundle);
			break;
		case 2:
			bundle.putString("tab", "Top 10 Songs Fragment");
			bundle.putInt("color", R.color.primary_dark_material_dark);
			fragment = new TopListFragment();
			fragment.setArguments(bundle);
			break;
		// Any other index yields null; getCount limits the pager to indexes 0 to 2.
		default:
			fragment = null;
			break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int i) {
		return titles[i];
	}

	@Override
	public int getCount() {
		return pageCount;
	}
}
