package c.e.b.c.a.c;

import c.e.b.c.a.f.g;

/**
 * Stand-in for the app store's service request; b is its task source.
 */
public abstract class k implements Runnable {
    public final g<?> b;

    public k(g<?> b) {
        this.b = b;
    }
}
