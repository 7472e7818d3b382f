/*
 * Runnable that leaves Pattern_lock for SettingActivity; calling finish after startActivity closes
 * the lock screen so it is not left under the settings screen.
 */
package app.ringtone.lock;

import android.content.Intent;

import com.jalledex.dont.touch.myphone.Activities.Pattern_lock;
import com.jalledex.dont.touch.myphone.Activities.SettingActivity;

public class OpenSettingsFromLockTask implements Runnable {
    public final Pattern_lock activity;
    public OpenSettingsFromLockTask(Pattern_lock activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        Intent setting = new Intent(activity, SettingActivity.class);
        activity.startActivity(setting);
        activity.finish();
    }
}
