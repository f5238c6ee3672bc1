package com.free.mp3.ringtones.download;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Adds only the constructor used when a layout file inflates the view, so it can be named as a
 * layout tag.
 */
public class ProgressBarCircular extends ProgressBar {
    public ProgressBarCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
