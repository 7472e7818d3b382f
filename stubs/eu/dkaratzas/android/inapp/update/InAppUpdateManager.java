package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Stand-in for the in-app update library's manager: the app store's update service is not there,
 * so every check answers "no update available" and no update flow can start.
 */
public class InAppUpdateManager implements LifecycleObserver {
    public static InAppUpdateManager instance;
    /** Whether to check again on each resume of the activity. */
    public boolean resumeUpdates;
    public Constants.UpdateMode mode;
    /** The store's update manager, an AppUpdateManager. */
    public final Object appUpdateManager;
    public final Activity activity;

    public InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        appUpdateManager = new AppUpdateManager(activity);
        ((LifecycleOwner) activity).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (resumeUpdates) {
            ((AppUpdateManager) appUpdateManager).getAppUpdateInfo().addOnSuccessListener(new AppVersionStateListener(this));
        }
    }

    /** Offers to restart the app into the downloaded update. */
    public static void popupSnackbarForUserConfirmation(InAppUpdateManager manager) {
        Snackbar.make(manager.activity.findViewById(android.R.id.content), "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE).setAction("RESTART", new CompleteUpdateClickListener(manager)).show();
    }

    /** Reports the update status. */
    public static void reportUpdateStatus(InAppUpdateManager manager) {
        // Only logs here; the library passes the status on to its update handler.
        Log.d("InAppUpdateManager", "reportUpdateStatus(): update downloaded");
    }

    /** Starts the immediate update: the flow cannot start without the store's service. */
    public static void startAppUpdate(InAppUpdateManager manager, AppUpdateInfo info) {
        // Only logs here, whereas the library starts the store's update flow at this point.
        Log.d("InAppUpdateManager", "startAppUpdate(): the update flow cannot start");
    }
}
