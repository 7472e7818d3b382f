/*
 * CountDownTimer that writes the whole seconds remaining into the activity's timerText on each
 * tick and hides timeLayout when the time runs out.
 */
package app.components;

import android.os.CountDownTimer;
import android.view.View;

import com.jalledex.dont.touch.myphone.MainActivity;

/**
 * Countdown shown on the main screen while the service waits SET_TIMER before it arms: each tick
 * shows the whole seconds left, the end hides the countdown.
 */
public class SwitchTimer extends CountDownTimer {
    public final MainActivity activity;

    public SwitchTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 2999 ms left shows "2".
        activity.timerText.setText(millisUntilFinished / 1000 + "");
    }

    @Override
    public void onFinish() {
        activity.timeLayout.setVisibility(View.GONE);
    }
}
