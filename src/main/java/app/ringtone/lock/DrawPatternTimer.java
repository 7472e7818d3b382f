/*
 * Lockout countdown for CheckPatternLock. While it runs the pattern view is hidden and the seconds
 * left are shown; when it ends the pattern view returns, cleared, with the prompt set back to
 * "Draw Pattern".
 */
package app.ringtone.lock;

import android.os.CountDownTimer;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;
import com.jalledex.dont.touch.myphone.R;

public class DrawPatternTimer extends CountDownTimer {
    public final CheckPatternLock activity;
    public DrawPatternTimer(CheckPatternLock activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so attempts is 1 whenever the countdown ends; "conuter_start" stays
        // ON until onFinish writes OFF.
        activity.attempts = 1;
        activity.prefs.writeStringNow("conuter_start", "ON");
        // Whole seconds left by integer division, e.g. 29999 ms gives 29.
        activity.startTime = millisUntilFinished / 1000;
        activity.timeText.setVisibility(View.VISIBLE);
        activity.tryAgainText.setText("Try again");
        activity.patternLockView.setVisibility(View.GONE); // Hide pattern lock until timer finishes
        activity.patternLockView.setCorrectStateColor(ContextCompat.getColor(activity, R.color.red)); // Change pattern lock color to red
        activity.profileImage.setImageDrawable(activity.getDrawable(R.drawable.incorrect_icon)); // Change profile image to incorrect
        activity.timeText.setText(activity.startTime +"");
    }

    @Override
    public void onFinish() {
        // Hides waitText, which onTick never shows.
        activity.waitText.setVisibility(View.GONE);
        activity.prefs.writeStringNow("conuter_start", "OFF");
        activity.tryAgainText.setText("Draw Pattern");
        activity.timeText.setVisibility(View.GONE);
        activity.patternLockView.setVisibility(View.VISIBLE); // Draw pattern after timer finish
        activity.patternLockView.clearPattern();
    }
}
