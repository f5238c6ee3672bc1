package com.free.mp3.ringtones.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.free.mp3.ringtones.download.activity.HiTunesStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class TuneByNameTest extends TuneTest {

    private static TuneByNameFragment open() {
        HiTunesStore store = Robolectric.buildActivity(HiTunesStore.class,
                new Intent(RuntimeEnvironment.getApplication(), HiTunesStore.class)).setup().get();
        idle();
        return (TuneByNameFragment) store.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
    }

    @Test
    public void explore() {
        TuneByNameFragment f = open();
        System.out.println("CHILDREN " + f.songList.getChildCount() + " " + texts(f.songList));
        System.out.println("ALPHA " + f.alphaList.getChildCount());
        click(f.alphaList.getChildAt(1).findViewById(R.id.side_list_item));
        System.out.println("CHILDREN " + f.songList.getChildCount() + " " + texts(f.songList));
        View row = f.songList.getChildAt(0);
        click(row.findViewById(R.id.rl_listview));
        row = f.songList.getChildAt(0);
        System.out.println("STRIP " + row.findViewById(R.id.ln_downlist).getVisibility());
        click(row.findViewById(R.id.img_tunecode));
        System.out.println("PLAYING " + TuneByNameFragment.mediaPlayer.isPlaying() + texts(f.rootView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        System.out.println("PLAYING " + TuneByNameFragment.mediaPlayer.isPlaying() + texts(f.rootView));
    }
}
