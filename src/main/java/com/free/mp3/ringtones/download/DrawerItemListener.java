/*
 * NavigationDrawerFragment casts its host activity to this type and passes the tapped row index.
 */
package com.free.mp3.ringtones.download;

public interface DrawerItemListener {
    void onDrawerItemSelected(int position);
}
