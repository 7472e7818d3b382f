package app.ringtone.lock;

import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;

public class SafeResetPatternTask implements Runnable {
    public final CheckPatternLock activity;
    public SafeResetPatternTask(CheckPatternLock activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // A throw from cameraController is only logged, so the attempt is still counted.
        try {
            activity.cameraController.takePicture();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.attempts++;
    }
}
