package com.free.mp3.ringtones.download.songlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.free.mp3.ringtones.download.ProgressHelper;
import com.free.mp3.ringtones.download.R;
import com.free.mp3.ringtones.download.TuneByNameFragment;
import com.free.mp3.ringtones.download.TuneByNameTest;
import com.free.mp3.ringtones.download.TuneTest;
import com.free.mp3.ringtones.download.activity.HiTunesStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class GenreTest extends TuneTest {
    private HiTunesStore store;
    private TuneByGenreFragment tab;

    private void open() {
        store = TuneByNameTest.openStore();
        tab = (TuneByGenreFragment) TuneByNameTest.page(store, 1);
    }

    private View strip(int position) {
        click(tab.listView.getChildAt(position).findViewById(R.id.rl_listview));
        return tab.listView.getChildAt(position);
    }

    @Test
    public void chosenGenreListsItsTunesAndARowPlaysPausingTheNamePlayer() throws Exception {
        open();
        assertEquals(5, tab.listView.getCount());
        assertEquals(Arrays.asList("Autumn Rain", "Artist: Mira Sol"), texts(tab.listView.getChildAt(0)));
        tab.genreSpinner.setSelection(3);
        idle();
        assertEquals(6, tab.listView.getCount());
        assertEquals(Arrays.asList("Blue Harbour", "Artist: The Lanterns"), texts(tab.listView.getChildAt(0)));
        //a tune without an album
        assertEquals("Zulu", tab.songs.get(5).get("songName"));

        ListView names = (ListView) TuneByNameTest.page(store, 0).getView().findViewById(R.id.listview);
        click(names.getChildAt(0).findViewById(R.id.rl_listview));
        click(names.getChildAt(0).findViewById(R.id.img_tunecode));
        assertTrue(TuneByNameFragment.mediaPlayer.isPlaying());
        TuneByNameTest.page(store, 1);
        TuneByNameTest.fiveSeconds("1006");
        click(strip(1).findViewById(R.id.img_tunecode));
        assertFalse(TuneByNameFragment.mediaPlayer.isPlaying());
        assertTrue(TuneByGenreFragment.mediaPlayer.isPlaying());
        click(TuneByGenreFragment.playButton);
        assertFalse(TuneByGenreFragment.mediaPlayer.isPlaying());
        click(TuneByGenreFragment.playButton);
        TuneByNameTest.later(2100);
        assertEquals(Arrays.asList("Electric Road", "Artist: The Lanterns", "0:02"), texts(TuneByGenreFragment.playerLayout));

        File saved = new File(tab.tuneDir, "Blue Harbour.wav");
        Files.write(saved.toPath(), new byte[] {1});
        playable(saved.getPath());
        View row = tab.listView.getChildAt(0);
        click(row.findViewById(R.id.img_closetab));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ln_downlist).getVisibility());
        click(row.findViewById(R.id.img_tunecode));
        assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(TuneByGenreFragment.mediaPlayer).getDataSource());
        click(row.findViewById(R.id.img_closetab));
        assertEquals(View.GONE, row.findViewById(R.id.ln_downlist).getVisibility());
    }

    @Test
    public void aTuneThatCantBePlayedClosesTheProgressAndSaysSo() {
        open();
        //a stream that the player can't take
        tab.songs.get(0).put("ringId", "9999");
        click(strip(0).findViewById(R.id.img_tunecode));
        assertNull(ProgressHelper.progressDialog);
        assertEquals("You might not set the URI correctly!", ShadowToast.getTextOfLatestToast());

        //a stream that fails while it is prepared
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/1003.wav"), new ShadowMediaPlayer.MediaInfo(1000, -1));
        click(strip(1).findViewById(R.id.img_tunecode));
        assertTrue(ProgressHelper.progressDialog.isShowing());
        shadowOf(TuneByGenreFragment.mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertNull(ProgressHelper.progressDialog);
    }

    @Test
    public void favouriteAsksThenStoresAndSwitchesTheIconThenSaysAlready() {
        open();
        ImageView favourite = (ImageView) strip(1).findViewById(R.id.img_shopping);
        click(favourite);
        assertFalse(tab.database.isFavourite("1003"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(tab.database.isFavourite("1003"));
        assertEquals(R.drawable.unfaviourate, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        click(favourite);
        assertEquals("This Song is already is in your favourite list", message());
    }

    @Test
    public void downloadShowsItsProgressWritesTheWavThenSaysItExists() {
        open();
        View download = strip(3).findViewById(R.id.img_faviourate);
        click(download);
        assertEquals("Downloading Start", ShadowToast.getTextOfLatestToast());
        assertEquals(8044, new File(tab.tuneDir, "Golden Hour.wav").length());
        assertEquals(100, TuneByNameTest.progress(tab.progressDialog.getWindow().getDecorView()));
        assertFalse(tab.progressDialog.isShowing());
        click(download);
        assertEquals("Song is already Exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNetworkPlayFavouriteAndDownloadShowTheDialog() {
        open();
        View row = strip(0);
        noNetwork();
        for (int button : new int[] {R.id.img_tunecode, R.id.img_shopping, R.id.img_faviourate}) {
            click(row.findViewById(button));
            assertEquals("Please check your internet connection and try again.", message());
        }
        assertFalse(tab.database.isFavourite("1001"));
        assertFalse(new File(tab.tuneDir, "Autumn Rain.wav").exists());
    }
}
