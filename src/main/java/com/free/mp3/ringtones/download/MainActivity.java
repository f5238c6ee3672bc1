/*
 * Main screen: a toolbar with search, a navigation drawer and three tabbed tune lists held in a
 * ViewPager. onCreate attaches the drawer to the toolbar, binds TuneStorePagerAdapter with the tab
 * titles to the pager and tab strip, and registers a repeating daily alarm. Drawer picks arrive in
 * onDrawerItemSelected, which mostly finishes this activity and starts another, or shows a rating
 * dialog in place. Back first closes an open drawer; otherwise two presses within 3.5 s are needed
 * to exit, and on exit the static players of the three list fragments are reset.
 */
package com.free.mp3.ringtones.download;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.Toast;

import com.free.mp3.ringtones.download.activity.CopyTuneActivity;
import com.free.mp3.ringtones.download.activity.HiTunesStore;
import com.free.mp3.ringtones.download.activity.SearchTuneActivity;
import com.free.mp3.ringtones.download.activity.SuggestTune;

import java.util.Calendar;

public class MainActivity extends ActionBarActivity implements SearchView.OnQueryTextListener, DrawerItemListener {
    /**
     * Titles of the three tabs, handed to TuneStorePagerAdapter.
     */
    private String[] tabTitles = {"Today Tune","Latest Tunes","Top 20 Tunes"};
    ListView listView;
    ViewPager viewPager;
    ProgressBarCircular progressBar;
    /**
     * Set by the first back press and cleared by a Runnable posted 3500 ms later.
     */
    private boolean backPressedOnce;
    private Toolbar toolbar;
    private NavigationDrawerFragment drawerFragment;
    SlidingTabLayout tabLayout;
    SearchView searchView;
    Dialog ratingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        listView = (ListView) findViewById(R.id.listview);
        progressBar = (ProgressBarCircular) findViewById(R.id.progress);

        //tool bar
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.drawable.rotate_icon);

        //navigation drawer
        drawerFragment = (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.fragment_drawer);
        // The drawer is set up with the toolbar that was just installed as the action bar.
        drawerFragment.setUp((DrawerLayout) findViewById(R.id.drawer), toolbar);


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);


        TuneStorePagerAdapter adapter =  new TuneStorePagerAdapter(getSupportFragmentManager(), tabTitles);
        viewPager.setAdapter(adapter);
        // The pager gets its adapter before the tab strip is attached to it, then colours and the
        // tab listener are added.
        tabLayout.setViewPager(viewPager);
        tabLayout.setTabColorProvider(new TuneStoreColorProvider(this));
        tabLayout.setTabListener(new TabListener(this));


        //notification
        Calendar calendar = Calendar.getInstance();

        // Only hour, minute and second are set, so the trigger is today at 00:51:00 local time,
        // keeping the current milliseconds.
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,51);
        calendar.set(Calendar.SECOND, 0);

        Intent intent = new Intent(this, NotificationPublisher.class);
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, so each
        // start re-registers the same alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP with INTERVAL_DAY repeats every 24 hours from the trigger time and may wake
        // the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        SearchManager searchManager =(SearchManager)getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView)menu.findItem(R.id.menu_search).getActionView();

        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true right away keeps super from also handling the settings item.
            startActivity(new Intent(this,SettingActivity.class));
           playEnterTransition();
            return true;
        }

        if(id==R.id.action_calling){

            // On this screen the calling item opens a share chooser with fixed subject and text;
            // it then falls through to super.
            Intent shareIntent=new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Free Mp3 Ringtones");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I am using this awesome app for download and play mp3 ringtones,You would get latest and daily new tune in your mobile. If you wants Free mp3 ringtones, then why waiting just click here. ");
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        }

        return super.onOptionsItemSelected(item);
    }


    //playEnterTransition
    private void playEnterTransition(){
        overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }

    //navigation drawer listener
    @Override
    public final void onDrawerItemSelected(int position) {


        // Positions 1 to 8 map to the screens below, with 2 and 7 both opening favourites and 3
        // showing the rating dialog; any other position does nothing. Each navigation case calls
        // finish() first, so this activity is not left on the back stack.
        switch (position) {
            case 1:
                finish();
                startActivity(new Intent(this, HiTunesStore.class));
                playEnterTransition();
                break;

            case 2:
            finish();
            startActivity(new Intent(this, FavouriteActivity.class));
            playEnterTransition();
            break;

            case 3:
                // A new dialog is built on every pick and replaces the previous ratingDialog
                // reference.
                ratingDialog = new Dialog(this);
                ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ratingDialog.setContentView(R.layout.custom_dialog_rating_bar);

                final RatingBar ratingBar = (RatingBar) ratingDialog.findViewById(R.id.ratingBar);
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, ratingBar));

                Button r = (Button) ratingDialog.findViewById(R.id.rateusButton);
                r.setOnClickListener(new RateUsClickListener(this, ratingBar));
                Button c = (Button) ratingDialog.findViewById(R.id.cancelButton);
                c.setOnClickListener(new CancelRateListener(this));
                try {
                    // Back presses and touches outside the dialog do not dismiss it.
                    ratingDialog.setCancelable(false);
                    ratingDialog.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The dialog was just created, so the check passes; any exception from show()
                    // is swallowed.
                    if (!ratingDialog.isShowing()) {
                        ratingDialog.show();
                    }
                } catch (Exception ignored) {
                }

                break;
            case 4:
                finish();
                startActivity(new Intent(this, CopyTuneActivity.class));
                playEnterTransition();
                break;

            case 5:
                finish();
                startActivity(new Intent(this, SuggestTune.class));
                playEnterTransition();
                break;

            case 6:
                finish();
                startActivity(new Intent(this, MyHiTunesActivity.class));
                playEnterTransition();
                break;

            case 7:
                finish();
                startActivity(new Intent(this, FavouriteActivity.class));
                playEnterTransition();
                break;

            case 8:
                finish();
                startActivity(new Intent(this, SettingActivity.class));
                playEnterTransition();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected void onStop() {

        super.onStop();


    }
    @Override
    public void onBackPressed() {
        // An open drawer takes the back press, so it never counts toward the double-press exit.
        if (drawerFragment.isDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            if (backPressedOnce) {
                // The second press within the window finishes normally, then the custom animation
                // and the player resets follow.
                super.onBackPressed();
                overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);

                //reset the players of all fragments
                SongListFragment.mediaPlayer.reset();
                TopListFragment.mediaPlayer.reset();
                RingtoneFragment.mediaPlayer.reset();

            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please Press again", Toast.LENGTH_LONG).show();
                // the second press must come while the notice shows
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Once the 3500 ms pass, a later press starts the cycle again with a new
                        // toast.
                        backPressedOnce = false;
                    }
                }, 3500);
            }
        }
    }

    //search view on query text submit
    @Override
    public boolean onQueryTextSubmit(String query) {

        // Same hand-off as elsewhere: the query goes to SearchTuneActivity as the "searchkey"
        // extra, with the enter animation applied.
        Intent intent=new Intent(this, SearchTuneActivity.class);
        intent.putExtra("searchkey",query);
        startActivity(intent);
        playEnterTransition();
        return false;
    }



    //search view on query text change
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public void onResume(){
        super.onResume();

    }


}
