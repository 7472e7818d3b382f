package c.e.b.a.a.a0;

/**
 * Stand-in for the mobile ads SDK's initialisation listener.
 */
public interface c_2 {
    /** Initialisation is done. */
    void a(b_2 status);
}
