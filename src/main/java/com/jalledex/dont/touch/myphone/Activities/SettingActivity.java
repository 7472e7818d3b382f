/*
 * Runs the settings screen, where buttons and a checkbox flip ON/OFF string flags kept in
 * PrefsStore and swap their icons to match. Each control's handler first checks the interstitial
 * ad. If one is loaded, the ad is shown and the flag change waits for the listener's onAdClosed
 * callback; otherwise the change happens at once. The refresh methods turn the stored flags back
 * into icons and the checkbox state, and run from onCreate and again from onResume. The
 * pattern-lock helpers choose which flag to write before opening Pattern_lock, TimerSet lists
 * timerOptions in a dialog, and a showcase sequence points out each control.
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.core.shared.lib.main.TimerAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.R;
import app.prefs.store.PrefsStore;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

import java.util.ArrayList;

/**
 * Views, ad objects and the store are public fields, so the static pattern-lock helpers below
 * reach preferences through the activity instance passed to them.
 */
public class SettingActivity extends AppCompatActivity {
    // ImageVeiw
    public ImageView patternLockButton, patternLockOffButton, flashlightButton, alarmButton, ringtoneImage;

    // CheckBox
    public MaterialCheckBox vibrateCheckBox;

    // Recycler View
    public RecyclerView timerRecyclerView;

    // Interstitial Ads
    public InterstitialAd interstitialAd;
    /**
     * Banner from the layout; it is loaded once in onCreate and not touched again in this class.
     */
    public AdView adView;

    // Strings
    public ArrayList<String> timerOptions=new ArrayList<>();
    /**
     * Created in onCreate before any refresh or handler runs; every flag on this screen is read
     * and written through it, mostly as the strings ON and OFF.
     */
    public PrefsStore preferences;

    // User Define Class
    public TimerAdapter timerAdapter;

    // LinearLayout
    public LinearLayout timeLayout;

