package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's ad request: it carries nothing, since nothing is loaded.
 */
public class f {
    public f(a_2 builder) {
    }

    /** The request's builder. */
    public static class a_2 {
    }
}
