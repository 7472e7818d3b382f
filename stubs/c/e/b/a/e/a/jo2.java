package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's built request: it carries nothing, since nothing is loaded.
 */
public class jo2 {
    public jo2(io2 builder) {
    }
}
