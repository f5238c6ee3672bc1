/*
 * Keeps the attached activity and its application context in fields for subclasses; both are set
 * in onAttach and set to null in onDestroy, so they hold values only between those two callbacks.
 */
package com.free.mp3.ringtones.download;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {

    protected Activity activity; 
    protected Context appContext; 

    @Override 
    public void onAttach(Activity activity) {
        super.onAttach(activity); 
        this.activity=activity; 
        this.appContext=this.activity.getApplicationContext(); 
    } 
    
    @Override
	public void onDestroy() {
		super.onDestroy();
		activity = null; 
		appContext= null; 
   }
}
