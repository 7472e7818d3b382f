/*
 * Runnable that moves from CheckPatternLock to FullScreenImage and finishes CheckPatternLock, so
 * Back from the image does not return to the lock screen.
 */
package app.ringtone.lock;

import android.content.Intent;

import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;
import com.jalledex.dont.touch.myphone.FullScreenImage;

public class StartFullScreenTask implements Runnable {
    public final CheckPatternLock activity;
    public StartFullScreenTask(CheckPatternLock activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        Intent fullscreen = new Intent(activity, FullScreenImage.class);
        activity.startActivity(fullscreen);
        activity.finish();
    }
}