    /**
     * Order matters here: the layout must be set before findViewById, preferences must exist
     * before the refresh calls, and the refreshes run before the checkbox listener is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // To Remove Notification Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setting);

        // Add Timer Option in a Array List
        timerOptions.add("0 second");
        // These labels are handed, in this order, to the TimerAdapter built in TimerSet; the list
        // belongs to this instance, so each new activity starts with exactly these five.
        timerOptions.add("3 seconds");
        timerOptions.add("5 seconds");
        timerOptions.add("10 seconds");
        timerOptions.add("1 minute");

        // Interstitial Ads
        interstitialAd = new InterstitialAd(this);
        // Loading starts here so an ad may be ready by the first tap; until isLoaded() is true,
        // every handler acts directly.
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest request = new AdRequest(new AdRequest.Builder());
        interstitialAd.loadAd(request);

        // PrefsStore
        preferences=new PrefsStore(this);

        // ImageView
        patternLockButton = findViewById(R.id.pattern_lock);
        flashlightButton  = findViewById(R.id.flashlight_off);
        patternLockOffButton=findViewById(R.id.pattern_lock_Off);
        vibrateCheckBox=findViewById(R.id.vibrate_on);
        alarmButton=findViewById(R.id.alarm_btn);

        // RingTone
        ringtoneImage=findViewById(R.id.ringtone_image);
        timeLayout=findViewById(R.id.time_layout);

        // Ad View
        adView=findViewById(R.id.myAdView);

        // Admob Banner
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        AdRequest ad_Request = new AdRequest(new AdRequest.Builder());
        adView.loadAd(ad_Request);


        // Tap Target Properties
        ShowcaseConfig config = new ShowcaseConfig();
        config.delay = 500L; // show after sometime,1s=1000ms

        // Tap Targets of the setting buttons
        MaterialShowcaseSequence tapTargetSequence = new MaterialShowcaseSequence(this, "SHOWCASE_ID");
        tapTargetSequence.config = config;
        // Items queue in the order added, and the skip below drops them from the front, so a
        // stored position of N means the first N of these six are passed over.
        tapTargetSequence.addSequenceItem(patternLockButton,"This Button allowed you to set pattern and Rest password option.","GOT IT");
        tapTargetSequence.addSequenceItem(patternLockOffButton,"When your password is set you can Lock/Unlock the app Password service","GOT IT");
        tapTargetSequence.addSequenceItem(flashlightButton,"If you want to OFF Flashlight you can OFF from here by default Flashlight is ON.","GOT IT");
        tapTargetSequence.addSequenceItem(ringtoneImage,"This Button show Ringtone's and you can select any ringtone from here.","GOT IT");
        tapTargetSequence.addSequenceItem(alarmButton,"This Button show a dialog box of time. So you can set timer for service.","GOT IT");
        tapTargetSequence.addSequenceItem(vibrateCheckBox,"From this check box you can set vibration. By default vibration is ON.","GOT IT");

        // Skip the targets already shown, then start the remaining ones
        if (!tapTargetSequence.singleUse || tapTargetSequence.prefsManager.getSequenceStatus() != -1) {
            // In single-use mode the stored status is copied into sequencePosition and that many
            // items are polled off the queue; for example, a status of 2 drops both pattern-lock
            // targets and starts at the flashlight. The assignment sits inside the condition, so
            // it runs only when singleUse is true. A single-use sequence whose status is -1 shows
            // nothing at all.
            if (tapTargetSequence.singleUse && (tapTargetSequence.sequencePosition = tapTargetSequence.prefsManager.getSequenceStatus()) > 0) {
                for (int skipped = 0; skipped < tapTargetSequence.sequencePosition; skipped++) {
                    tapTargetSequence.showcaseQueue.poll();
                }
            }
            // Guards showNextItem so nothing starts when every item has been skipped.
            if (tapTargetSequence.showcaseQueue.size() > 0) {
                tapTargetSequence.showNextItem();
            }
        }

        // Refresh The UI
        refreshPatternLockIcon();
        refreshFlashlightIcon();
        refreshVibrateCheckBox();

        // OnClick Operation of Pattern_lockButton
        patternLockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every handler here has the same shape. When isLoaded() is true, show() is called
                // instead of the action. The same action is also registered through setAdListener(),
                // so it can run later from there. Edit both copies together.
                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }
                else
                {
                  // openPatternLock is static and takes this activity to reach its preferences and
                  // startActivity.
                  openPatternLock(SettingActivity.this);
                }
                // The listener is replaced on every tap, so the action run on close is the one
                // from the latest tap on any control. It also stays registered after a direct run.
                interstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed()
                    {
                        openPatternLock(SettingActivity.this);
                    }
                });
            }
        });

        // OnClick Operation of Pattern_lockOff Button
        patternLockOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }
                else
                {
                    String first_String =preferences.readFlag("firstTimePattern");
                    String pattern_value=preferences.readFlag("pattern_lockValue_Off");

                    // Three outcomes. While firstTimePattern is OFF, setup is tried instead of a
                    // toggle. Otherwise pattern_lockValue_Off flips: ON becomes OFF, anything else
                    // becomes ON. If firstTimePattern is OFF but a password is stored,
                    // startPatternSetup does nothing and no toggle happens.
                    if (first_String.equals("OFF"))
                    {
                        startPatternSetup(SettingActivity.this);
                    }
                    else if (pattern_value.equals("ON"))
                    {
                        // The flashlight_button drawable serves as the OFF icon for this button
                        // too, matching refreshPatternLockIcon, so icon and flag agree after
                        // either branch.
                        patternLockOffButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.flashlight_button));
                        preferences.writeStringNow("pattern_lockValue_Off","OFF");
                    }
                    else
                    {
                        patternLockOffButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.pattern_lock_button));
                        preferences.writeStringNow("pattern_lockValue_Off","ON");
                    }
                }
                // Rereads both flags when the ad closes, so a value changed while the ad was up is
                // the one toggled.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        String first_String =preferences.readFlag("firstTimePattern");
                        String pattern_value=preferences.readFlag("pattern_lockValue_Off");

                        if (first_String.equals("OFF"))
                        {
                            startPatternSetup(SettingActivity.this);
                        }
                        else if (pattern_value.equals("ON"))
                        {
                            patternLockOffButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.flashlight_button));
                            preferences.writeStringNow("pattern_lockValue_Off","OFF");
                        }
                        else
                        {
                            patternLockOffButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.pattern_lock_button));
                            preferences.writeStringNow("pattern_lockValue_Off","ON");
                        }
                    }
                });
            }
        });

        // MaterialCheckBox
        vibrateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Changing the checkbox state from inside its own listener does not fire it again,
                // because the box already holds the state being set. A refresh that only brings
                // the box in line with the stored value has nothing to toggle.
                if (preferences.readFlag("vibrateValue_off").equals(b ? "ON" : "OFF")) return;
                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }
                else
                {
                    // Trace: the box is unchecked with OFF stored and the user checks it, so b is
                    // true and the guard passes. With no ad, OFF leads to setChecked(true), which
                    // changes nothing, and ON is stored. With an ad, the box shows checked while
                    // OFF stays stored until onAdClosed.
                    String vibrateValue=preferences.readFlag("vibrateValue_off");
                    if (vibrateValue.equals("ON"))
                    {
                        vibrateCheckBox.setChecked(false);
                        preferences.writeStringNow("vibrateValue_off","OFF");
                    }
                    else
                    {
                        vibrateCheckBox.setChecked(true);
                        preferences.writeStringNow("vibrateValue_off","ON");
                    }
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        String vibrateValue=preferences.readFlag("vibrateValue_off");
                        if (vibrateValue.equals("ON"))
                        {
                            vibrateCheckBox.setChecked(false);
                            preferences.writeStringNow("vibrateValue_off","OFF");
                        }
                        else
                        {
                            vibrateCheckBox.setChecked(true);
                            preferences.writeStringNow("vibrateValue_off","ON");
                        }
                    }
                });
            }
        });

        // OnClick Operation of flashlight_button
        flashlightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }
                else
                {
                    String flag = preferences.readFlag("flashlightValue_off");
                    // Any stored value other than OFF counts as on and is switched to OFF. This
                    // matches refreshFlashlightIcon, where only OFF shows the flashlight_button
                    // icon.
                    if (flag.equals("OFF")) {
                        flashlightButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.pattern_lock_button));
                        preferences.writeStringNow("flashlightValue_off", "ON");
                    } else {
                        flashlightButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.flashlight_button));
                        preferences.writeStringNow("flashlightValue_off", "OFF");
                    }
                    // flash_light_on is set to true after every toggle, whichever way it went, and
                    // written through the store's editor with commit instead of writeStringNow.
                    preferences.editor.putBoolean("flash_light_on", true);
                    preferences.editor.commit();
                }
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        String flag = preferences.readFlag("flashlightValue_off");
                        if (flag.equals("OFF")) {
                            flashlightButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.pattern_lock_button));
                            preferences.writeStringNow("flashlightValue_off", "ON");
                        } else {
                            flashlightButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.flashlight_button));
                            preferences.writeStringNow("flashlightValue_off", "OFF");
                        }
                        preferences.editor.putBoolean("flash_light_on", true);
                        preferences.editor.commit();
                    }
                });
            }
        });

    }

    /**
     * This activity is not finished here, so it stays in the stack beneath RingTone_Set.
     */
    public void RingTone(View view) {
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            // This opens the ringtone screen directly, with the same isLoaded()/show()/setAdListener()
            // handling as the buttons.
            startActivity(new Intent(this,RingTone_Set.class));
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent=new Intent(SettingActivity.this,RingTone_Set.class);
                startActivity(intent);
            }
        });
    }
