/*
 * Follows one path end to end. A tune favourited from the first main tab becomes the only row of
 * the favourites screen, opened from drawer item 2. Its play icon starts that screen's player,
 * which the play button then toggles. After 1.2 s of looper time, the player bar shows the title,
 * the artist and 0:01.
 */
package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FavouriteTest extends TuneTest {

    @Test
    public void aFavouriteAddedInAListIsListedAndPlays() {
        MainActivity main = MainTabsTest.open();
        MainTabsTest.tap(MainTabsTest.tab(main, 0), 0, R.id.img_shopping);
        // The positive answer to the favourite question is what stores the tune.
        press(DialogInterface.BUTTON_POSITIVE);
        MainMenuTest.pick(main, 2);
        FavouriteActivity favourites = Robolectric.buildActivity(FavouriteActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Lets the list load on the main looper before its rows are counted.
        idle();
        assertEquals(1, favourites.listView.getCount());
        assertEquals(Arrays.asList("Across the Fields", "Artist: Lena Hart"), texts(favourites.listView.getChildAt(0)));

        click(favourites.listView.getChildAt(0).findViewById(R.id.img_tunecode));
        assertTrue(favourites.mediaPlayer.isPlaying());
        click(favourites.playButton);
        assertFalse(favourites.mediaPlayer.isPlaying());
        click(favourites.playButton);
        assertTrue(favourites.mediaPlayer.isPlaying());
        // 1200 ms of ticks is formatted as 0:01, since partial seconds are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(Arrays.asList("Across the Fields", "Artist: Lena Hart", "0:01"), texts(favourites.playerLayout));
    }
}
