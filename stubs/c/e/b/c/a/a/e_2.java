package c.e.b.c.a.a;

import c.e.b.c.a.c.a_2;
import c.e.b.c.a.c.f;
import c.e.b.c.a.c.m;

/**
 * Stand-in for the app store's update service: d logs, a is the connection that runs requests.
 */
public class e_2 {
    public static final a_2 d = new a_2();
    public final m<f> a = new m<>();
}
