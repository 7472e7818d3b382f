package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's full-screen content callback: no app-open ad is ever shown, so
 * it is never called.
 */
public abstract class l {
    /** The ad was dismissed. */
    public abstract void a();

    /** The ad failed to show. */
    public abstract void b(a_2 error);

    /** The ad was shown. */
    public abstract void c();
}
