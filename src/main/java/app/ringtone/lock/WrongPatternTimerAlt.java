/*
 * Countdown for CheckPatternLock after a wrong pattern. Each tick hides the pattern view, turns it
 * red and shows the incorrect image and the seconds left; on finish the view reappears cleared and
 * keeps the "Try again" label.
 */
package app.ringtone.lock;

import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;
import com.jalledex.dont.touch.myphone.R;

public class WrongPatternTimerAlt extends CountDownTimer {
    public final CheckPatternLock activity;
    public WrongPatternTimerAlt(CheckPatternLock activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, e.g. 3999 ms left gives 3.
        activity.startTime = millisUntilFinished / 1000;
        activity.prefs.writeStringNow("conuter_start", "ON");
        // attempts is forced to 1 and "conuter_start" is written ON on each tick, so both hold for
        // the whole countdown until onFinish writes OFF.
        activity.attempts = 1;
        activity.timeText.setVisibility(View.VISIBLE);
        activity.patternLockView.setVisibility(View.GONE); // Hide pattern lock until timer finishes
        activity.tryAgainText.setText("Try again");
        activity.patternLockView.setCorrectStateColor(ContextCompat.getColor(activity, R.color.red)); // Change pattern lock color to red
        activity.profileImage.setImageDrawable(activity.getDrawable(R.drawable.incorrect_icon)); // Change profile image to incorrect
        activity.timeText.setText(activity.startTime +"");
    }
    @Override
    public void onFinish() {
        activity.waitText.setVisibility(View.GONE);
        activity.prefs.writeStringNow("conuter_start", "OFF");
        activity.timeText.setVisibility(View.GONE);
        //show pattern lock
        activity.patternLockView.setVisibility(View.VISIBLE);
        activity.patternLockView.clearPattern();
    }
}
