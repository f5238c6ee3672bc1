/*
 * The copy-tune screen, opened with a fixed number typed into the search field and the search
 * button clicked by code.
 */
package com.free.mp3.ringtones.download;

import android.os.Bundle;
import android.widget.EditText;

import com.free.mp3.ringtones.download.activity.CopyTuneActivity;

/**
 * My HiTunes: the copy-tune screen on the app's own number, searched at once.
 */
public class MyHiTunesActivity extends CopyTuneActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("My HiTunes");
        ((EditText) findViewById(R.id.edt_title)).setText("700000000");
        // performClick runs the button's listener synchronously. It relies on super.onCreate
        // having set the layout that holds the button.
        findViewById(R.id.btn_search).performClick();
    }
}
