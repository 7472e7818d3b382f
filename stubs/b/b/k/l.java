package b.b.k;

import android.content.Context;

/**
 * Shim: static helpers that the app reaches under obfuscated names. r0 and q belong to the mobile
 * ads stand-in (see c.e.b.a).
 */
public class l {
    public static class j {
        /** Ads initialisation: the stand-in has nothing to set up and reports at once. */
        public static void r0(Context context, c.e.b.a.a.a0.c_2 listener) {
            listener.a(new c.e.b.a.a.a0.b_2());
        }

        /** Not-null check. */
        public static <T> T q(T value, Object message) {
            if (value == null) {
                throw new NullPointerException(String.valueOf(message));
            }
            return value;
        }
    }
}
