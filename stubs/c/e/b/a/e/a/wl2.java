package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's client registry: j.b is the client API.
 */
public class wl2 {
    public static final wl2 j = new wl2();
    public final ml2 b = new ml2();
}
