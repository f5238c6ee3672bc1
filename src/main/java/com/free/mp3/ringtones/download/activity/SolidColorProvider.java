/*
 * ColorProvider that returns Color.BLUE for every index; the HiTunesStore it holds does not change
 * the result.
 */
package com.free.mp3.ringtones.download.activity;

import android.graphics.Color;

import com.free.mp3.ringtones.download.ColorProvider;

final class SolidColorProvider implements ColorProvider {
	
	final HiTunesStore store;
	SolidColorProvider(HiTunesStore hiTunesStore) {
		this.store=hiTunesStore;
	}

    @Override
    public final int getColor(int idx) {
        return Color.BLUE;
    }
}
