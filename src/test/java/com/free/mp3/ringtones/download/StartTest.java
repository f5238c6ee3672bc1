/*
 * Drives the splash screen end to end. startSplash builds Activity_Splash, idles the main looper
 * so its loading tasks report back, and returns the intent the splash launched next. The tests
 * check what the splash leaves in TuneDatabase and in the static Activity_Splash.topTenSongs. They
 * then build MainActivity from that same intent to inspect its pager and the repeating alarm it
 * schedules. TuneTest starts ToneServer before each test, and setting ToneServer.down first
 * changes what the splash can store.
 */
package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.free.mp3.ringtones.download.storage.TuneDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import toneserver.ToneServer;

public class StartTest extends TuneTest {

    //the splash's next screen, once its tasks have run
    private static Intent startSplash() {
        Activity_Splash splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        // Setup alone leaves the splash's results queued on the main looper, so without this idle
        // the assertions would see the splash before its tasks finish.
        idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashStoresTheListsAndOpensTheMainScreenWithItsTabsAndDailyAlarm() {
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        TuneDatabase database = new TuneDatabase(RuntimeEnvironment.getApplication());
        assertEquals(10, database.getTop10Tunes().size());
        assertEquals(4, database.getDailyTunes().size());
        assertEquals("Always Here", database.getLatestTunes().get(0).get("songName"));
        assertEquals("Autumn Rain", Activity_Splash.topTenSongs.get(0).get("songName"));

        // MainActivity is built from the splash's own intent, so it starts as it would after the
        // splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Today Tune", pager.getAdapter().getPageTitle(0));
        assertEquals("Top 20 Tunes", pager.getAdapter().getPageTitle(2));
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm gives the alarm due soonest; its interval shows that it repeats
        // daily, and its PendingIntent's saved intent shows that NotificationPublisher is what it
        // fires.
        assertEquals(AlarmManager.INTERVAL_DAY, shadowOf(alarms).peekNextScheduledAlarm().interval);
        assertEquals(NotificationPublisher.class.getName(), shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void splashRunAgainListsTheTopTunesOnce() {
        // The first run stores the lists in the same database the second run uses, so tab 2
        // showing exactly 10 rows shows the top tunes were not added twice.
        startSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startSplash()).setup().get();
        // Taps the view at index 2 under the tab layout's first child, the same page that
        // MainTabsTest.tab(main, 2) reads.
        click(((ViewGroup) main.tabLayout.getChildAt(0)).getChildAt(2));
        assertEquals(10, MainTabsTest.tab(main, 2).listView.getAdapter().getCount());
    }

    @Test
    public void splashMovesOnWhenTheServerIsDown() {
        ToneServer.down = true;
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With ToneServer.down set, no daily tunes are stored, yet the splash still moves on to
        // MainActivity.
        assertEquals(0, new TuneDatabase(RuntimeEnvironment.getApplication()).getDailyTunes().size());
    }

    @Test
    public void dailyAlarmPostsANotificationThatOpensTheSplash() {
        // NotificationPublisher is built directly, as the alarm would start it; during setup it
        // posts its notification and finishes.
        NotificationPublisher publisher = Robolectric.buildActivity(NotificationPublisher.class).setup().get();
        assertTrue(publisher.isFinishing());
        NotificationManager manager = (NotificationManager) publisher.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Activity_Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
