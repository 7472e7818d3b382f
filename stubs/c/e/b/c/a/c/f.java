package c.e.b.c.a.c;

/**
 * Stand-in for the app store's update service interface: there is no service.
 */
public interface f {
}
