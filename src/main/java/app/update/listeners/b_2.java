package app.update.listeners;

import android.util.Log;

import c.e.b.c.a.a.l;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

/**
 * MainActivity's update check: starts an available update when asked to, else logs that the app
 * is up to date.
 */
public class b_2 implements c.e.b.c.a.f.a_2 {
    public final InAppUpdateManager a;
    public final boolean b;

    public b_2(InAppUpdateManager manager, boolean start) {
        a = manager;
        b = start;
    }

    @Override
    public void a(Object o) {
        c.e.b.c.a.a.a_2 info = (c.e.b.c.a.a.a_2) o;
        if (b && ((l) info).c == 2) {
            InAppUpdateManager.j(a, info);
        } else {
            Log.d("InAppUpdateManager", "checkForAppUpdate(): the app is up to date");
        }
    }
}
