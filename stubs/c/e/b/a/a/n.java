package c.e.b.a.a;

/**
 * Stand-in for the mobile ads SDK's load error: every app-open load ends with one.
 */
public class n {
}
