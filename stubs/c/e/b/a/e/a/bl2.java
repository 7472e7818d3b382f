package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's ad size.
 */
public class bl2 {
    /** The app-open size. */
    public static bl2 i() {
        return new bl2();
    }
}
