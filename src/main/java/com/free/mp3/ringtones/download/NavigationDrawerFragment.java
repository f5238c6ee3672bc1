/*
 * Drawer fragment: a ListView of fixed labels whose taps go to the host activity. The host must
 * implement DrawerItemListener, or the cast in onItemClick fails. It must also call setUp with its
 * DrawerLayout and Toolbar before any tap, because closeDrawer uses drawerLayout without a null
 * check. isDrawerOpen alone tolerates the missing setUp and returns false.
 */
package com.free.mp3.ringtones.download;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The drawer of the main screen. A tap closes the drawer and hands the item's position to the
 * activity's onDrawerItemSelected.
 */
public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The array index is the position given to onDrawerItemSelected: 0 is "Home" and 8 is
     * "Settings". Reordering labels changes what each tap does.
     */
    private String[] drawerItems = {"Home", "HiTunes Store", "Favourite Tunes", "Rate Us", "Copy Tune",
            "Suggest Tune", "My HiTunes", "My Favourites", "Settings"};
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        listView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, drawerItems));
        listView.setOnItemClickListener(this);
        return listView;
    }

    //the toolbar's button opens and closes the drawer
    public void setUp(DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawerLayout = drawerLayout;
        drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
                R.string.app_name, R.string.app_name);
        drawerLayout.addDrawerListener(drawerToggle);
        // syncState sets the toolbar icon to match the drawer's current open or closed state.
        drawerToggle.syncState();
    }

    public boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer is closed before dispatch, so the activity acts with the drawer already
        // closing.
        closeDrawer();
        ((DrawerItemListener) getActivity()).onDrawerItemSelected(position);
    }
}
