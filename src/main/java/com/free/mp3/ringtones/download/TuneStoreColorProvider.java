/*
 * Answers every color request with Color.GREEN, whatever index is passed; the activity it holds is
 * not consulted.
 */
package com.free.mp3.ringtones.download;

import android.graphics.Color;

final class TuneStoreColorProvider implements ColorProvider {
	final MainActivity activity;

	TuneStoreColorProvider(MainActivity tunestoresactivity) {
		activity = tunestoresactivity;
	}

	@Override
	public int getColor(int i) {
		return Color.GREEN;
	}
}
