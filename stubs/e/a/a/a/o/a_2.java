package e.a.a.a.o;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import e.a.a.a.p.b_2;

/**
 * Replacement for the showcase library's circle shape: a circle around the target, in screen
 * coordinates.
 */
public class a_2 {
    private final b_2 target;
    private int padding;

    public a_2(b_2 target) {
        this.target = target;
    }

    public void b(int padding) {
        this.padding = padding;
    }

    public void a(Canvas canvas, Paint paint) {
        Rect bounds = target.a();
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.max(bounds.width(), bounds.height()) / 2f + padding, paint);
    }
}
