package uk.co.deanwild.materialshowcaseview;

import android.view.View;

/**
 * Replacement for the showcase library's reveal animation: grows the overlay in from nothing.
 */
public class RevealAnimationFactory extends FadeAnimationFactory {
    @Override
    public void animateIn(View overlay) {
        overlay.setScaleX(0f);
        overlay.setScaleY(0f);
        // Grows the overlay from its centre, whereas the library reveals a circle that spreads out
        // from the target.
        overlay.animate().scaleX(1f).scaleY(1f).setDuration(300);
    }
}
