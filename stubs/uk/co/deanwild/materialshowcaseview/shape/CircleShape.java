package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

/**
 * Replacement for the showcase library's circle shape: a circle around the target, in screen
 * coordinates.
 */
public class CircleShape {
    private final ViewTarget target;
    private int padding;

    public CircleShape(ViewTarget target) {
        this.target = target;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void draw(Canvas canvas, Paint paint) {
        Rect bounds = target.getBounds();
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.max(bounds.width(), bounds.height()) / 2f + padding, paint);
    }
}
