package b.i.d;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Shim: the obfuscated name of androidx ActivityCompat's requestPermissions.
 */
public class a_2 {
    public static void l(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
