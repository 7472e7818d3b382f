/*
 * Countdown for Pattern_lock after a wrong pattern. Each tick shows "Try again", a red pattern and
 * the incorrect image, and the finish only clears the drawn pattern.
 */
package app.ringtone.lock;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.jalledex.dont.touch.myphone.Activities.Pattern_lock;
import com.jalledex.dont.touch.myphone.R;

public class PatternWrongTimer extends CountDownTimer {
    public final Pattern_lock activity;
    public PatternWrongTimer(Pattern_lock activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        activity.tryAgainText.setText("Try again");
        activity.patternLockView.setCorrectStateColor(ContextCompat.getColor(activity, R.color.red));
        activity.profileImage.setImageDrawable(activity.getDrawable(R.drawable.incorrect_icon));
    }
    @Override
    public void onFinish() {
        // The label, red color and incorrect image set during ticks are left as they are.
        activity.patternLockView.clearPattern();
    }
}
