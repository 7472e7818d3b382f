package c.e.b.c.a.a;

/**
 * Stand-in for the app store's update info: c is the availability (1 none, 2 available, 3 in
 * progress), d the install status (0 unknown, 11 downloaded). The stand-in always says no update.
 */
public class l extends a_2 {
    public int c = 1;
    public int d;
}
