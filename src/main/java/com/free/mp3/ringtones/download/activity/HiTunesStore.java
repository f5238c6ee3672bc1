/*
 * Hosts a three-tab ViewPager of tune lists, a search box in the action bar and a paid-call menu
 * item. The title comes from the "gifttune" extra on first launch, or from saved state after
 * recreation. onSaveInstanceState writes that same extra back, so the title survives recreation.
 * Submitting a search opens SearchTuneActivity with the query under "searchkey". Back and home
 * both finish the screen and start MainActivity. Back also resets the static media players of
 * TuneByNameFragment and TuneByGenreFragment so no tab keeps playing.
 */
package com.free.mp3.ringtones.download.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.MainActivity;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.SlidingTabLayout;
import com.free.mp3.ringtones.download.TuneByNameFragment;
import com.free.mp3.ringtones.download.TunePagerAdapter;
import com.free.mp3.ringtones.download.songlist.TuneByGenreFragment;

public class HiTunesStore extends ActionBarActivity implements SearchView.OnQueryTextListener {

    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Handed to TunePagerAdapter in this order as the tab labels.
     */
    private String[] tabTitles = new String[] {
            "Tune by Name",
            "Tune By Genre",
            "Tune By Artist", };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hi_tunes_store);

        String artistname = null;
        // A null saved state means a fresh launch, so the intent extra is read; otherwise the copy
        // stored by onSaveInstanceState is used.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                artistname= null;
            } else {
                artistname= extras.getString("gifttune");
            }
        } else {
            artistname= (String) savedInstanceState.getSerializable("gifttune");
        }


        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        // With no extra, the default store title is shown.
        if (artistname != null) {
            getSupportActionBar().setTitle(artistname);
        } else {
            getSupportActionBar().setTitle(R.string.title_activity_hi_tunes_store);
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);

        TunePagerAdapter tuneAdapter = new TunePagerAdapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(tuneAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setTabColorProvider(new SolidColorProvider(this));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_hi_tunes_store, menu);

        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_calling) {

            // The buttons delegate to StoreDismissListener and ContinueClickListener. With no
            // return here, control goes on through the checks below and ends in the superclass
            // call.
            new AlertDialogWrapper.Builder(this)
                    .setMessage("You will be charged 5 AFN for 15 minutes. ")
                    .setNegativeButton("Cancel", new StoreDismissListener(this))
                    .setPositiveButton("Continue", new ContinueClickListener(this))
                    .show();
        }
        if (id == android.R.id.home) {

            // Home finishes this screen and opens MainActivity, but unlike back it leaves the
            // fragments' players untouched.
            this.finish();

            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);

            applyExitTransition();
        }

        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void applyExitTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }
    @Override
    public boolean onQueryTextSubmit(String s) {

        Intent i = new Intent(this, SearchTuneActivity.class);
        i.putExtra("searchkey", s);
        startActivity(i);
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);

        // Returning false also lets the SearchView run its default action after SearchTuneActivity
        // has been started.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The value is read from the launching intent each time, not from the current title.
        outState.putSerializable("gifttune", getIntent().getStringExtra("gifttune"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Both static players are reset directly, which requires each fragment class to have
        // created its player before back is pressed.
        TuneByNameFragment.mediaPlayer.reset();
        TuneByGenreFragment.mediaPlayer.reset();
        this.finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        applyExitTransition();

    }
}
