/*
 * Success callback for update info that reads the same object as both AppUpdateInfo and l, then
 * checks two fields separately. installStatus 11 reports the status and asks for confirmation
 * through the manager's snackbar. updateAvailability 3 restarts the update flow, and both branches
 * can run for the same info.
 */
package eu.dkaratzas.android.inapp.update;

import android.util.Log;

import c.e.b.c.a.a.l;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Receives update info and resumes an update left pending.
 */
public class AppVersionStateListener implements OnSuccessListener {

    public final InAppUpdateManager manager;

    public AppVersionStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object o) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) o;

        // Throws before any resume step when the manager's activity is null.
        if (manager.activity == null) {
            throw new NullPointerException();
        }

        // installStatus and updateAvailability are read as fields of l on the same object.
        l state = (l) updateInfo;

        // a flexible update is waiting to be resumed
        if (state.installStatus == 11) {
            InAppUpdateManager.reportUpdateStatus(manager);
            InAppUpdateManager.popupSnackbarForUserConfirmation(manager);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming flexible update. Code: " + state.updateAvailability);
        }

        // an immediate update is waiting to be resumed
        if (state.updateAvailability == 3) {
            InAppUpdateManager.startAppUpdate(manager, updateInfo);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming immediate update. Code: " + state.updateAvailability);
        }
    }
}
