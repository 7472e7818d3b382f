package uk.co.deanwild.materialshowcaseview;

import android.view.View;

/**
 * Replacement for the showcase library's fade animation: fades the overlay in.
 */
public class FadeAnimationFactory {
    public void animateIn(View overlay) {
        overlay.setAlpha(0f);
        overlay.animate().alpha(1f).setDuration(300);
    }
}
