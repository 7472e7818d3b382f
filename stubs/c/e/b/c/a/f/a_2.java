package c.e.b.c.a.f;

/**
 * Stand-in for the app store's task success listener.
 */
public interface a_2 {
    /** The task succeeded with this result. */
    void a(Object o);
}
