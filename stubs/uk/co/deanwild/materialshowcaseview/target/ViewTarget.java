package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Rect;
import android.view.View;

/**
 * Replacement for the showcase library's view target: the bounds of a view on screen.
 */
public class ViewTarget {
    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
