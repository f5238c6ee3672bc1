/*
 * Tests the Tune by Name tab of HiTunesStore against the tone server that TuneTest starts: listing
 * tunes by letter, previewing them, marking favourites, downloading into tuneDir and refusing
 * names that lead out of it. openStore builds the store and idles so the first letter's tunes are
 * loaded. page taps a tab and then looks up its fragment by the pager's tag, and strip taps a row
 * so its button strip opens. The media players are static fields on TuneByNameFragment and
 * TuneByGenreFragment, so one test can check that starting one player pauses the other.
 */
package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.free.mp3.ringtones.download.activity.HiTunesStore;
import com.free.mp3.ringtones.download.songlist.TuneByGenreFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class TuneByNameTest extends TuneTest {
    private HiTunesStore store;
    private TuneByNameFragment tab;

    //the store as the drawer opens it, on its Tune by Name tab
    public static HiTunesStore openStore() {
        HiTunesStore store = Robolectric.buildActivity(HiTunesStore.class,
                new Intent(RuntimeEnvironment.getApplication(), HiTunesStore.class)).setup().get();
        // Setup leaves the first letter's results queued; idling lets them fill songList before
        // any test reads it.
        idle();
        return store;
    }

    //the store's page, its tab tapped
    public static Fragment page(HiTunesStore store, int page) {
        click(((ViewGroup) ((ViewGroup) store.findViewById(R.id.sliding_tabs)).getChildAt(0)).getChildAt(page));
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each page
        // fragment; the tap before it selects that page in the pager.
        return store.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
    }

    private void open() {
        store = openStore();
        tab = (TuneByNameFragment) page(store, 0);
    }

    //the row's strip, opened
    private View strip(int position) {
        // getChildAt indexes visible rows, not adapter positions; the two match only while the
        // list has not scrolled.
        click(tab.songList.getChildAt(position).findViewById(R.id.rl_listview));
        return tab.songList.getChildAt(position);
    }

    //a stream of the tune that lasts five seconds
    public static void fiveSeconds(String code) {
        // MediaInfo(5000, 0) gives a 5000 ms duration and no preparation delay, replacing the 1000
        // ms entry that TuneTest registers for each served tune.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/" + code + ".wav"), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    public static void later(long ms) {
        // idleFor moves the paused looper's clock forward and runs every task due by then, so
        // delayed timer updates fire in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    //the progress that the bar in a view shows, -1 for none
    public static int progress(View view) {
        // Keeps the highest progress of any ProgressBar in the tree, so a bar nested deep in a
        // dialog's decor view still counts; -1 remains only when the tree has no bar.
        int progress = view instanceof ProgressBar ? ((ProgressBar) view).getProgress() : -1;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            progress = Math.max(progress, progress(((ViewGroup) view).getChildAt(i)));
        }
        return progress;
    }

    @Test
    public void letterLoadsItsTunesAndARowPlaysPausingTheGenrePlayer() {
        open();
        assertEquals(Arrays.asList("Tune by Name", "Tune By Genre", "Tune By Artist"), texts(store.findViewById(R.id.sliding_tabs)));
        assertEquals(Arrays.asList("Autumn Rain", "Artist: Mira Sol", "Amber Sky", "Artist: Mira Sol",
                "Across the Fields", "Artist: Lena Hart", "Always Here", "Artist: Kai Moreno"), texts(tab.songList));
        // Taps the second letter: ProgressHelper.progressDialog shows while its tunes load and is
        // null again once idle delivers them.
        tab.alphaList.getChildAt(1).findViewById(R.id.side_list_item).performClick();
        assertTrue(ProgressHelper.progressDialog.isShowing());
        idle();
        assertNull(ProgressHelper.progressDialog);
        assertEquals(Arrays.asList("Blue Harbour", "Artist: The Lanterns"), texts(tab.songList));

        // Starts the genre page's first row so the test can check below that playing from this tab
        // pauses it.
        View genreRow = ((ListView) page(store, 1).getView().findViewById(R.id.listview)).getChildAt(0);
        click(genreRow.findViewById(R.id.rl_listview));
        click(genreRow.findViewById(R.id.img_tunecode));
        assertTrue(TuneByGenreFragment.mediaPlayer.isPlaying());
        page(store, 0);
        // Registered before the tap so that the stream for 1002 lasts five seconds, long enough
        // for the timer checks.
        fiveSeconds("1002");
        click(strip(0).findViewById(R.id.img_tunecode));
        assertFalse(TuneByGenreFragment.mediaPlayer.isPlaying());
        assertTrue(TuneByNameFragment.mediaPlayer.isPlaying());
        click(TuneByNameFragment.playButton);
        assertFalse(TuneByNameFragment.mediaPlayer.isPlaying());
        click(TuneByNameFragment.playButton);
        // After 2100 ms of the 5000 ms tune the timer reads 0:02; the next 4000 ms runs past its
        // end, and the player bar must then be gone.
        later(2100);
        assertEquals(Arrays.asList("Blue Harbour", "Artist: The Lanterns", "0:02"), texts(TuneByNameFragment.playerLayout));
        later(4000);
        assertEquals(View.GONE, TuneByNameFragment.playerLayout.getVisibility());
    }

    @Test
    public void favouriteAsksThenStoresAndSwitchesTheIconThenSaysAlready() {
        open();
        ImageView favourite = (ImageView) strip(1).findViewById(R.id.img_shopping);
        click(favourite);
        // The first tap only asks; nothing is stored until the dialog's positive button is
        // pressed.
        assertFalse(tab.database.isFavourite("1003"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(tab.database.isFavourite("1003"));
        // getCreatedFromResId names the resource the drawable was loaded from, so this checks that
        // the icon switched to R.drawable.unfaviourate.
        assertEquals(R.drawable.unfaviourate, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        click(favourite);
        assertEquals("This Song is already is in your favourite list", message());
    }

    @Test
    public void downloadShowsItsProgressWritesTheWavThenSaysItExists() {
        open();
        View download = strip(2).findViewById(R.id.img_faviourate);
        click(download);
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        assertEquals(8044, new File(tab.tuneDir, "Across the Fields.wav").length());
        // The bar is read through the decor view of the dialog after it has closed, so the last
        // value set, 100, is still there.
        assertEquals(100, progress(tab.progressDialog.getWindow().getDecorView()));
        assertFalse(tab.progressDialog.isShowing());
        click(download);
        assertEquals("Song is already Exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedTuneIsReadFromItsFolderAndANameLeadingOutIsRefused() throws Exception {
        open();
        File saved = new File(tab.tuneDir, "Amber Sky.wav");
        // One byte is enough, because only the path matters once playable registers it with the
        // shadow player.
        Files.write(saved.toPath(), new byte[] {1});
        playable(saved.getPath());
        click(strip(1).findViewById(R.id.img_tunecode));
        assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(TuneByNameFragment.mediaPlayer).getDataSource());

        File outside = new File(tab.tuneDir.getParentFile(), "Outside.wav");
        Files.write(outside.toPath(), new byte[] {1});
        // Editing the row's map in place makes the tune name point into tuneDir's parent; play
        // must then stream 1001 from the server, the download must be refused, and Outside.wav
        // must keep its one byte.
        tab.songs.get(0).put("ToneName", "../Outside");
        View row = strip(0);
        click(row.findViewById(R.id.img_tunecode));
        assertEquals(DataSource.toDataSource(server + "/1001.wav"), shadowOf(TuneByNameFragment.mediaPlayer).getDataSource());
        click(row.findViewById(R.id.img_faviourate));
        assertEquals("Unable to download this song", ShadowToast.getTextOfLatestToast());
        assertEquals(1, outside.length());
    }

    @Test
    public void aTuneWithoutAnAlbumIsListed() {
        open();
        // Runs the load task directly for letter Z; its background work runs in place, and only
        // the delivery of its result waits for idle.
        new LoadTonesTask(tab, (byte) 0).execute(new String[] {"Z"});
        idle();
        assertEquals(Arrays.asList("Zulu", "Artist: Iron Tide"), texts(tab.songList));
        // A tune without an album keeps an empty string under AlbumName, not null.
        assertEquals("", tab.songs.get(0).get("AlbumName"));
    }

    @Test
    public void aLetterWithNoTunesEmptiesTheShownList() {
        open();
        // A strip is opened first so the list has an expanded row when the empty letter replaces
        // it; both the adapter count and the visible children must drop to zero.
        strip(0);
        click(tab.alphaList.getChildAt(3).findViewById(R.id.side_list_item));
        assertEquals(0, tab.songList.getAdapter().getCount());
        assertEquals(0, tab.songList.getChildCount());
    }

    @Test
    public void withoutNetworkPlayAndDownloadShowTheDialog() {
        open();
        View row = strip(0);
        // The network is cut after the strip opens, so the row exists and only its buttons meet
        // the missing connection.
        noNetwork();
        click(row.findViewById(R.id.img_tunecode));
        assertEquals("Please check your internet connection and try again.", message());
        click(row.findViewById(R.id.img_faviourate));
        assertEquals("Please check your internet connection and try again.", message());
        // The refused download must leave no file behind in tuneDir.
        assertFalse(new File(tab.tuneDir, "Autumn Rain.wav").exists());
    }

    @Test
    public void backStopsThePlayerAndReturnsToTheMainScreenAsUpDoes() {
        open();
        click(strip(0).findViewById(R.id.img_tunecode));
        assertTrue(TuneByNameFragment.mediaPlayer.isPlaying());
        store.onBackPressed();
        assertFalse(TuneByNameFragment.mediaPlayer.isPlaying());
        // The first store is kept so it can be checked alongside the second one, which is left
        // through the Up item instead of back.
        HiTunesStore back = store;
        open();
        store.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // Both ways out must finish the store and start MainActivity.
        for (HiTunesStore closed : new HiTunesStore[] {back, store}) {
            assertTrue(closed.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(closed).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
