package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's ad listener: the stand-in ads never close, so l() is never
 * called.
 */
public class c_2 {
    /** The ad was closed. */
    public void l() {
    }
}
