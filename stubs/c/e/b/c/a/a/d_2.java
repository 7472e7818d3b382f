package c.e.b.c.a.a;

import android.content.Context;

import c.e.b.c.a.f.e;
import c.e.b.c.a.f.g;

/**
 * Stand-in for the app store's update manager: the store's update service is not there, so the
 * update check always answers "no update available".
 */
public class d_2 {
    public final e_2 a = new e_2();
    public final Context c_4;

    public d_2(Context context) {
        c_4 = context;
    }

    /** The update-info task, already answered. */
    public e<a_2> a() {
        g<a_2> source = new g<>();
        source.b(new l());
        return source.a;
    }
}
