package com.free.mp3.ringtones.download.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.TuneByNameTest;
import com.free.mp3.ringtones.download.TuneTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class TuneByArtistTest extends TuneTest {
    private TuneByArtistActivity screen;
    private EditText artistField;

    //the store's Tune By Artist tab, tapped, with the name typed and searched; the intent it starts
    private Intent search(String name) {
        HiTunesStore store = TuneByNameTest.openStore();
        View tab = TuneByNameTest.page(store, 2).getView();
        artistField = (EditText) tab.findViewById(R.id.edt_artistname);
        artistField.setText(name);
        click(tab.findViewById(R.id.btn_search));
        return shadowOf(store).getNextStartedActivity();
    }

    private ActivityController<TuneByArtistActivity> open(String name) {
        ActivityController<TuneByArtistActivity> controller = Robolectric.buildActivity(TuneByArtistActivity.class, search(name)).setup();
        screen = controller.get();
        idle();
        return controller;
    }

    private View strip(int position) {
        click(screen.listView.getChildAt(position).findViewById(R.id.rl_listview));
        return screen.listView.getChildAt(position);
    }

    @Test
    public void artistNameListsTheArtistsTunesAndARowPlays() throws Exception {
        //turned, the screen loads the artist again
        screen = open("Lena Hart").recreate().get();
        idle();
        assertEquals("Lena Hart", screen.getSupportActionBar().getTitle());
        assertEquals(4, screen.listView.getCount());
        assertEquals(Arrays.asList("River Song", "Artist: Lena Hart"), texts(screen.listView.getChildAt(0)));
        TuneByNameTest.fiveSeconds("1009");
        click(strip(1).findViewById(R.id.img_tunecode));
        assertTrue(screen.mediaPlayer.isPlaying());
        click(screen.playButton);
        assertFalse(screen.mediaPlayer.isPlaying());
        click(screen.playButton);
        TuneByNameTest.later(2150);
        assertEquals(Arrays.asList("Hill Dance", "Artist: Lena Hart", "0:02"), texts(screen.playerLayout));

        File saved = new File(screen.artistDir, "River Song.wav");
        Files.write(saved.toPath(), new byte[] {1});
        playable(saved.getPath());
        click(strip(0).findViewById(R.id.img_tunecode));
        assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(screen.mediaPlayer).getDataSource());
    }

    @Test
    public void favouriteAsksThenStoresAndSwitchesTheIconThenSaysAlready() {
        open("Lena Hart");
        ImageView favourite = (ImageView) strip(1).findViewById(R.id.img_shopping);
        click(favourite);
        assertFalse(screen.database.isFavourite("1009"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.database.isFavourite("1009"));
        assertEquals(R.drawable.unfaviourate, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        click(favourite);
        assertEquals("This Song is already is in your favourite list", message());
    }

    @Test
    public void downloadShowsItsProgressWritesTheWavThenSaysItExists() throws Exception {
        open("Lena Hart");
        //a download whose connection drops leaves no part of the file
        screen.currentFile = new File(screen.artistDir, "Across the Fields.wav");
        new DownloadTask(screen).execute(new String[] {answering("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n64\r\n" + "x".repeat(100) + "\r\n")});
        idle();
        assertFalse(screen.currentFile.exists());
        View download = strip(2).findViewById(R.id.img_faviourate);
        click(download);
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        assertEquals(8044, new File(screen.artistDir, "Across the Fields.wav").length());
        assertEquals(100, TuneByNameTest.progress(screen.loadingDialog.getWindow().getDecorView()));
        assertFalse(screen.loadingDialog.isShowing());
        click(download);
        assertEquals("Song is already Exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameIsRefusedAndAnArtistWithNoTunesLeavesTheListEmpty() throws Exception {
        assertNull(search(""));
        assertEquals("Please enter artist name", artistField.getError().toString());
        open("Nobody");
        assertEquals(0, screen.listView.getCount());
        new TuneByArtistLoadTask(screen, (byte) 0).execute(new String[] {okWith("")});
        idle();
        assertEquals(0, screen.listView.getCount());
    }

    @Test
    public void withoutNetworkTheScreenShowsTheDialogAndClosesOnOk() {
        Intent intent = search("Lena Hart");
        noNetwork();
        screen = Robolectric.buildActivity(TuneByArtistActivity.class, intent).setup().get();
        assertEquals("Please check your internet connection and try again.", message());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }
}
