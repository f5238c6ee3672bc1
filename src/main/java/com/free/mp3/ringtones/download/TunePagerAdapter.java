/*
 * Supplies the three tune tabs to a ViewPager: by name, by genre and by artist. Each page is
 * created on demand with arguments carrying a tab label and a color resource id. Page titles come
 * from the array passed in.
 */
package com.free.mp3.ringtones.download;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.free.mp3.ringtones.download.songlist.TuneByGenreFragment;
import com.free.mp3.ringtones.download.TuneSections.TuneByArtistFragment;

public final class TunePagerAdapter extends FragmentPagerAdapter {

	/**
	 * Indexed by page position, so it needs at least pageCount entries or getPageTitle throws.
	 */
	private String titles[];
	final int pageCount = 3;

	public TunePagerAdapter(FragmentManager fm, String[] titles) {
		super(fm);
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		int sectionNumber = position;
		Fragment fragment = null;
		Bundle bundle = new Bundle();
		switch (sectionNumber) {

		case 0:
			bundle.putString("tab", "Tune By Name");
			bundle.putInt("color", R.color.primary_dark_material_dark);
			fragment = new TuneByNameFragment();
			fragment.setArguments(bundle);

			break;
		case 1:
			bundle.putString("tab", "Tune By Genre");
			bundle.putInt("color", R.color.primary_dark_material_dark);
			// PlayClickListener pauses this tab's static player.
			fragment = new TuneByGenreFragment();
			fragment.setArguments(bundle);
			break;
		case 2:
			bundle.putString("tab", "Tune By Artist");
			bundle.putInt("color", R.color.primary_dark_material_dark);
			fragment = new TuneByArtistFragment();
			fragment.setArguments(bundle);
			break;

		}
		// Positions outside 0 to 2 return null; getCount keeps the pager inside that range.
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public int getCount() {
		return pageCount;
	}
}
