package c.e.b.c.a.f;

/**
 * Stand-in for the app store's task: a is its result, or its failure when b (succeeded) is false.
 * The stand-in's tasks are answered when made.
 */
public class e<T> {
    public Object a;
    public boolean b;

    /** Adds a success listener: it runs at once if the task succeeded, else never. */
    public void a(a_2 listener) {
        if (b) {
            listener.a(a);
        }
    }
}
