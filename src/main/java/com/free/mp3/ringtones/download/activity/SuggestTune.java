/*
 * Screen where the user types the name of a tune they want added. Pressing the button checks that
 * the field is not empty, builds a desiredTone request URL with the name encoded in UTF-8, and
 * runs it in a SuggestTuneTask. That task shows its spinner through progressDialog and leaves its
 * result text in dialogMessage and serverMessage. Back and the toolbar home button both close this
 * screen and open MainActivity with a slide-out animation.
 */
package com.free.mp3.ringtones.download.activity;

import com.free.mp3.ringtones.download.util.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.free.mp3.ringtones.download.MainActivity;
import com.free.mp3.ringtones.download.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SuggestTune extends ActionBarActivity implements View.OnClickListener {

    EditText searchInput;
    Button searchButton;
    /**
     * Keeps the submitted text; the request URL reads the field again when encoding.
     */
    String suggestedTitle;
    /**
     * Set by SuggestTuneTask before the request and dismissed by it afterwards.
     */
    com.afollestad.materialdialogs.MaterialDialog progressDialog;
    /**
     * Text shown to the user when the request completes; SuggestTuneTask writes it on its
     * background thread and reads it on the UI thread.
     */
    String dialogMessage;
    /**
     * Raw "message" value from the server reply, used to tell a success reply from others.
     */
    String serverMessage;
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_tune);
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_suggest_tune);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);
        searchInput = (EditText) findViewById(R.id.edt_title);
        searchButton = (Button) findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items on this
        // screen.
        return true;
    }
    /**
     * Must run right after finish or startActivity so the override applies to that transition.
     */
    protected final void navigateBackWithAnimation() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen and starts MainActivity explicitly instead of relying on whatever
        // is below it on the back stack.
        finish();
        final Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        navigateBackWithAnimation();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }
        // Up navigation behaves like back, and the call still falls through to the superclass
        // afterwards.
        if (id == android.R.id.home) {
            finish();
            final Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            navigateBackWithAnimation();
        }

        return super.onOptionsItemSelected(item);
    }
    public void onClick(View v) {

        if (v == searchButton) {
            // Only an empty field is rejected; a single space has length 1 and is sent.
            if (searchInput.length() == 0) {
                searchInput.requestFocus();
                searchInput.setError(Html
                        .fromHtml("<font color='red'>Please enter Suggest Tune</font>"));
            } else {

                suggestedTitle = searchInput.getText().toString();
                try {
                    // URLEncoder turns spaces into '+', so "Tum Hi" is sent as toneName=Tum+Hi;
                    // the other parameters are fixed values.
                    String url = AppConfig.baseUrl + "ToneApi/ApiRequest?" + AppConfig.credentials + "&baseParam=desiredTone&mobileNumber="
                            + "700000000"
                            + "&reqMode=113&toneName="
                            + URLEncoder.encode(searchInput.getText().toString(),
                            "UTF-8")
                            + "&artistName=na&description=na&filterParam=NAMETUNE&language=E";
                    new SuggestTuneTask(this, (byte) 0).execute(new String[]{url});
                } catch (UnsupportedEncodingException e) {
                    // Every Java platform supports UTF-8, so this branch does not run in practice;
                    // if it did, no request would be sent.
                    e.printStackTrace();
                }
            }
        }
    }



}
