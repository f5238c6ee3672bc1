/*
 * Checks the charged-call menu item on the store and favourites screens. The notice dialog
 * appears, Cancel starts nothing, and Continue opens the dialler on AppConfig.serviceNumber
 * through ACTION_DIAL. The last test checks that settings opens from both the menu and drawer
 * position 8, and that Up in settings finishes it and starts MainActivity.
 */
package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.free.mp3.ringtones.download.activity.HiTunesStore;
import com.free.mp3.ringtones.download.util.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class CallNoticeTest extends TuneTest {

    //the call item's notice, then Continue opens the dialler on the service number
    private static void continueToDialler(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_calling);
        // trim lets the dialog message carry surrounding whitespace.
        assertEquals("You will be charged 5 AFN for 15 minutes.", message().trim());
        press(DialogInterface.BUTTON_POSITIVE);
        // Continue dismisses the dialog, and the one activity it starts is the dial intent checked
        // next.
        assertFalse(dialog().isShowing());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialler, so the app places no call itself.
        assertEquals("tel:" + AppConfig.serviceNumber, dial.getDataString());
    }

    @Test
    public void storeCallCancelsOrContinuesToTheDialler() {
        HiTunesStore store = Robolectric.buildActivity(HiTunesStore.class).setup().get();
        shadowOf(store).clickMenuItem(R.id.action_calling);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog().isShowing());
        // Cancel starts nothing, so the queue of started activities is empty.
        assertNull(shadowOf(store).getNextStartedActivity());
        continueToDialler(store);
    }

    @Test
    public void favouritesCallContinuesToTheDialler() {
        continueToDialler(Robolectric.buildActivity(FavouriteActivity.class).setup().get());
    }

    @Test
    public void settingsOpensFromMenuAndDrawerAndUpReturnsToMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent fromMenu = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), fromMenu.getComponent().getClassName());
        // Drawer index 8 is Settings, the last entry in the drawer order asserted in MainMenuTest.
        main.onDrawerItemSelected(8);
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Building settings from the menu's own intent keeps any extras exactly as the app sent
        // them.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, fromMenu).setup().get();
        assertEquals("Settings", settings.getSupportActionBar().getTitle());
        settings.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
        // Up both finishes settings and starts MainActivity explicitly.
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
