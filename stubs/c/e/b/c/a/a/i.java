package c.e.b.c.a.a;

import c.e.b.c.a.c.k;
import c.e.b.c.a.f.g;

/**
 * Stand-in for the app store's complete-update request: no update was downloaded, so it fails its
 * task.
 */
public class i extends k {
    public final g<?> c;

    public i(e_2 service, g<?> b, g<?> task, String packageName) {
        super(b);
        c = task;
    }

    @Override
    public void run() {
        c.a(new IllegalStateException("No update was downloaded."));
    }
}
