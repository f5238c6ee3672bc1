/*
 * Shows the host fragment's interstitial ad only if it has finished loading;
 * InterstitialAdListener posts this task two seconds after the load.
 */
package com.free.mp3.ringtones.download;

final class AdShowTask implements Runnable {
	final InterstitialAdListener adListener;

	AdShowTask(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	@Override
	public void run() {
		TuneByNameFragment fragment = adListener.completion.playClick.adapter.host;
		if (fragment.interstitial.isLoaded())
			fragment.interstitial.show();
	}
}