// Method for TimerSet
    public void TimerSet(View view) { 

        // AlertDialog of Timer
        AlertDialog.Builder builder=new AlertDialog.Builder(this);

        // Dialog content
        View mView = getLayoutInflater().inflate(R.layout.set_timer, null);
        // Inflated with a null parent and then given to the builder as the dialog content; the
        // RecyclerView is looked up inside this view, not in the activity layout.
        timerRecyclerView = mView.findViewById(R.id.timer_recyclerview);
        builder.setView(mView);

        // AlertDialog
        Dialog dialog=builder.create();

        // Grid LayoutManager
        GridLayoutManager manager = new GridLayoutManager(this, 1);

        // Timer Adapter
        timerAdapter = new TimerAdapter(this, timerOptions);

        // Recycler View
        timerRecyclerView.setLayoutManager(manager);
        // A new adapter over the same timerOptions replaces the fields on each call, and a span
        // count of 1 makes the grid a single column. Unlike the other handlers, TimerSet makes no
        // interstitial check. The dialog adds no buttons, so what a row tap does rests with
        // TimerAdapter.
        timerRecyclerView.setAdapter(timerAdapter);

        // Show Dialog
        dialog.show();

    }

// For Updating Flashlight_button
    public final void refreshFlashlightIcon() {
        // Only the exact string OFF selects the flashlight_button drawable; every other stored
        // value gets pattern_lock_button.
        String value = preferences.readFlag("flashlightValue_off");
        if (value.equals("OFF")) {
            flashlightButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.flashlight_button));
        } else {
            flashlightButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.pattern_lock_button));
        }
    }

