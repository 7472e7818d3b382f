package c.e.b.a.e.a;

import c.e.b.a.a.v.a_2;

/**
 * Stand-in for the mobile ads SDK's app-open load listener: a is the app's load callback.
 */
public class yg2 {
    public final a_2.a_3 a;

    public yg2(a_2.a_3 callback, String unitId) {
        a = callback;
    }
}
