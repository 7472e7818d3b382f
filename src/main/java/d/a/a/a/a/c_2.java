package d.a.a.a.a;

import android.util.Log;

import c.e.b.c.a.a.l;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

/**
 * Receives update info and resumes an update left pending.
 */
public class c_2 implements c.e.b.c.a.f.a_2 {

    public final InAppUpdateManager a;

    public c_2(InAppUpdateManager manag) {
        this.a = manag;
    }

    @Override
    public void a(Object o) {
        c.e.b.c.a.a.a_2 updateInfo = (c.e.b.c.a.a.a_2) o;

        // Throws before any resume step when the manager's k is null.
        if (a.k == null) {
            throw new NullPointerException();
        }

        l state = (l) updateInfo;

        // a flexible update is waiting to be resumed
        if (state.d == 11) {
            InAppUpdateManager.i(a);
            InAppUpdateManager.h(a);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming flexible update. Code: " + state.c);
        }

        // an immediate update is waiting to be resumed
        if (state.c == 3) {
            InAppUpdateManager.j(a, updateInfo);
            Log.d("InAppUpdateManager", "checkNewAppVersionState(): resuming immediate update. Code: " + state.c);
        }
    }
}
