package app.ringtone.lock;

import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;

/**
 * Each run adds one attempt; a throw from cameraController skips the increment.
 */
public class ResetPatternTask implements Runnable {
    public final CheckPatternLock activity;
    public ResetPatternTask(CheckPatternLock activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.cameraController.takePicture();
        activity.attempts++;
    }
}
