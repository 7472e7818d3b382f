package e.a.a.a;

import android.view.View;

/**
 * Replacement for the showcase library's reveal animation: grows the overlay in from nothing.
 */
public class b_2 extends a_2 {
    @Override
    public void a(View overlay) {
        overlay.setScaleX(0f);
        overlay.setScaleY(0f);
        overlay.animate().scaleX(1f).scaleY(1f).setDuration(300);
    }
}
