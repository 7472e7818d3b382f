package e.a.a.a;

/**
 * Replacement for the showcase library's config: settings copied onto each showcase.
 */
public class m {
    /** Delay before a showcase appears, in ms. */
    public long a;
}
