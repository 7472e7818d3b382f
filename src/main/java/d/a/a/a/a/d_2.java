package d.a.a.a.a;

import android.view.View;

import c.e.b.c.a.a.i;
import c.e.b.c.a.c.f;
import c.e.b.c.a.c.k;
import c.e.b.c.a.c.m;
import c.e.b.c.a.c.o;
import c.e.b.c.a.f.g;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

public class d_2 implements View.OnClickListener {

    public final InAppUpdateManager b;

    public d_2(InAppUpdateManager manag) {
        this.b = manag;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the manager's c_4 holds another type.
        c.e.b.c.a.a.d_2 updateManager = (c.e.b.c.a.a.d_2) b.c_4;
        c.e.b.c.a.a.e_2 updateService = updateManager.a;
        String packageName = updateManager.c_4.getPackageName();
        c.e.b.c.a.a.e_2.d.a(4, "completeUpdate(%s)", new Object[]{packageName});

        // sends the complete-update request for this package to the update service
        g taskSource = new g<>();
        m<f> connection = updateService.a;
        k request = new i(updateService, taskSource, taskSource, packageName);
        // The request is handed to the service connection instead of being run here.
        connection.a(new o(connection, request.b, request));
    }

}
