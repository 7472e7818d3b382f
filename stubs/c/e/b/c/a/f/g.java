package c.e.b.c.a.f;

/**
 * Stand-in for the app store's task source: sets the answer of its task a.
 */
public class g<T> {
    public final e<T> a = new e<>();

    /** Succeeds the task. */
    public void b(T result) {
        a.a = result;
        a.b = true;
    }

    /** Fails the task. */
    public void a(Exception failure) {
        a.a = failure;
    }
}
