package c.e.b.c.a.c;

import c.e.b.c.a.f.g;

/**
 * Stand-in for the app store's request wrapper: runs the request it wraps.
 */
public class o implements Runnable {
    public final k a;

    public o(m<?> connection, g<?> source, k request) {
        a = request;
    }

    @Override
    public void run() {
        a.run();
    }
}
