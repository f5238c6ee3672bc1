/*
 * Home-screen style page for ordering one tone as a ring-back tone in one of three modes: for all
 * callers, for one typed caller, or shuffled by weekday. onCreate takes the tone code, name and
 * screen title from the launching intent or from saved state. It wires every section header, title
 * and set button to the single onClick handler and fills the spinners from string-array resources.
 * onClick either changes which of the three option boxes is visible, or, for a set button, turns
 * the daily/monthly radio choice into childPack, builds a request URL and hands it to a new
 * SetToneTask.
 */
package com.free.mp3.ringtones.download;

import com.free.mp3.ringtones.download.util.AppConfig;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The activity is the click listener for every tappable view, so onClick tells the sources apart
 * by comparing the View reference against each field.
 */
public class BuyToneActivity extends ActionBarActivity implements View.OnClickListener {
    private Toolbar toolbar;
    /**
     * toneCode is URL-encoded into every request built in onClick.
     */
    String toneCode,toneName,playlistOp;
    private RadioGroup defaultRadioGroup, callerRadioGroup, shuffleRadioGroup;
    private RadioButton defaultDailyButton, defaultMonthlyButton, callerDailyButton, callerMonthlyButton, shuffleMonthlyButton, shuffleDailyButton;
    LinearLayout defaultLayout,defaultBoxLayout, callerToneLayout,callerToneBoxLayout,  shuffleLayout,shuffleBoxLayout;
    TextView defaultTitle, callerToneTitle, shuffleTitle;
    Button defaultSetButton, callerToneSetButton, shuffleSetButton;
    Spinner callerDaysSpinner, shuffleDaysSpinner, callerStartHourSpinner, shuffleStartHourSpinner, callerEndHourSpinner, shuffleEndHourSpinner;
    /**
     * childPack is the plan value of the request being built, 2 when the section's daily radio is
     * checked and 1 otherwise; every set click overwrites it before use, so nothing carries over
     * between requests.
     */
    int checkedDefaultId, checkedCallerId, checkedShuffleId, childPack;
    EditText callerEditText;
    String toneServerUrl;
    String toneStatus = "", toneMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_tone);
        String title;
        // On first start the title comes from the "buytone" extra; after recreation it is read
        // back from the saved bundle under the same key.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                title= null;
            } else {
                title= extras.getString("buytone");
            }
        } else {
            title= (String) savedInstanceState.getSerializable("buytone");
        }

        //tool bar
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // A null title, whether from missing extras or a missing key, falls back to "Buy".
        if(title!=null){
            getSupportActionBar().setTitle(title);
        }else {
            getSupportActionBar().setTitle("Buy");
        }
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_icon);



        // Same two-source pattern as the title; the name key is spelled "toneNmae" in both
        // branches, so the launching code must use that exact spelling.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                toneCode= null;
                toneName= null;
            } else {
                toneCode= extras.getString("toneCode");
                toneName= extras.getString("toneNmae");
            }
        } else {
            toneCode= (String) savedInstanceState.getSerializable("toneCode");
            toneName=(String) savedInstanceState.getSerializable("toneNmae");
        }

        defaultRadioGroup = (RadioGroup) findViewById(R.id.rg_default_radios);
        defaultDailyButton = (RadioButton) findViewById(R.id.rb_default_daily);
        defaultMonthlyButton = (RadioButton) findViewById(R.id.rb_default_monthly);
        // Each radio group starts on its daily button, so a request sent without touching the
        // radios carries childPack=2.
        defaultDailyButton.setChecked(true);

        //caller radio
        callerRadioGroup = (RadioGroup) findViewById(R.id.rg_caller_radios);
        callerDailyButton = (RadioButton) findViewById(R.id.rb_caller_daily);
        callerMonthlyButton = (RadioButton) findViewById(R.id.rb_caller_monthly);
        callerDailyButton.setChecked(true);

        //shuffle radio
        shuffleRadioGroup = (RadioGroup) findViewById(R.id.rg_shuffle_radios);
        shuffleDailyButton = (RadioButton) findViewById(R.id.rb_shuffle_daily);
        shuffleMonthlyButton = (RadioButton) findViewById(R.id.rb_shuffle_monthly);
        shuffleDailyButton.setChecked(true);

        //default layout
        defaultLayout = (LinearLayout) findViewById(R.id.ln_default);
        // Both a section's layout and its title text are registered, so tapping either one expands
        // the same box.
        defaultLayout.setOnClickListener(this);
        defaultBoxLayout=(LinearLayout)findViewById(R.id.ln_defaultbox);

        //caller
        callerToneLayout = (LinearLayout) findViewById(R.id.ln_callertone);
        callerToneLayout.setOnClickListener(this);
        callerToneBoxLayout=(LinearLayout)findViewById(R.id.ln_callertonebox);

        //shuffle layout
        shuffleLayout = (LinearLayout) findViewById(R.id.ln_shaffle);
        shuffleLayout.setOnClickListener(this);
        shuffleBoxLayout=(LinearLayout)findViewById(R.id.ln_shafflebox);

        //spinner


        callerDaysSpinner = (Spinner) findViewById(R.id.sp_caller_dayspinner);
        callerStartHourSpinner = (Spinner) findViewById(R.id.sp_caller_starthour);
        callerEndHourSpinner = (Spinner) findViewById(R.id.sp_caller_endhour);

        shuffleDaysSpinner = (Spinner) findViewById(R.id.sp_shuffle_dayspinner);
        shuffleStartHourSpinner = (Spinner) findViewById(R.id.sp_shuffle_starthour);
        shuffleEndHourSpinner = (Spinner) findViewById(R.id.sp_shuffle_endhour);



        defaultSetButton = (Button) findViewById(R.id.btn_defaultset);
        defaultSetButton.setOnClickListener(this);

        defaultTitle = (TextView) findViewById(R.id.txt_defaulttitle);
        defaultTitle.setOnClickListener(this);

        callerToneTitle = (TextView) findViewById(R.id.txt_callertone);
        callerToneTitle.setOnClickListener(this);

        shuffleTitle = (TextView) findViewById(R.id.txt_shaffletitle);
        shuffleTitle.setOnClickListener(this);

        callerEditText = (EditText) findViewById(R.id.edt_caller);

        callerToneSetButton = (Button) findViewById(R.id.btn_callertoneset);
        callerToneSetButton.setOnClickListener(this);

        shuffleSetButton = (Button) findViewById(R.id.btn_shaffleset);
        shuffleSetButton.setOnClickListener(this);

        // Only the default box starts visible; the caller and shuffle boxes stay hidden until
        // their header is tapped.
        callerToneBoxLayout.setVisibility(View.GONE);
        shuffleBoxLayout.setVisibility(View.GONE);

        //adapter for weekdays
        ArrayAdapter<CharSequence> callerWeekDays = ArrayAdapter.createFromResource(this,
                R.array.weekday_array, android.R.layout.simple_spinner_item);
        callerWeekDays.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        callerDaysSpinner.setAdapter(callerWeekDays);

        ArrayAdapter<CharSequence> shuffleWeekDays = ArrayAdapter.createFromResource(this,
                R.array.weekday_array, android.R.layout.simple_spinner_item);
        shuffleWeekDays.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shuffleDaysSpinner.setAdapter(shuffleWeekDays);



        //adapter for start hour
        ArrayAdapter<CharSequence> callerStartHour = ArrayAdapter.createFromResource(this,
                R.array.start_hour, android.R.layout.simple_spinner_item);
        callerStartHour.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        callerStartHourSpinner.setAdapter(callerStartHour);

        ArrayAdapter<CharSequence> shuffleStartHour = ArrayAdapter.createFromResource(this,
                R.array.start_hour, android.R.layout.simple_spinner_item);
        shuffleStartHour.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shuffleStartHourSpinner.setAdapter(shuffleStartHour);

        //adapter for end hour
        ArrayAdapter<CharSequence> callerEndHour = ArrayAdapter.createFromResource(this,
                R.array.start_hour, android.R.layout.simple_spinner_item);
        // The end-hour spinners read R.array.start_hour as well, so start and end lists offer the
        // same entries.
        callerEndHour.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        callerEndHourSpinner.setAdapter(callerEndHour);

        ArrayAdapter<CharSequence> shuffleEndHour = ArrayAdapter.createFromResource(this,
                R.array.start_hour, android.R.layout.simple_spinner_item);
        shuffleEndHour.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        shuffleEndHourSpinner.setAdapter(shuffleEndHour);



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_buy_tone, menu);
        return true;
    }

    /**
     * Hardware back only shows a toast and does not call super, so the toolbar's up arrow is the
     * exit handled here.
     */
    @Override
    public void onBackPressed() {
        Toast.makeText(this, "Please Use Back Button to exit", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // finish() runs first, and the transition override that follows replaces the default
            // closing animation; execution then falls through to super.
            finish();
            playExitTransition();
        }

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        //for default tone set

        if (v == defaultSetButton) {
            // Any id other than the daily button's maps to 1, including -1, which
            // getCheckedRadioButtonId returns when nothing is checked; for example, monthly
            // checked gives "&childPack=1".
            checkedDefaultId = defaultRadioGroup.getCheckedRadioButtonId();

            if (checkedDefaultId == defaultDailyButton.getId()) {
                childPack = 2;
            } else {
                childPack = 1;
            }
            // The default request fixes playlistOption=1 and sends 0 for caller, hours and
            // weekday, so only childPack and the encoded tone code vary.
            String defaultURL =AppConfig.baseUrl + "CRBT/ApiRequest?" + AppConfig.credentials + "&baseParam=setRBT&mobileNumber=700000000&parentPack=1&childPack="+childPack+"&reqMode=113&language=1&modifyFlag=0&groupID=0&toneCode="+Uri.encode(toneCode)+"&playlistOption=1&Caller=0&startHour=0&endHour=0&weekDay=0";
            new SetToneTask(this, (byte) 0).execute(defaultURL);
        }

        //for default box layout
        if (v == defaultLayout) {
            defaultBoxLayout.setVisibility(View.VISIBLE);
            callerToneBoxLayout.setVisibility(View.GONE);
            shuffleBoxLayout.setVisibility(View.GONE);
        }
        // The title does exactly what its layout does: show the default box and hide the other
        // two.
        if (v == defaultTitle) {
            defaultBoxLayout.setVisibility(View.VISIBLE);
            callerToneBoxLayout.setVisibility(View.GONE);
            shuffleBoxLayout.setVisibility(View.GONE);
        }

        //for caller tone setting
        if (v == callerToneSetButton) {

            String callerId,weekDay,startHour,endHour;
            // Validation checks length only: empty input gets "Please enter phone number", 1 to 9
            // characters get the valid-number error, and 10 or more pass; focus moves to the field
            // so the error popup is shown.
            if (callerEditText.length() == 0) {
                callerEditText.requestFocus();
                callerEditText.setError(Html.fromHtml("<font color='red'>Please enter phone number</font>"));
            } else if (callerEditText.length() < 10) {
                callerEditText.requestFocus();
                callerEditText.setError(Html.fromHtml("<font color='red'>Please enter valid mobile number</font>"));
            } else {
                callerId=callerEditText.getText().toString();
                weekDay =weekdayToCode(callerDaysSpinner.getSelectedItem().toString());
                startHour=callerStartHourSpinner.getSelectedItem().toString();
                endHour=callerEndHourSpinner.getSelectedItem().toString();

                checkedCallerId = callerRadioGroup.getCheckedRadioButtonId();

                if (checkedCallerId == callerDailyButton.getId()) {
                    childPack = 2;
                } else {
                    childPack = 1;
                }
                // The caller request uses playlistOption=21 and puts the typed number,
                // URL-encoded, into Caller, with hours and weekday sent as 0.
                String callerTone =AppConfig.baseUrl + "CRBT/ApiRequest?" + AppConfig.credentials + "&baseParam=setRBT&mobileNumber=700000000&parentPack=1&childPack="+childPack+"&reqMode=113&language=1&modifyFlag=0&groupID=0&toneCode="+Uri.encode(toneCode)+"&playlistOption=21&Caller="+Uri.encode(callerEditText.getText().toString())+"&startHour=0&endHour=0&weekDay=0";
                new SetToneTask(this, (byte) 0).execute(callerTone);
            }
        }

        //for shuffle tone setting
        if (v == shuffleSetButton) {

            String weekDay,startHour,endHour;
            // The spinner's text becomes a day code through weekdayToCode, for example "Friday" to
            // "5", and that code is appended to this request.
            weekDay =weekdayToCode(shuffleDaysSpinner.getSelectedItem().toString());
            startHour=shuffleStartHourSpinner.getSelectedItem().toString();
            endHour=shuffleEndHourSpinner.getSelectedItem().toString();

            checkedShuffleId = shuffleRadioGroup.getCheckedRadioButtonId();

            if (checkedShuffleId == shuffleDailyButton.getId()) {
                childPack = 2;
            } else {
                childPack = 1;
            }
            // The shuffle request uses playlistOption=6 with Caller=0 and ends with the day code,
            // for example "...&weekDay=5".
            String callerTone =AppConfig.baseUrl + "CRBT/ApiRequest?" + AppConfig.credentials + "&baseParam=setRBT&mobileNumber=700000000&parentPack=1&childPack="+childPack+"&reqMode=113&language=1&modifyFlag=0&groupID=0&toneCode="+Uri.encode(toneCode)+"&playlistOption=6&Caller=0&startHour=0&endHour=0&weekDay="+weekDay;
            new SetToneTask(this, (byte) 0).execute(callerTone);
        }

        //for caller box layout
        if (v == callerToneLayout) {
            // Tapping the caller header or title shows only the caller box, matching the
            // one-box-at-a-time pattern of the default section.
            defaultBoxLayout.setVisibility(View.GONE);
            callerToneBoxLayout.setVisibility(View.VISIBLE);
            shuffleBoxLayout.setVisibility(View.GONE);
        }
        if (v == callerToneTitle) {
            defaultBoxLayout.setVisibility(View.GONE);
            callerToneBoxLayout.setVisibility(View.VISIBLE);
            shuffleBoxLayout.setVisibility(View.GONE);
        }

        // for shuffle tone
        if (v == shuffleLayout) {
            // Same switch for the shuffle section: its box is shown and the other two are hidden.
            defaultBoxLayout.setVisibility(View.GONE);
            callerToneBoxLayout.setVisibility(View.GONE);
            shuffleBoxLayout.setVisibility(View.VISIBLE);
        }
        if (v == shuffleTitle) {
            defaultBoxLayout.setVisibility(View.GONE);
            callerToneBoxLayout.setVisibility(View.GONE);
            shuffleBoxLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Called right after finish() so this fade/slide pair replaces the default closing animation.
     */
    protected final void playExitTransition() {
        overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }

    //converting week days into code
    private static String weekdayToCode(String weekDay){
        String weekdayCode="sunday";
        if(weekDay.equalsIgnoreCase("Sunday")){
            weekdayCode="7";
        }else if(weekDay.equalsIgnoreCase("Monday")){
            weekdayCode="1";
        }else if(weekDay.equalsIgnoreCase("Tuesday")){
            weekdayCode="2";
        }else if(weekDay.equalsIgnoreCase("Wednesday")){
            weekdayCode="3";
        }else if(weekDay.equalsIgnoreCase("Thursday")){
            weekdayCode="4";
        }else if(weekDay.equalsIgnoreCase("Friday")){
            weekdayCode="5";
        }else if(weekDay.equalsIgnoreCase("Saturday")){
            weekdayCode="6";
        }
        return weekdayCode;
    }

}
