package e.a.a.a;

/**
 * Replacement for the showcase library's detach listener: told when a showcase leaves the screen.
 */
public interface d_2 {
    void a(g showcase, boolean dismissed);
}
