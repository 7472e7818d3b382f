package c.e.b.a.c;

/**
 * Stand-in for the mobile ads SDK's object wrapper: holds the object handed to the ads service.
 */
public class b_2<T> {
    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