// For Updating pattern_lockValue_Off
    public final void refreshPatternLockIcon() {
        // Same mapping as the flashlight icon, applied to patternLockOffButton; patternLockButton
        // is never redrawn and keeps its layout icon.
        String value = preferences.readFlag("pattern_lockValue_Off");
        if (value.equals("OFF")) {
            patternLockOffButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.flashlight_button));
        } else {
            patternLockOffButton.setImageDrawable(ContextCompat.getDrawable(SettingActivity.this, R.drawable.pattern_lock_button));
        }

    }

// For updating vibrateValue_off
    public final void refreshVibrateCheckBox() {
        // Anything but OFF checks the box, so the box is cleared only when OFF is stored exactly.
        String vibrateValue=preferences.readFlag("vibrateValue_off");
        if (vibrateValue.equals("OFF"))
        {
            vibrateCheckBox.setChecked(false);
        }
        else
        {
            vibrateCheckBox.setChecked(true);
        }
    }

    // Method for Opening patternLock
    public static void openPatternLock(SettingActivity settingActivity) {

        // Both branches open Pattern_lock and differ only in the flag written first.
        // fromPattern_btn is written when firstTimePattern is OFF and the password value is empty.
        // RESET_PASSWORD is written in every other case.
        String first_String, pass_String;
        first_String = settingActivity.preferences.readFlag("firstTimePattern");
        pass_String = settingActivity.preferences.readValue("MY_PASSWORD");
        if (first_String.equals("OFF") && pass_String.equals("")) {
            settingActivity.preferences.writeStringNow("fromPattern_btn", "ON");
            Intent intent = new Intent(settingActivity, Pattern_lock.class);
            settingActivity.startActivity(intent);
        } else {
            settingActivity.preferences.writeStringNow("RESET_PASSWORD", "ON");
            Intent intent = new Intent(settingActivity, Pattern_lock.class);
            settingActivity.startActivity(intent);
        }
    }

    // To start pattern lock set up screen
    public static void startPatternSetup(SettingActivity settingActivity) {

        // Acts only under the same condition as openPatternLock's first branch and otherwise
        // returns without doing anything. fromPattern_btn is written here with writeString, while
        // the other writes on this screen use writeStringNow.
        String fristTime,appPassword;
        fristTime=settingActivity.preferences.readFlag("firstTimePattern");
        appPassword=settingActivity.preferences.readValue("MY_PASSWORD");

        if (fristTime.equals("OFF") && appPassword.equals(""))
        {
            settingActivity.preferences.writeStringNow("patternID", "ON");
            settingActivity.preferences.writeString("fromPattern_btn", "OFF");
            settingActivity.startActivity(new Intent(settingActivity, Pattern_lock.class));
        }
    }

    // Override Back Press
    @Override
    public void onBackPressed() {
      // Back starts MainActivity and finishes this screen instead of the default back behaviour.
      startActivity(new Intent(this,MainActivity.class));
      finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pattern_lock and RingTone_Set can change the stored flags while this screen is hidden,
        // so the icons are redrawn on every return. The vibrate listener is attached by now, but a
        // box set to the stored value leaves that value as it is.
        refreshFlashlightIcon();
        refreshPatternLockIcon();
        refreshVibrateCheckBox();
    }
}
