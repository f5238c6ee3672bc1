/*
 * Tests the main screen's toolbar and drawer. It covers the search box opening the search screen
 * on three screens, the share chooser, the drawer entries and Copy Tune, the rate-us dialog, and
 * the back sequence. The drawer helpers advance the main looper and draw a frame, because the
 * drawer's slide only moves on as time passes and frames are drawn.
 */
package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SearchView;

import com.free.mp3.ringtones.download.activity.CopyTuneActivity;
import com.free.mp3.ringtones.download.activity.SearchTuneActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends TuneTest {

    /**
     * Returns the drawer once it has been opened and a frame has advanced, so callers can assert
     * its state.
     */
    private static DrawerLayout openDrawer(MainActivity main) {
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer);
        drawer.openDrawer(GravityCompat.START);
        frame(main);
        return drawer;
    }

    //a drawn frame, which moves the drawer's slide on
    private static void frame(MainActivity main) {
        // One second of looper time, then a software draw into a 480x800 bitmap, lets the drawer's
        // animation reach its end. idle then runs whatever that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
        idle();
    }

    /**
     * Clicks the list's visible child at that index, using item as both position and id. The row
     * must therefore already be laid out, or getChildAt returns null.
     */
    static void pick(MainActivity main, int item) {
        ListView list = (ListView) main.findViewById(R.id.fragment_drawer);
        list.performItemClick(list.getChildAt(item), item, item);
        idle();
    }

    @Test
    public void oneTapOnTheSearchIconShowsTheBoxWhoseQueryOpensTheSearchScreen() {
        // The same check runs on the main screen, the store and favourites, because each has its
        // own toolbar menu.
        for (AppCompatActivity screen : new AppCompatActivity[] {MainTabsTest.open(), TuneByNameTest.openStore(),
                Robolectric.buildActivity(FavouriteActivity.class).setup().get()}) {
            SearchView box = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar_actionbar)).getMenu()
                    .findItem(R.id.menu_search).getActionView();
            // The framework's search_button and search_src_text ids are looked up by name because
            // they are not in the app's R class.
            click(box.findViewById(screen.getResources().getIdentifier("search_button", "id", "android")));
            assertTrue(box.findViewById(screen.getResources().getIdentifier("search_src_text", "id", "android")).isShown());
            // Passing true submits the query, which is expected to start the search screen with
            // the text under searchkey.
            box.setQuery("Amber", true);
            Intent search = shadowOf(screen).getNextStartedActivity();
            assertEquals(SearchTuneActivity.class.getName(), search.getComponent().getClassName());
            assertEquals("Amber", search.getStringExtra("searchkey"));
        }
    }

    @Test
    public void shareOpensAChooserForTheShareText() {
        MainActivity main = MainTabsTest.open();
        ((Toolbar) main.findViewById(R.id.toolbar_actionbar)).getMenu().performIdentifierAction(R.id.action_calling, 0);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the start of the share text is fixed.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hi, I am using this awesome app"));
    }

    @Test
    public void drawerListsItsItemsAndCopyTuneOpensItsScreen() {
        MainActivity main = MainTabsTest.open();
        DrawerLayout drawer = openDrawer(main);
        assertEquals(Arrays.asList("Home", "HiTunes Store", "Favourite Tunes", "Rate Us", "Copy Tune", "Suggest Tune",
                "My HiTunes", "My Favourites", "Settings"), texts(main.findViewById(R.id.fragment_drawer)));
        // Index 4 is Copy Tune in the list asserted above. Picking it closes the drawer, finishes
        // main and starts CopyTuneActivity.
        pick(main, 4);
        frame(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(main.isFinishing());
        assertEquals(CopyTuneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateUsShowsTheStarsAndOpensTheStorePageOrCancels() {
        MainActivity main = MainTabsTest.open();
        pick(main, 3);
        ((RatingBar) main.ratingDialog.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("You rated 4 stars", ShadowToast.getTextOfLatestToast());
        click(main.ratingDialog.findViewById(R.id.rateusButton));
        assertFalse(main.ratingDialog.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        pick(main, 3);
        // The dialog is reopened, and Cancel dismisses it without starting the store page.
        click(main.ratingDialog.findViewById(R.id.cancelButton));
        assertFalse(main.ratingDialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backClosesTheDrawerThenWarnsThenLeavesAndResetsThePlayers() {
        MainActivity main = MainTabsTest.open();
        // A tune is started first, so the final back can be shown to reset the static player to
        // IDLE.
        MainTabsTest.tap(MainTabsTest.tab(main, 0), 0, R.id.img_tunecode);
        DrawerLayout drawer = openDrawer(main);
        // The first back only closes the drawer and shows no toast. The second warns and keeps the
        // screen; the third finishes it.
        main.onBackPressed();
        frame(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertEquals("Please Press again", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(TopListFragment.mediaPlayer).getState());
    }
}
