/*
 * Runnable that replaces CheckPatternLock with SettingActivity: it starts the settings screen and
 * finishes the lock activity, so the lock screen does not stay on the back stack.
 */
package app.ringtone.lock;

import android.content.Intent;

import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;
import com.jalledex.dont.touch.myphone.Activities.SettingActivity;

public class OpenSettingsTask implements Runnable {
    public final CheckPatternLock activity;
    public OpenSettingsTask(CheckPatternLock activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // open Setting Activity
        Intent settingintent = new Intent(activity, SettingActivity.class);
        activity.startActivity(settingintent);
        activity.finish();
    }
}
