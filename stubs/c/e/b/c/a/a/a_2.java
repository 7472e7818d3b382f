package c.e.b.c.a.a;

/**
 * Stand-in for the app store's update info; l is the one kind there is.
 */
public abstract class a_2 {
}
