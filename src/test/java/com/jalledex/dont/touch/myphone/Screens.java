/*
 * Test helpers used by the activity and service tests. texts() collects visible text, draw() sends
 * a touch stroke across a pattern view, and pass() advances the paused main looper.
 */
package com.jalledex.dont.touch.myphone;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the texts a screen shows, drawing a pattern with touches, letting time pass. */
public class Screens {
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Walks depth first in child order; a view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the dots (row * 3 + column each) in one stroke. */
    public static void draw(PatternLockView view, int... dots) {
        float x = 0, y = 0;
        for (int i = 0; i < dots.length; i++) {
            // Each dot is hit at the centre of its cell. For dot 5 (row 1, column 2), x = 2.5 *
            // width / 3 and y = 1.5 * height / 3.
            x = (dots[i] % 3 + 0.5f) * view.getWidth() / 3;
            y = (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event repeats the last point; with no dots it lands at 0,0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static void pass(long millis) {
        // Runs every main-looper task due within the span while advancing the clock; pass(0) runs
        // only tasks already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
