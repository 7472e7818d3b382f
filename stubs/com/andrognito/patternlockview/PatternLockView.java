package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the pattern lock view library's view: a 3x3 grid of dots over the view's
 * size; one touch stroke over the dots builds the pattern, which is reported to the listeners in r.
 */
public class PatternLockView extends View {

    /** One dot of the grid. */
    public static class c_2 {
        public final int a, b;

        c_2(int row, int column) {
            a = row;
            b = column;
        }
    }

    public final List<c.a.a.h.a_2> r = new ArrayList<>();
    private final List<c_2> pattern = new ArrayList<>();
    private final c_2[] dots = new c_2[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode, correctColor = 0xFFEEEEEE;
    private boolean inputEnabled = true;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 9; i++) {
            dots[i] = new c_2(i / 3, i % 3);
        }
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 0 draws the pattern in the correct colour, 2 in red. */
    public void setViewMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setCorrectStateColor(int color) {
        correctColor = color;
        invalidate();
    }

    public void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    /** Clears the pattern without telling the listeners. */
    public void k() {
        pattern.clear();
        invalidate();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float x(c_2 dot) {
        return getPaddingLeft() + (dot.b + 0.5f) * cellWidth();
    }

    private float y(c_2 dot) {
        return getPaddingTop() + (dot.a + 0.5f) * cellHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mode = 0;
            if (!pattern.isEmpty()) {
                pattern.clear();
                for (c.a.a.h.a_2 listener : r) {
                    listener.c();
                }
            }
            for (c.a.a.h.a_2 listener : r) {
                listener.d();
            }
        }
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        for (c_2 dot : dots) {
            if (!pattern.contains(dot) && Math.hypot(event.getX() - x(dot), event.getY() - y(dot)) <= radius) {
                pattern.add(dot);
                for (c.a.a.h.a_2 listener : r) {
                    listener.b(pattern);
                }
            }
        }
        if (action == MotionEvent.ACTION_UP && !pattern.isEmpty()) {
            for (c.a.a.h.a_2 listener : r) {
                listener.a(pattern);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = mode == 2 ? Color.RED : correctColor;
        float dotRadius = Math.min(cellWidth(), cellHeight()) / 10;
        for (c_2 dot : dots) {
            paint.setColor(pattern.contains(dot) ? color : Color.GRAY);
            canvas.drawCircle(x(dot), y(dot), dotRadius, paint);
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            c_2 from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(x(from), y(from), x(to), y(to), paint);
        }
    }
}
