package c.e.b.a.e.a;

/**
 * Stand-in for the mobile ads SDK's adapter creator: there are no adapters.
 */
public class eb {
}
