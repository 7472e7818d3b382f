package b.b.k;

import android.content.Context;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Shim: static helpers that the app reaches under obfuscated names. r0 and q belong to the mobile
 * ads stand-in (see c.e.b.a), M0 to the pattern lock view replacement.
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

        /** The pattern as the string of its dot ids, row * 3 + column each. */
        public static String M0(PatternLockView view, List<PatternLockView.c_2> pattern) {
            StringBuilder builder = new StringBuilder();
            for (PatternLockView.c_2 dot : pattern) {
                builder.append(dot.a * 3 + dot.b);
            }
            return builder.toString();
        }
    }
}
