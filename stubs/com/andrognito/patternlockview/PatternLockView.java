package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the pattern lock view library's view: a 3x3 grid of dots over the view's
 * size; one touch stroke over the dots builds the pattern, which is reported to the listeners.
 */
public class PatternLockView extends View {

    /** One dot of the grid. */
    public static class Dot {
        public final int row, column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    /**
     * Listeners are added to this list directly, while the library keeps its listeners private
     * behind addPatternLockListener.
     */
    public final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Dot[] dots = new Dot[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode, correctColor = 0xFFEEEEEE;
    private boolean inputEnabled = true;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        // attrs only reach View: XML attributes such as the dot count or colours are never read
        // here, unlike the library, which sets up its grid and colours from them.
        super(context, attrs);
        for (int i = 0; i < 9; i++) {
            dots[i] = new Dot(i / 3, i % 3);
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
    public void clearPattern() {
        pattern.clear();
        invalidate();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float x(Dot dot) {
        return getPaddingLeft() + (dot.column + 0.5f) * cellWidth();
    }

    private float y(Dot dot) {
        return getPaddingTop() + (dot.row + 0.5f) * cellHeight();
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
                for (PatternLockViewListener listener : listeners) {
                    listener.onCleared();
                }
            }
            for (PatternLockViewListener listener : listeners) {
                listener.onStarted();
            }
        }
        float radius = Math.min(cellWidth(), cellHeight()) / 3;
        for (Dot dot : dots) {
            if (!pattern.contains(dot) && Math.hypot(event.getX() - x(dot), event.getY() - y(dot)) <= radius) {
                pattern.add(dot);
                for (PatternLockViewListener listener : listeners) {
                    listener.onProgress(pattern);
                }
            }
        }
        if (action == MotionEvent.ACTION_UP && !pattern.isEmpty()) {
            for (PatternLockViewListener listener : listeners) {
                listener.onComplete(pattern);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Mode 2 always draws in fixed red, and every other mode, 1 included, draws in the correct
        // colour, whereas the library takes its wrong-state colour from its attributes.
        int color = mode == 2 ? Color.RED : correctColor;
        float dotRadius = Math.min(cellWidth(), cellHeight()) / 10;
        for (Dot dot : dots) {
            paint.setColor(pattern.contains(dot) ? color : Color.GRAY);
            canvas.drawCircle(x(dot), y(dot), dotRadius, paint);
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1), to = pattern.get(i);
            canvas.drawLine(x(from), y(from), x(to), y(to), paint);
        }
    }
}
