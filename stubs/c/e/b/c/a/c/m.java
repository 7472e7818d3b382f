package c.e.b.c.a.c;

/**
 * Stand-in for the app store's service connection: with no service to bind, each request runs at
 * once.
 */
public class m<T> {
    /** Runs the request. */
    public void a(Runnable request) {
        request.run();
    }
}
