package c.e.b.a.a.a0;

/**
 * Stand-in for the mobile ads SDK's initialisation status: there is nothing to report.
 */
public class b_2 {
}
