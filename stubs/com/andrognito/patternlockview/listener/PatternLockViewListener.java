package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Replacement for the pattern lock view library's listener: told about each stage of a drawing.
 */
public interface PatternLockViewListener {
    /** A drawing started. */
    void onStarted();

    /** A dot was added; the pattern so far. */
    void onProgress(List<PatternLockView.Dot> progress);

    /** The finger was lifted with at least one dot drawn. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** A new drawing cleared the old pattern. */
    void onCleared();
}
