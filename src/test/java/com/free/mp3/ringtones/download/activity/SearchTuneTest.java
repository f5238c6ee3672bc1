/*
 * Tests SearchTuneActivity, which takes its query from the "searchkey" extra, searches when it
 * starts and lists matches. Each row opens a strip of preview, favourite, gift and download
 * buttons. searchScreen keeps the ActivityController so a test can recreate or destroy the screen,
 * while search returns only the activity. type fills the material dialog's input field and presses
 * its positive button. ToneServer.down switches a test between answers and failures.
 */
package com.free.mp3.ringtones.download.activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.TuneTest;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import toneserver.ToneServer;

public class SearchTuneTest extends TuneTest {

    private static ActivityController<SearchTuneActivity> searchScreen(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchTuneActivity.class).putExtra("searchkey", query);
        // setup runs create, start and resume; the idle that follows delivers the search results
        // posted during them.
        ActivityController<SearchTuneActivity> screen = Robolectric.buildActivity(SearchTuneActivity.class, intent).setup();
        idle();
        return screen;
    }

    private static SearchTuneActivity search(String query) {
        return searchScreen(query).get();
    }

    //the result row i, its strip opened by a tap on the row
    private static View open(SearchTuneActivity activity, int i) {
        click(activity.resultList.getChildAt(i).findViewById(R.id.rl_listview));
        return activity.resultList.getChildAt(i);
    }

    private static void type(String text) {
        ((MaterialDialog) dialog()).getInputEditText().setText(text);
        press(BUTTON_POSITIVE);
    }

    @Test
    public void searchListsTheMatchesAndPreviewsTheStreamInThePlayerBar() {
        ActivityController<SearchTuneActivity> screen = searchScreen("ra");
        //turned, the screen searches again
        screen.recreate();
        // recreate puts a new activity instance in the controller, so screen.get() must be read
        // after it and not before.
        idle();
        SearchTuneActivity activity = screen.get();
        // The query "ra" gives two matches, and the second row, index 1, is the one checked below.
        assertEquals(2, activity.resultList.getCount());
        View row = open(activity, 1);
        assertEquals(Arrays.asList("Morning Raga", "Artist: Devan Rao"), texts(row));
        assertTrue(row.findViewById(R.id.ln_downlist).isShown());

        click(row.findViewById(R.id.img_tunecode));
        // With no saved file for 1004, the preview streams from the server URL.
        assertEquals(DataSource.toDataSource(server + "/1004.wav"), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(Arrays.asList("Morning Raga", "Artist: Devan Rao"), texts(activity.playerLayout).subList(0, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("0:00", activity.timerView.getText().toString());
        click(activity.playButton);
        assertFalse(activity.mediaPlayer.isPlaying());
        click(activity.playButton);
        assertTrue(activity.mediaPlayer.isPlaying());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Destroying the screen must release the player into its END state, and the timer's
        // runnable must no longer be queued on activity.handler.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
        //the timer is stopped
        assertFalse(activity.handler.hasCallbacks(ReflectionHelpers.getField(activity, "progressRunnable")));
    }

    @Test
    public void noAnswerOrAShortRecordLeavesTheListWithoutACrash() throws Exception {
        // With the server down the first search lists nothing; a search run by hand against
        // okWith, whose second record lacks fields, must then list only the first tune.
        ToneServer.down = true;
        SearchTuneActivity activity = search("ra");
        assertEquals(0, activity.resultList.getCount());
        new SearchTask(activity).execute(okWith("1004#Morning Raga#Devan Rao$1005#River Song"));
        idle();
        assertEquals(1, activity.resultList.getCount());
    }

    @Test
    public void searchWithoutMatchesSaysNoTuneFound() {
        SearchTuneActivity activity = search("zzz");
        assertEquals("Sorry, No Tune Found, Please Search Other Tune.", message());
        assertNull(activity.resultList.getAdapter());
    }

    @Test
    public void favouriteAsksStoresAndSwitchesTheIconThenSaysAlready() {
        SearchTuneActivity activity = search("Paper");
        click(open(activity, 0).findViewById(R.id.img_shopping));
        assertEquals("You want to add this tune in your favourite List..?", message());
        press(BUTTON_POSITIVE);
        assertTrue(activity.database.isFavourite("1017"));
        // Idled before the row is read again, so any redraw posted after storing has run.
        idle();
        ImageView favourite = (ImageView) activity.resultList.getChildAt(0).findViewById(R.id.img_shopping);
        assertEquals(R.drawable.unfaviourate, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        click(favourite);
        assertEquals("This Song is already is in your favourite list", message());
        // The same tap without a network must show the connection dialog instead of the "already"
        // message, so the network is checked first.
        noNetwork();
        click(favourite);
        assertEquals("Please check your internet connection and try again.", message());
    }

    @Test
    public void giftRefusesAShortNumberAndSendsTheGiftForNineDigits() {
        SearchTuneActivity activity = search("Wild");
        //the adapter hides the gift button; its listener is still set
        View gift = open(activity, 0).findViewById(R.id.img_gift);
        click(gift);
        // Five digits are refused with a dialog; exactly nine digits are sent.
        type("12345");
        assertEquals("Please enter 9 digit mobile number", message());
        click(gift);
        type("912345678");
        assertEquals("Wild Echo,has been successfully gifted to mobile number: 912345678", message());
        // Setting down after a success makes the same nine-digit gift end with the connection
        // message.
        ToneServer.down = true;
        click(gift);
        type("912345678");
        assertEquals("Please check your internet connection and try again.", message());
    }

    @Test
    public void downloadSavesTheTuneOnceAndPreviewThenPlaysTheSavedFile() {
        SearchTuneActivity activity = search("Golden");
        View row = open(activity, 0);
        click(row.findViewById(R.id.img_faviourate));
        File saved = new File(activity.toneDir, "Golden Hour.wav");
        // The saved file must hold the full 8044 bytes that the download wrote.
        assertEquals(8044, saved.length());
        click(row.findViewById(R.id.img_faviourate));
        assertEquals("Song is already Exist", ShadowToast.getTextOfLatestToast());

        // Registering the saved path lets the shadow player prepare it; the preview must now use
        // this file in place of the server stream.
        playable(saved.getAbsolutePath());
        click(row.findViewById(R.id.img_tunecode));
        assertEquals(DataSource.toDataSource(saved.getAbsolutePath()), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
    }
}
