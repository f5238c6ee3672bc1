/*
 * SlidingTabLayout asks for this colour each time it marks a page index as selected.
 */
package com.free.mp3.ringtones.download;

//the colour that marks the selected tab
public interface ColorProvider {
    int getColor(int position);
}
