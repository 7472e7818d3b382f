package c.e.b.a.b.l;

import android.util.Log;

/**
 * Stand-in for the mobile ads SDK's log helpers.
 */
public class d_2 {
    /** Logs an error. */
    public static void a2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** Logs a warning. */
    public static void h2(String message) {
        Log.w("Ads", message);
    }
}
