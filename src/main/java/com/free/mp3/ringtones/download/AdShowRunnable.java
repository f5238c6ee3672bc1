/*
 * Shows the top-list fragment's interstitial ad when run. It reaches the fragment through the
 * listener chain and does nothing if the ad has not finished loading.
 */
package com.free.mp3.ringtones.download;

final class AdShowRunnable implements Runnable {
	
	final AdLoadedListener adListener;
	AdShowRunnable(AdLoadedListener adListener){
		this.adListener = adListener;
		
	}
	
    @Override
    public void run() {
        TopListFragment fragment = adListener.completionListener.playListener.adapter.fragment;
		if (fragment.interstitial.isLoaded()) {
    	    	fragment.interstitial.show();
			} 
    }
}
