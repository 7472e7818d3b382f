package c.e.b.a.a.v;

import c.e.b.a.a.n;

/**
 * Stand-in for the mobile ads SDK's app-open ad: no load succeeds, so none is ever made.
 */
public abstract class a_2 {
    /** The load callback. */
    public interface a_3 {
        /** The ad was loaded. */
        void b(a_2 ad);

        /** The load failed. */
        void a(n error);
    }
}
