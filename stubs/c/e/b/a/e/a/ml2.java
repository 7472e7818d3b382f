package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's client API: only its presence is checked.
 */
public class ml2 {
}
