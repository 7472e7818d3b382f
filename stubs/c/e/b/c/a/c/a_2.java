package c.e.b.c.a.c;

import android.util.Log;

/**
 * Stand-in for the app store's logger.
 */
public class a_2 {
    /** Logs the formatted message at the given priority. */
    public void a(int priority, String format, Object[] args) {
        Log.println(priority, "AppUpdateService", String.format(format, args));
    }
}
