package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shim: the obfuscated name under which the app's activities extend androidx AppCompatActivity.
 */
public class i extends AppCompatActivity {
}
