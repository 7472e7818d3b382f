/*
 * Runnable that opens MainActivity and finishes CheckPatternLock, which takes the lock screen off
 * the back stack so Back from MainActivity doesn't return to it.
 */
package app.ringtone.lock;

import android.content.Intent;

import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;
import com.jalledex.dont.touch.myphone.MainActivity;

public class OpenMainTask implements Runnable {
    public final CheckPatternLock activity;
    public OpenMainTask(CheckPatternLock activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // Open Main Activity
        Intent mainintent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainintent);
        activity.finish();
    }
}
