package c.e.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mobile ads SDK's request builder: d holds the test device ids.
 */
public class io2 {
    public final List<String> d = new ArrayList<>();
}
