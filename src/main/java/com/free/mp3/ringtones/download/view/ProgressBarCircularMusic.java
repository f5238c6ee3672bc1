/*
 * ProgressBar subclass with only the XML-inflation constructor, so it can be created from layouts
 * and adds no behaviour of its own.
 */
package com.free.mp3.ringtones.download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ProgressBarCircularMusic extends ProgressBar {
    public ProgressBarCircularMusic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
