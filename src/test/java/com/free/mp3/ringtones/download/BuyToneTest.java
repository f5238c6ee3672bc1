/*
 * Drives the buy screen under Robolectric. Each test opens the screen with a tone code and name,
 * picks a set mode, submits, and checks the dialog text. It then reads the server's RBTDetails
 * record for that code back to check the stored fields. click, press, message, dialog and server
 * are inherited, since nothing here imports them.
 */
package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class BuyToneTest extends TuneTest {

    //the screen as a copy-tune row's buy opens it
    private static BuyToneActivity open(String code, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyToneActivity.class);
        intent.putExtra("toneCode", code);
        intent.putExtra("toneNmae", name);
        // setup runs the activity through create, start and resume, so its views are ready for
        // clicks.
        return Robolectric.buildActivity(BuyToneActivity.class, intent).setup().get();
    }

    //the fields of the tone's RBTDetails record on the app's own number
    private static String[] record(String code) {
        // Queries the server directly rather than through the activity, so the check sees what the
        // set request actually stored.
        String details = ServiceHandler.makeServiceCall(server
                + "/CRBTService/ApiRequest?baseParam=RBTDetails&mobileNumber=700000000");
        // The response is split on $ or double quote, and the piece starting with the code and #
        // is split on # into fields. For example, a piece "1012#..." gives field 0 "1012". If no
        // piece matches, null is returned and the caller fails at r[5].
        for (String r : details.split("[$\"]")) {
            if (r.startsWith(code + "#")) {
                return r.split("#");
            }
        }
        return null;
    }

    //the success answer; Ok closes the screen
    private static void setAndClose(BuyToneActivity activity, View set, String name) {
        click(set);
        // The message is compared exactly, so any change to the activity's wording fails here.
        assertEquals(name + ",has been successfully Set.", message());
        // Per the helper's description, the negative button is the Ok that closes the screen.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void defaultToneIsSetOnTheMonthlyPack() {
        BuyToneActivity activity = open("1012", "Golden Hour");
        click(activity.findViewById(R.id.rb_default_monthly));
        setAndClose(activity, activity.defaultSetButton, "Golden Hour");
        String[] r = record("1012");
        assertEquals("1", r[5]);
        assertEquals("1", r[8]);
    }

    @Test
    public void callerNumberIsCheckedThenTheCallersToneIsSet() {
        BuyToneActivity activity = open("1013", "Silver Sonata");
        // Tapping a section title shows its box and hides the other boxes.
        click(activity.callerToneTitle);
        assertEquals(View.VISIBLE, activity.callerToneBoxLayout.getVisibility());
        assertEquals(View.GONE, activity.defaultBoxLayout.getVisibility());
        // The checks run in order. An empty number fails first, then a nine-digit number fails the
        // validity check, and neither opens a dialog. Only the ten-digit number goes on to the set
        // request.
        click(activity.callerToneSetButton);
        assertEquals("Please enter phone number", activity.callerEditText.getError().toString());
        activity.callerEditText.setText("070123456");
        click(activity.callerToneSetButton);
        assertEquals("Please enter valid mobile number", activity.callerEditText.getError().toString());
        assertNull(dialog());
        activity.callerEditText.setText("0701234567");
        setAndClose(activity, activity.callerToneSetButton, "Silver Sonata");
        String[] r = record("1013");
        assertEquals("21", r[5]);
        assertEquals("0701234567", r[6]);
    }

    @Test
    public void shuffleOnSundaySendsDaySeven() {
        BuyToneActivity activity = open("1014", "Thunder Gate");
        click(activity.shuffleTitle);
        assertEquals(View.VISIBLE, activity.shuffleBoxLayout.getVisibility());
        assertEquals(View.GONE, activity.callerToneBoxLayout.getVisibility());
        // Spinner position 0 is expected to reach the record as "7" in field 7, as the test name
        // states.
        activity.shuffleDaysSpinner.setSelection(0);
        setAndClose(activity, activity.shuffleSetButton, "Thunder Gate");
        String[] r = record("1014");
        assertEquals("6", r[5]);
        assertEquals("7", r[7]);
    }

    @Test
    public void serverErrorIsShownAndTheScreenStaysUntilUp() {
        BuyToneActivity activity = open("9999", "No Such Tune");
        click(activity.defaultSetButton);
        // The server's error text appears in the same dialog that shows success.
        assertEquals("Invalid tone code", message());
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // Back is refused with a toast and the screen stays open; only the Up item finishes it.
        activity.onBackPressed();
        assertEquals("Please Use Back Button to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
