package com.google.android.play.core.appupdate;

import android.content.Context;

import c.e.b.c.a.a.e_2;
import c.e.b.c.a.a.l;
import c.e.b.c.a.f.g;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for the app store's update manager: the store's update service is not there, so the
 * update check always answers "no update available".
 */
public class AppUpdateManager {
    public final e_2 service = new e_2();
    public final Context context;

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** The update-info task, already answered. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        g<AppUpdateInfo> source = new g<>();
        // Answers "no update" at once without asking the store, which the library's manager does.
        source.b(new l());
        return source.a;
    }
}
