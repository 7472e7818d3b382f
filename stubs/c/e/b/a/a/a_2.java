package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's ad error: never raised, since no ad is shown.
 */
public class a_2 {
}
