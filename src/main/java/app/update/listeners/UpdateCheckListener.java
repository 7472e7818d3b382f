/*
 * Success callback for an update-info task. It casts the result to AppUpdateInfo and hands it to
 * InAppUpdateManager.startAppUpdate only when start is true and the info's updateAvailability
 * field equals 2. Every other case just writes a debug log.
 */
package app.update.listeners;

import android.util.Log;

import c.e.b.c.a.a.l;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

/**
 * MainActivity's update check: starts an available update when asked to, else logs that the app
 * is up to date.
 */
public class UpdateCheckListener implements OnSuccessListener {
    public final InAppUpdateManager manager;
    public final boolean start;

    public UpdateCheckListener(InAppUpdateManager manager, boolean start) {
        this.manager = manager;
        this.start = start;
    }

    @Override
    public void onSuccess(Object o) {
        // A result of any other type throws ClassCastException here.
        AppUpdateInfo info = (AppUpdateInfo) o;
        if (start && ((l) info).updateAvailability == 2) {
            InAppUpdateManager.startAppUpdate(manager, info);
        } else {
            Log.d("InAppUpdateManager", "checkForAppUpdate(): the app is up to date");
        }
    }
}
