package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's app-open orientation: unused.
 */
public class gl2 {
    public gl2(int orientation) {
    }
}
