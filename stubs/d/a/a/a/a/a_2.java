package d.a.a.a.a;

/**
 * Stand-in for the in-app update library's update mode.
 */
public enum a_2 {
    FLEXIBLE, IMMEDIATE
}
