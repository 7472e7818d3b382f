package c.a.a.h;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Replacement for the pattern lock view library's listener: told about each stage of a drawing.
 */
public interface a_2 {
    /** A drawing started. */
    void d();

    /** A dot was added; the pattern so far. */
    void b(List<PatternLockView.c_2> progress);

    /** The finger was lifted with at least one dot drawn. */
    void a(List<PatternLockView.c_2> pattern);

    /** A new drawing cleared the old pattern. */
    void c();
}
