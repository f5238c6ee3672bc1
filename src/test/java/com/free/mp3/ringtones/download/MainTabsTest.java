/*
 * Tests the three list tabs of the main screen, which open reaches through the splash screen. tap
 * opens a row's strip before touching one of its buttons, since those buttons sit inside the
 * opened strip. The tests cover strip toggling, playback with the timer, switching tabs releasing
 * the old player, favourites, downloads, and the refusal of a name leading out of the folder or of
 * actions while offline.
 */
package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.free.mp3.ringtones.download.storage.TuneDatabase;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class MainTabsTest extends TuneTest {

    /**
     * MainActivity is built from the splash's next started intent. The idle calls let the splash's
     * posted work and the main screen's first load finish.
     */
    static MainActivity open() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    static TopListFragment tab(MainActivity main, int i) {
        // Uses the tag format FragmentPagerAdapter gives its pages, android:switcher:<pager
        // id>:<index>, so tab i is found without holding a reference.
        return (TopListFragment) main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    //taps a row's view; a view of its strip once the row is opened
    static void tap(TopListFragment tab, int row, int id) {
        // The row itself and its close button are tapped directly. Any other id first taps the row
        // to open its strip.
        if (id != R.id.rl_listview && id != R.id.img_closetab)
            tap(tab, row, R.id.rl_listview);
        click(tab.listView.getChildAt(row).findViewById(id));
    }

    private static int strip(TopListFragment tab, int row) {
        // Reports the visibility of the row's download strip, which is VISIBLE when the row is
        // open.
        return tab.listView.getChildAt(row).findViewById(R.id.ln_downlist).getVisibility();
    }

    @Test
    public void tabsListTheirTunesAndPlayOneTuneWithTimerPauseAndResume() {
        MainActivity main = open();
        TopListFragment today = tab(main, 0);
        assertEquals(Arrays.asList("Across the Fields", "Artist: Lena Hart"), texts(today.listView.getChildAt(0)));
        tap(today, 1, R.id.rl_listview);
        // Opening row 0 after row 1 closes row 1, so only one strip stays open.
        tap(today, 0, R.id.rl_listview);
        assertEquals(View.VISIBLE, strip(today, 0));
        assertEquals(View.GONE, strip(today, 1));
        // The close button toggles the strip by itself: the first tap opens row 2's strip and the
        // second hides it.
        tap(today, 2, R.id.img_closetab);
        assertEquals(View.VISIBLE, strip(today, 2));
        tap(today, 2, R.id.img_closetab);
        assertEquals(View.GONE, strip(today, 2));

        tap(today, 0, R.id.img_tunecode);
        MediaPlayer first = TopListFragment.mediaPlayer;
        assertTrue(first.isPlaying());
        assertEquals(Arrays.asList("Across the Fields", "Movie: Lena Hart", "0:00"), texts(today.playerLayout));
        click(today.tabPlayButton);
        assertFalse(first.isPlaying());
        click(today.tabPlayButton);
        assertTrue(first.isPlaying());
        // 1.2 s of looper time runs the timer's 10 ms ticks, and 1200 ms formats as 0:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("0:01", today.timer.getText().toString());

        tap(today, 0, R.id.img_tunecode);
        // The tab strip's first child holds the tab views, and child 1 is the second tab.
        // Switching tabs pauses the playing tune.
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(1));
        assertFalse(TopListFragment.mediaPlayer.isPlaying());
        TopListFragment latest = tab(main, 1);
        MediaPlayer paused = TopListFragment.mediaPlayer;
        tap(latest, 0, R.id.img_tunecode);
        // Playing in another tab releases the earlier player, leaving it in END, and a new static
        // player replaces it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        assertTrue(TopListFragment.mediaPlayer.isPlaying());
        assertEquals("Always Here", latest.songTitle.getText().toString());
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(2));
        assertEquals(Arrays.asList("Autumn Rain", "Artist: Mira Sol"), texts(tab(main, 2).listView.getChildAt(0)));
    }

    @Test
    public void favouriteAsksAndStoresOnYesOnlyThenGivesTheNotice() {
        TopListFragment today = tab(open(), 0);
        tap(today, 0, R.id.img_shopping);
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative answer stores nothing.
        assertFalse(today.database.isFavourite("1011"));
        tap(today, 0, R.id.img_shopping);
        assertEquals("You want to add this tune in your favourite List..?", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(today.database.isFavourite("1011"));
        ImageView icon = (ImageView) today.listView.getChildAt(0).findViewById(R.id.img_shopping);
        // After the tune is stored, the row's icon changes, and a second tap shows the
        // already-listed message instead of asking.
        assertEquals(R.drawable.unfaviourate, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        assertEquals("This Song is already is in your favourite list", message());
    }

    @Test
    public void downloadSavesTheWavOnceAndPlayThenUsesIt() {
        TopListFragment today = tab(open(), 0);
        tap(today, 0, R.id.img_faviourate);
        // The file is saved in the tab's folder as the tune title plus .wav.
        File saved = new File(today.tuneDir, "Across the Fields.wav");
        assertTrue(saved.length() > 0);
        assertEquals("Download Progress...", today.progressDialog.getTitleView().getText().toString());
        assertFalse(today.progressDialog.isShowing());
        // A second download of the same title only shows a toast.
        tap(today, 0, R.id.img_faviourate);
        assertEquals("Song is already Exist", ShadowToast.getTextOfLatestToast());

        // After the file is registered with playable, play uses the saved path as its data source
        // instead of the server.
        playable(saved.getAbsolutePath());
        tap(today, 0, R.id.img_tunecode);
        assertEquals(DataSource.toDataSource(saved.getAbsolutePath()), shadowOf(TopListFragment.mediaPlayer).getDataSource());
        assertTrue(TopListFragment.mediaPlayer.isPlaying());
    }

    @Test
    public void downloadRefusesANameLeadingOutOfItsFolderAndWantsTheNetwork() {
        TuneDatabase database = new TuneDatabase(RuntimeEnvironment.getApplication());
        database.openDatabase();
        // A name of ../x would resolve to x.wav one level above tuneDir, so the test checks that
        // nothing appears there.
        TuneDatabase.insertDailyTune("1099", "../x", "Nobody", server + "/1099.wav");
        database.closeDatabase();
        TopListFragment today = tab(open(), 0);
        tap(today, 0, R.id.img_faviourate);
        assertEquals("Song can not be downloaded", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(today.tuneDir.getParentFile(), "x.wav").exists());

        noNetwork();
        // Here row 1 is Across the Fields, because the inserted tune takes row 0. Offline, the
        // download shows the connection dialog and writes no file.
        tap(today, 1, R.id.img_faviourate);
        assertEquals("Please check your internet connection and try again.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(today.tuneDir, "Across the Fields.wav").exists());
        // Play while offline shows a connect message and leaves the player stopped.
        tap(today, 1, R.id.img_tunecode);
        assertEquals("Please connect to the internet...", message());
        assertFalse(TopListFragment.mediaPlayer.isPlaying());
    }
}
