/*
 * Click handler that asks the update service to complete the app update for this app's package. It
 * takes the service object and context from the manager's AppUpdateManager and logs the call. It
 * then wraps the package name and a fresh g in an i request and queues that on the service's
 * connection m through an o. The handler neither returns nor observes any result.
 */
package eu.dkaratzas.android.inapp.update;

import android.view.View;

import c.e.b.c.a.a.i;
import c.e.b.c.a.c.f;
import c.e.b.c.a.c.k;
import c.e.b.c.a.c.m;
import c.e.b.c.a.c.o;
import c.e.b.c.a.f.g;

import com.google.android.play.core.appupdate.AppUpdateManager;

public class CompleteUpdateClickListener implements View.OnClickListener {

    public final InAppUpdateManager manager;

    public CompleteUpdateClickListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the manager's appUpdateManager holds another type.
        AppUpdateManager updateManager = (AppUpdateManager) manager.appUpdateManager;
        c.e.b.c.a.a.e_2 updateService = updateManager.service;
        String packageName = updateManager.context.getPackageName();
        c.e.b.c.a.a.e_2.d.a(4, "completeUpdate(%s)", new Object[]{packageName});

        // sends the complete-update request for this package to the update service
        g taskSource = new g<>();
        m<f> connection = updateService.a;
        k request = new i(updateService, taskSource, taskSource, packageName);
        // The request is handed to the service connection instead of being run here.
        connection.a(new o(connection, request.b, request));
    }

}
