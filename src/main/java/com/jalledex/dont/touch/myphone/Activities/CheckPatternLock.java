/*
 * Shows a full-screen pattern check and decides what happens after it. Three prefs flags pick the
 * mode, read in this order: PATTERN_ON, SERVICE_ON and pic_SERVICE_ON. A correct pattern clears
 * that mode's flag, shows the tick and posts the next screen. A wrong one shows red feedback or
 * starts a 30-second timer, depending on attempts. The back button either shows a wait message or
 * returns to MainActivity, depending on the conuter_start flag.
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.camera.preview.CameraController;
import app.prefs.store.PrefsStore;
import app.ringtone.lock.DrawPatternTimer;
import app.ringtone.lock.OpenMainTask;
import app.ringtone.lock.OpenSettingsTask;
import app.ringtone.lock.ResetPatternTask;
import app.ringtone.lock.RetryPatternTask;
import app.ringtone.lock.SafeResetPatternTask;
import app.ringtone.lock.StartFullScreenTask;
import app.ringtone.lock.WrongPatternTimer;
import app.ringtone.lock.WrongPatternTimerAlt;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.R;
import com.jalledex.dont.touch.myphone.Service.MyService;

import java.util.List;

public class CheckPatternLock extends AppCompatActivity implements PatternLockViewListener {

    public TextView textTv, timeText, waitText, tryAgainText;
    public String password;
    public PatternLockView patternLockView;
    public ImageView profileImage;
    public PrefsStore prefs;
    public CameraController cameraController;
    public Intent serviceIntent;
    /**
     * Wrong-attempt state: values 1 and 2 show feedback, and anything above 2 starts the 30-second
     * wait. Only the attempts == 2 branch changes it here.
     */
    public int attempts = 1;
    public long startTime;
    /**
     * Counts back presses. Nothing in this class resets it.
     */
    public int counter = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_check_patern_lock);

        // Built once and reused. Only the pattern-mode success path sets an action on it before
        // stopping the service.
        serviceIntent = new Intent(this, MyService.class);
        cameraController = new CameraController(this);
        prefs = new PrefsStore(this);
        patternLockView = findViewById(R.id.patter_lock_view);
        profileImage = findViewById(R.id.profile_tv);
        textTv = findViewById(R.id.text_tv);
        timeText = findViewById(R.id.text_time);
        tryAgainText = findViewById(R.id.try_again);
        waitText = findViewById(R.id.pl_wait);
        tryAgainText.setText("Draw Pattern");
        timeText.setVisibility(View.GONE);
        // Read once here, so a pattern saved after this screen opens is not compared until the
        // activity is created again.
        password = prefs.readValue("MY_PASSWORD");
        // Adds this activity to the view's public listeners list, so onComplete below receives
        // each finished pattern.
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
     * The first of the three flags that reads "ON" picks the branch; if none does, the pattern is
     * ignored. The drawn dots are turned into a string with patternToString and compared with
     * password, ignoring case. On success each mode sets the check colour to white, shows the tick
     * icon and posts its next task 500 ms later, so the tick stays visible for that time.
     */
    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        //Pattern completed
        String isPatternActive = prefs.readFlag("PATTERN_ON");
        String isServiceActive = prefs.readFlag("SERVICE_ON");
        String isPictureActive = prefs.readFlag("pic_SERVICE_ON");

        if (isPatternActive.equals("ON")) {
            if (PatternLockUtils.patternToString(patternLockView, pattern).equalsIgnoreCase(password)) {
                // Clearing PATTERN_ON first keeps later patterns out of this branch. The service
                // is then stopped with the stop action set on the intent.
                prefs.writeStringNow("PATTERN_ON", "OFF");
                serviceIntent.setAction("stop_foreground_action");
                stopService(serviceIntent);
                patternLockView.setCorrectStateColor(ContextCompat.getColor(this, R.color.white));
                profileImage.setImageDrawable(getDrawable(R.drawable.correct_icon));
                prefs.writeStringNow("SwitchValue", "OFF");
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new OpenMainTask(CheckPatternLock.this), 500);
            } else {
                // This branch leaves attempts unchanged. The task is posted 300 ms out, so it runs
                // while the 500 ms red feedback is still showing.
                if (attempts == 1) {
                    //pattern not match first time
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new SafeResetPatternTask(this), 300);
                    showWrongPatternFeedback();
                } else if (attempts > 1 && attempts <= 2) {
                    showWrongPatternFeedback();
                    attempts = attempts + 1;
                } else {
                    // 30 seconds time start
                    timeText.setVisibility(View.VISIBLE);
                    new DrawPatternTimer(this, 30000, 1000).start();
                }
            }
        } else if (isServiceActive.equals("ON")) {
            if (PatternLockUtils.patternToString(patternLockView, pattern).equalsIgnoreCase(password)) {
                prefs.writeStringNow("SERVICE_ON", "OFF");
                patternLockView.setCorrectStateColor(ContextCompat.getColor(this, R.color.white));
                profileImage.setImageDrawable(getDrawable(R.drawable.correct_icon));

                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new OpenSettingsTask(CheckPatternLock.this), 500);
            } else {
                if (attempts == 1) {
                    //pattern not match first time
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new RetryPatternTask(this), 300);
                    showWrongPatternFeedback();
                } else if (attempts > 1 && attempts <= 2) {
                    showWrongPatternFeedback();
                    attempts = attempts + 1;
                } else {
                    // 30 seconds time start
                    timeText.setVisibility(View.VISIBLE);
                    new WrongPatternTimerAlt(this, 30000, 1000).start();

                }
            }
        } else if (isPictureActive.equals("ON")) {

            // Only this mode turns input off before the comparison, so the view takes no new
            // strokes while the result is shown.
            patternLockView.setInputEnabled(false);
            if (PatternLockUtils.patternToString(patternLockView, pattern).equalsIgnoreCase(password)) {
                prefs.writeStringNow("pic_SERVICE_ON", "OFF");
                patternLockView.setCorrectStateColor(ContextCompat.getColor(this, R.color.white));
                profileImage.setImageDrawable(getDrawable(R.drawable.correct_icon));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new StartFullScreenTask(CheckPatternLock.this), 500);
            } else {
                if (attempts == 1) {
                    //pattern not match first time
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ResetPatternTask(this), 300);
                    showWrongPatternFeedback();
                } else if (attempts > 1 && attempts <= 2) {
                    showWrongPatternFeedback();
                    attempts = attempts + 1;
                } else {
                    // 30 seconds time start
                    timeText.setVisibility(View.VISIBLE);
                    new WrongPatternTimer(this, 30000, 1000).start();
                }
            }
        }
    }

    @Override
    public void onCleared() {

    }

    /**
     * Shows the red wrong-pattern state for 500 ms. onTick fires about every 100 ms, so the same
     * text, colour and icon are set roughly five times. onFinish then clears the pattern.
     */
    public final void showWrongPatternFeedback() {
        new CountDownTimer(500, 100) {
            public void onTick(long millisUntilFinished) {
                //incorrect pattern
                tryAgainText.setText("Try again");
                patternLockView.setCorrectStateColor(ContextCompat.getColor(CheckPatternLock.this, R.color.red));
                profileImage.setImageDrawable(getDrawable(R.drawable.incorrect_icon));
            }

            public void onFinish() {
                patternLockView.clearPattern();

            }

        }.start();
    }


    /**
     * Does not call super, so back never closes the screen the default way. counter starts at 0
     * and is raised before the test, so the test passes on every press. If conuter_start is "ON"
     * the press only shows the wait text. Otherwise SwitchValue is set to ON and conuter_start to
     * OFF, and MainActivity is opened before this screen finishes.
     */
    @Override
    public void onBackPressed() {
        String conter_start = prefs.readFlag("conuter_start");
        counter = counter + 1;
        if (counter > 0) {
            if (conter_start.equals("ON")) {
                waitText.setVisibility(View.VISIBLE);
                waitText.setText("Please wait...");

            } else {
                prefs.writeStringNow("SwitchValue", "ON");
                prefs.writeStringNow("conuter_start", "OFF");
                startActivity(new Intent(CheckPatternLock.this, MainActivity.class));
                finish();
            }

        }
    }

}
