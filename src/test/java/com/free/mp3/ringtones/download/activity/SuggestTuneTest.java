/*
 * Tests SuggestTune, which sends the typed tune name to the tone server and shows the reply in a
 * dialog. A sent suggestion thanks the user, and the dialog's positive button finishes the screen
 * and opens MainActivity. With ToneServer.down set, the connection message shows instead, and an
 * empty name only sets an error on the field.
 */
package com.free.mp3.ringtones.download.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.free.mp3.ringtones.download.MainActivity;
import com.free.mp3.ringtones.download.TuneTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import toneserver.ToneServer;

public class SuggestTuneTest extends TuneTest {

    @Test
    public void suggestionIsSentAndOkReturnsToTheMainScreen() {
        SuggestTune activity = Robolectric.buildActivity(SuggestTune.class).setup().get();
        activity.searchInput.setText("Rainy Day");
        click(activity.searchButton);
        // The text is compared exactly, including its leading space.
        assertEquals(" Thanks for your request, we will soon get back to you with your desired tune.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheDialogSaysSo() {
        ToneServer.down = true;
        SuggestTune activity = Robolectric.buildActivity(SuggestTune.class).setup().get();
        activity.searchInput.setText("Rainy Day");
        click(activity.searchButton);
        assertEquals("Please check your internet connection and try again.", message());
    }

    @Test
    public void emptyNameIsRefusedAndNothingSent() {
        SuggestTune activity = Robolectric.buildActivity(SuggestTune.class).setup().get();
        click(activity.searchButton);
        assertEquals("Please enter Suggest Tune", activity.searchInput.getError().toString());
        // No dialog may open for an empty name, so the latest dialog is still none.
        assertNull(dialog());
    }
}
