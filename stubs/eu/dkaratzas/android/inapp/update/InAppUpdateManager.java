package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.snackbar.Snackbar;

import c.e.b.c.a.a.d_2;

import d.a.a.a.a.a_2;
import d.a.a.a.a.c_2;

/**
 * Stand-in for the in-app update library's manager: the app store's update service is not there,
 * so every check answers "no update available" and no update flow can start.
 */
public class InAppUpdateManager implements LifecycleObserver {
    public static InAppUpdateManager m;
    /** Whether to check again on each resume of the activity. */
    public boolean h;
    public a_2 g;
    /** The update manager, a c.e.b.c.a.a.d_2. */
    public final Object c_4;
    public final Activity k;

    public InAppUpdateManager(Activity activity, int requestCode) {
        k = activity;
        c_4 = new d_2(activity);
        ((LifecycleOwner) activity).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (h) {
            ((d_2) c_4).a().a(new c_2(this));
        }
    }

    /** Offers to restart the app into the downloaded update. */
    public static void h(InAppUpdateManager manager) {
        Snackbar.make(manager.k.findViewById(android.R.id.content), "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE).setAction("RESTART", new d.a.a.a.a.d_2(manager)).show();
    }

    /** Reports the update status. */
    public static void i(InAppUpdateManager manager) {
        Log.d("InAppUpdateManager", "reportUpdateStatus(): update downloaded");
    }

    /** Starts the immediate update: the flow cannot start without the store's service. */
    public static void j(InAppUpdateManager manager, c.e.b.c.a.a.a_2 info) {
        Log.d("InAppUpdateManager", "startAppUpdate(): the update flow cannot start");
    }
}
