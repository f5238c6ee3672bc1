/*
 * Tests CopyTuneActivity, which looks up the tunes held by a mobile number on the tone server and
 * lets each row be previewed, bought, gifted or marked favourite. It also covers
 * MyHiTunesActivity, a subclass that searches on its own. copyTune builds a fresh screen, types
 * the number and taps search, and the click helper idles so the list or dialog is ready on return.
 * A row opens its button strip through the close-tab icon, and a tap on its title streams the tune
 * into the player bar.
 */
package com.free.mp3.ringtones.download.activity;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.free.mp3.ringtones.download.BuyToneActivity;
import com.free.mp3.ringtones.download.MyHiTunesActivity;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.TuneTest;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class CopyTuneTest extends TuneTest {

    /**
     * Each call builds a new activity, so every test starts with no list.
     */
    private static CopyTuneActivity copyTune(String number) {
        CopyTuneActivity activity = Robolectric.buildActivity(CopyTuneActivity.class).setup().get();
        activity.searchInput.setText(number);
        click(activity.searchButton);
        return activity;
    }

    //the first row, its strip opened by the close tab
    private static View openFirst(CopyTuneActivity activity) {
        View row = activity.resultList.getChildAt(0);
        // The same icon both opens and closes the strip, as the first test checks by tapping it
        // twice.
        click(row.findViewById(R.id.img_closetab));
        return row;
    }

    @Test
    public void numberListsItsTunesAndATapPlaysOneInThePlayerBar() {
        CopyTuneActivity activity = copyTune("700000000");
        View row = openFirst(activity);
        assertEquals(Arrays.asList("Autumn Rain", "Artist: Mira Sol"), texts(row));
        assertTrue(row.findViewById(R.id.ln_downlist).isShown());
        click(row.findViewById(R.id.img_closetab));
        assertFalse(row.findViewById(R.id.ln_downlist).isShown());

        // performClick without idle lets the test see the player in PREPARING before the looper
        // runs.
        row.findViewById(R.id.ln_songtitle).performClick();
        //buffered off the UI thread
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(activity.mediaPlayer).getState());
        idle();
        assertEquals(DataSource.toDataSource(server + "/1001.wav"), shadowOf(activity.mediaPlayer).getDataSource());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(Arrays.asList("Autumn Rain", "Artist: Mira Sol"), texts(activity.playerLayout).subList(0, 2));
        // Advances 300 ms so any timer update posted by playback runs; the shown time is still
        // 0:00 that early in a 1000 ms tune.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("0:00", activity.timerView.getText().toString());
        click(activity.playButton);
        assertFalse(activity.mediaPlayer.isPlaying());
        click(activity.playButton);
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void emptyNumberIsRefusedAndAnUnknownOneGetsTheServersMessage() {
        CopyTuneActivity activity = copyTune("");
        // An empty number only sets an error on the field; the next search with a number the
        // server doesn't know shows its message in a dialog.
        assertEquals("Please enter mobile number", activity.searchInput.getError().toString());
        activity.searchInput.setText("912999999");
        click(activity.searchButton);
        assertEquals("Mobile number not registered", message());
        // Because no search has succeeded yet, no adapter was ever set; the next test covers the
        // case where an earlier list exists.
        assertNull(activity.resultList.getAdapter());
    }

    @Test
    public void anUnknownNumberAfterAListedOneLeavesAnEmptyList() {
        CopyTuneActivity activity = copyTune("700000000");
        activity.searchInput.setText("912999999");
        click(activity.searchButton);
        assertEquals("Mobile number not registered", message());
        // The first search's adapter stays but must now hold nothing, and no stale rows may remain
        // on screen.
        assertEquals(0, activity.resultList.getAdapter().getCount());
        assertEquals(0, activity.resultList.getChildCount());
    }

    @Test
    public void aShortRecordEndsTheList() throws Exception {
        CopyTuneActivity activity = copyTune("700000000");
        // The served reply's second record, after '$', has far fewer '#'-separated fields than the
        // first; the task is run directly with that URL, and the list must hold only the first
        // tune.
        new TuneFetchTask(activity, (byte) 0).execute(new String[] {okWith("1001#Autumn Rain#Y#A#Mira Sol#1#0#0#0#$1008#Summer Drive#Y")});
        idle();
        assertEquals(1, activity.resultList.getCount());
    }

    @Test
    public void tuneCodeShowsTheIdAndBuyOpensBuyToneWithTheTune() {
        CopyTuneActivity activity = copyTune("700000000");
        View row = openFirst(activity);
        click(row.findViewById(R.id.img_tunecode));
        assertEquals("Autumn Rain Tune code is 1001", message());
        click(row.findViewById(R.id.img_shopping));
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyToneActivity.class.getName(), buy.getComponent().getClassName());
        // The title travels under the key toneNmae, spelled that way here, so both sides must keep
        // that spelling.
        assertEquals("1001", buy.getStringExtra("toneCode"));
        assertEquals("Autumn Rain", buy.getStringExtra("toneNmae"));
    }

    @Test
    public void giftSendsTheTuneToTheNumberGiven() {
        CopyTuneActivity activity = copyTune("700000000");
        click(openFirst(activity).findViewById(R.id.img_gift));
        Dialog gift = ShadowDialog.getLatestDialog();
        ((EditText) gift.findViewById(R.id.txt_giftnumber)).setText("912000001");
        click(gift.findViewById(R.id.btn_gift));
        assertEquals("Autumn Rain,has been successfully gifted to mobile number: 912000001", message());

        // Searching the gift's number afterwards must list the tune under it, so the gift is
        // checked on the server side as well.
        activity.searchInput.setText("912000001");
        click(activity.searchButton);
        assertEquals(Arrays.asList("Autumn Rain", "Artist: Mira Sol"), texts(activity.resultList.getChildAt(0)));
    }

    @Test
    public void favouriteAsksThenAddsTheTuneOnTheServer() {
        CopyTuneActivity activity = copyTune("700000000");
        click(openFirst(activity).findViewById(R.id.img_faviourate));
        assertEquals("Are You Sure to add this ringtone in your favourite List..?", message());
        // The first dialog only asks; pressing its positive button sends the request, and the
        // reply's success message then shows.
        press(BUTTON_POSITIVE);
        assertEquals("Autumn Rain,has been successfully add in your favourite List. ", message());
    }

    @Test
    public void myHiTunesListsTheAppsOwnNumberAtOnce() {
        // MyHiTunesActivity needs no typed number: one idle after setup is enough to list its
        // first row.
        CopyTuneActivity activity = Robolectric.buildActivity(MyHiTunesActivity.class).setup().get();
        idle();
        assertEquals("My HiTunes", activity.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Autumn Rain", "Artist: Mira Sol"), texts(activity.resultList.getChildAt(0)));
    }
}
