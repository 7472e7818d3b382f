package b.b.k;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shim: the obfuscated names of androidx AlertDialog and its Builder.
 */
public class h {
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        /** create() */
        public AlertDialog a() {
            return create();
        }
    }
}
