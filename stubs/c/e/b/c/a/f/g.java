package c.e.b.c.a.f;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for the app store's task source: sets the answer of its task a.
 */
public class g<T> {
    public final Task<T> a = new Task<>();

    /** Succeeds the task. */
    public void b(T result) {
        a.result = result;
        a.successful = true;
    }

    /** Fails the task. */
    public void a(Exception failure) {
        a.result = failure;
    }
}
