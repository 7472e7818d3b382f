package e.a.a.a;

import android.view.View;

/**
 * Replacement for the showcase library's fade animation: fades the overlay in.
 */
public class a_2 {
    public void a(View overlay) {
        overlay.setAlpha(0f);
        overlay.animate().alpha(1f).setDuration(300);
    }
}
