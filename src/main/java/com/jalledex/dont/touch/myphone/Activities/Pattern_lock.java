/*
 * Lets the user create a pattern password by drawing it twice, or replace one after proving the
 * old pattern. Prefs flags choose the path. patternID or fromPattern_btn allow creation, but only
 * while MY_PASSWORD is empty. firstTimePattern tells whether a first draw has been taken, and
 * reset_triger, set by the reset button, arms the old-pattern check. A successful reset empties
 * both stored passwords and sets fromPattern_btn, so the next draws run through creation again.
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.prefs.store.PrefsStore;
import app.ringtone.lock.OpenSettingsFromLockTask;
import app.ringtone.lock.OpenSettingsFromLockTaskAlt;
import app.ringtone.lock.PatternWrongTimer;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.jalledex.dont.touch.myphone.R;

import java.util.List;

public class Pattern_lock extends AppCompatActivity implements PatternLockViewListener {

    public ImageView profileImage;
    public PatternLockView patternLockView;
    public PrefsStore prefs;
    public Button resetButton;
    /**
     * firstPass holds the first draw between two onComplete calls, in memory only. confirmPass is
     * the matching second draw that gets written to prefs.
     */
    public String storedPassword, firstPass, confirmPass;
    public TextView titleText, tryAgainText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefsStore(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_pattern_lock);
        // With firstPass null, equalsIgnoreCase in a confirm step returns false. No password is
        // saved until this instance has taken a first draw.
        firstPass = null;
        confirmPass = null;

        patternLockView = findViewById(R.id.patter_lock_view);
        profileImage = findViewById(R.id.profile_tv);
        titleText = findViewById(R.id.text_tv);
        resetButton = findViewById(R.id.reset_btn);

        tryAgainText = findViewById(R.id.try_again);
        // Read once. The button's visibility and the click check below both use this value, not
        // later prefs changes.
        storedPassword = prefs.readValue("MY_PASSWORD");
        if (storedPassword.equals("")) {
            resetButton.setVisibility(View.GONE);
        } else {
            resetButton.setVisibility(View.VISIBLE);
        }

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!storedPassword.equals("")) {
                    // Arms the reset block at the end of onComplete, so the next pattern drawn is
                    // checked as the old one.
                    prefs.writeStringNow("reset_triger", "ON");
                    titleText.setText("Please Enter Old Password");
                }
            }
        });
        patternLockView.listeners.add(this);



    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern) {
        //Pattern in progress
    }

    /**
     * Three separate blocks run in order on each pattern: creation via patternID, creation via
     * fromPattern_btn, then the reset check. old_pass is read once at the start, and both creation
     * blocks need it empty.
     */
    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        //Pattern completed

        String fromPatternAsFirst = prefs.readFlag("patternID");
        String old_pass = prefs.readValue("MY_PASSWORD");
        if (fromPatternAsFirst.equals("ON") && old_pass.equals("")) {
            String counOfPass = prefs.readFlag("firstTimePattern");
            // OFF means no first draw yet. This draw is kept and the flag flips to ON, so the next
            // draw is treated as the confirmation.
            if (counOfPass.equals("OFF")) {

                patternLockView.setViewMode(0);
                firstPass = PatternLockUtils.patternToString(patternLockView, pattern);
                titleText.setText("Confirm again");
                prefs.writeStringNow("firstTimePattern", "ON");
                profileImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.man_user));
            } else if (PatternLockUtils.patternToString(patternLockView, pattern).equalsIgnoreCase(firstPass)) {
                patternLockView.setViewMode(0);
                titleText.setText("Your Password is Confirm");
                confirmPass = PatternLockUtils.patternToString(patternLockView, pattern);
                tryAgainText.setText("Draw Pattern");
                // Both keys get the same string, because the reset block later checks the old
                // pattern against OLD_PASSWORD.
                prefs.writeString("MY_PASSWORD", confirmPass);
                prefs.writeString("OLD_PASSWORD", confirmPass);
                //after  successfully  confirm Pattern
                prefs.writeStringNow("pattern_lockValue_Off", "ON");
                prefs.writeStringNow("firstTimePattern", "ON");
                profileImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.correct_icon));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new OpenSettingsFromLockTask(Pattern_lock.this), 500);

            }
        }
        // Second creation path, the one a reset sets up through fromPattern_btn. It follows the
        // same first-then-confirm steps as above.
        String patternFrAppLock = prefs.readFlag("fromPattern_btn");
        if (patternFrAppLock.equals("ON") && old_pass.equals("")) {


            String counOfPass = prefs.readFlag("firstTimePattern");
            if (counOfPass.equals("OFF")) {
                prefs.writeStringNow("firstTimePattern", "ON");
                patternLockView.setViewMode(0);
                firstPass = PatternLockUtils.patternToString(patternLockView, pattern);
                titleText.setText("Confirm again");
                tryAgainText.setText("Draw Pattern");
                profileImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.man_user));
            } else if (PatternLockUtils.patternToString(patternLockView, pattern).equalsIgnoreCase(firstPass)) {
                patternLockView.setViewMode(0);
                titleText.setText("Your Password is Confirm");
                confirmPass = PatternLockUtils.patternToString(patternLockView, pattern);
                prefs.writeString("MY_PASSWORD", confirmPass);
                prefs.writeString("OLD_PASSWORD", confirmPass);
                //after  successfully  confirm Pattern
                prefs.writeStringNow("firstTimePattern", "ON");
                profileImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.correct_icon));
                Handler handler = new Handler(Looper.getMainLooper());
                // Waits 1400 ms before leaving, against 500 ms in the path above, and does not
                // write pattern_lockValue_Off.
                handler.postDelayed(new OpenSettingsFromLockTaskAlt(Pattern_lock.this), 1400);
            } else {
                // A mismatched confirmation here plays the wrong-pattern timer (500 ms, 100 ms
                // ticks). The first path has no such branch and ignores a mismatch.
                new PatternWrongTimer(this,500, 100).start();
            }
        }
        if (prefs.readFlag("reset_triger").equals("ON")) {
            String reset_flag = prefs.readFlag("reset_triger");
            String old_password = prefs.readValue("OLD_PASSWORD");
            String new_pass = PatternLockUtils.patternToString(patternLockView, pattern);
            // An exact, case-sensitive match against OLD_PASSWORD, unlike the equalsIgnoreCase
            // checks in the creation blocks.
            if (reset_flag.equals("ON") && old_password.equals(new_pass)) {
                patternLockView.setCorrectStateColor(ContextCompat.getColor(this, R.color.white));
                profileImage.setImageDrawable(getDrawable(R.drawable.correct_icon));
                titleText.setText("Please Enter New Password");
                //On password reset
                prefs.writeStringNow("reset_triger", "OFF");
                prefs.writeStringNow("fromPattern", "OFF");
                prefs.writeStringNow("firstTimePattern", "OFF");
                prefs.writeStringNow("patternID", "OFF");
                prefs.writeStringNow("RESET_PASSWORD", "OFF");
                prefs.writeString("MY_PASSWORD", "");
                prefs.writeString("fromPattern_btn", "ON");
                prefs.writeString("OLD_PASSWORD", "");
                prefs.writeStringNow("PATTERN_LOCK_FIRST", "OFF");
                //for reset
                prefs.writeStringNow("pattern_lockValue_Off", "OFF");

            }else {
                new PatternWrongTimer(this,500, 100).start();
            }
        }
    }

    @Override
    public void onCleared() {
        // Wipes the drawn dots whenever the view reports it was cleared.
        patternLockView.clearPattern();
    }
}
