/*
 * Shows the buy-tune layout with its options menu. Pressing back does nothing on this screen. The
 * settings item is consumed without any action, and every other item goes to the superclass.
 */
package com.free.mp3.ringtones.download.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.free.mp3.ringtones.download.R;

public class BuyTuneActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_tune);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_buy_tune, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, and nothing else happens for it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
