package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Replacement for the pattern lock view library's helpers.
 */
public class PatternLockUtils {
    /** The pattern as the string of its dot ids, row * 3 + column each. */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        StringBuilder builder = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            // The view argument is ignored and the width is fixed at 3, where the library
            // multiplies the row by the view's dot count.
            builder.append(dot.row * 3 + dot.column);
        }
        return builder.toString();
    }
}
