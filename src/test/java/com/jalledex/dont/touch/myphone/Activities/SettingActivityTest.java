/*
 * Exercises SettingActivity through its views and the PrefsStore that p() reopens on each call.
 * Toggles are written as ON/OFF strings and read back both from storage and, through shows(), from
 * the icons and the vibrate checkbox. The timer helpers open the alarm button's dialog and click
 * rows of its list. The tutorial helpers find the single showcase overlay on the decor view and
 * dismiss it. RingToneSetTest reuses start() and p().
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import androidx.recyclerview.widget.RecyclerView;
import app.prefs.store.PrefsStore;
import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.R;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.jalledex.dont.touch.myphone.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Settings: toggles, timer dialog, tutorial, back. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Lists the six views the tutorial must point at, in order; T[1], T[2] and T[5] are also the
     * three toggles.
     */
    static final int[] T = {R.id.pattern_lock, R.id.pattern_lock_Off, R.id.flashlight_off, R.id.ringtone_image, R.id.alarm_btn, R.id.vibrate_on};

    static PrefsStore p() { return new PrefsStore(getApplication()); }

    static SettingActivity start() { return Robolectric.setupActivity(SettingActivity.class); }

    static String next(Activity a) { return shadowOf(a).getNextStartedActivity().getComponent().getClassName(); }

    /**
     * Compares icons by the drawable resource id they were created from.
     */
    int icon(SettingActivity a, int id) { return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId(); }

    void shows(SettingActivity a, boolean on) {
        // Both toggle images share one expectation: pattern_lock_button when on and
        // flashlight_button when off, with the vibrate box checked only when on.
        int r = on ? R.drawable.pattern_lock_button : R.drawable.flashlight_button;
        assertEquals(r, icon(a, R.id.pattern_lock_Off));
        assertEquals(r, icon(a, R.id.flashlight_off));
        assertEquals(on, a.vibrateCheckBox.isChecked());
    }

    @Test
    public void togglesFlipAndSurviveReopening() {
        // With firstTimePattern OFF, clicking the lock toggle must open Pattern_lock.
        p().writeStringNow("firstTimePattern", "OFF");
        SettingActivity a = start();
        a.findViewById(R.id.pattern_lock_Off).performClick();
        assertEquals(Pattern_lock.class.getName(), next(a));
        String[] f = {"firstTimePattern", "pattern_lockValue_Off", "flashlightValue_off", "vibrateValue_off"};
        for (String k : f) p().writeStringNow(k, "ON");
        // Round 0 starts with all flags ON and expects one click each to turn them OFF. Round 1
        // starts in a new activity from the stored OFF and expects them back ON.
        for (int i = 0; i < 2; i++) {
            a = start();
            shows(a, i == 0);
            for (int id : new int[]{T[1], T[2], T[5]}) a.findViewById(id).performClick();
            shows(a, i == 1);
            for (int k = 1; k < 4; k++) assertEquals(i == 0 ? "OFF" : "ON", p().readFlag(f[k]));
        }
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        // Writing the flag behind the running activity, then pausing and resuming, checks that the
        // resume rereads it.
        p().writeStringNow(f[3], "OFF");
        c.pause().resume();
        assertEquals("OFF", p().readFlag(f[3]));
        assertFalse(c.get().vibrateCheckBox.isChecked());
    }

    @Test
    public void unwrittenFlagsShowOnAndBackOpensMain() {
        SettingActivity a = start();
        // No flag has been written here, so every toggle must show as on.
        shows(a, true);
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    RecyclerView timer() {
        start().findViewById(R.id.alarm_btn).performClick();
        pass(100);
        return ShadowDialog.getLatestDialog().findViewById(R.id.timer_recyclerview);
    }

    void pick(RecyclerView r, int i) {
        r.getChildAt(i).performClick();
        pass(100);
    }

    @Test
    public void timerDialogStoresPickedOption() {
        RecyclerView r = timer();
        assertEquals(asList("0 second", "3 seconds", "5 seconds", "10 seconds", "1 minute"), texts(r));
        // Picking the third row, 5 seconds, must store 5000 ms and leave only that radio button
        // checked.
        pick(r, 2);
        assertEquals(5000, p().readCount("SET_TIMER"));
        for (int i = 0; i < 5; i++) assertEquals(i == 2, ((RadioButton) r.getChildAt(i)).isChecked());
        pick(r, 4);
        assertEquals(60000, p().readCount("SET_TIMER"));
    }

    MaterialShowcaseView overlay(SettingActivity a) {
        // Waits 500 ms for the showcase to appear; the assertNull in the loop fails if two
        // overlays are attached at once.
        pass(500);
        ViewGroup d = (ViewGroup) a.getWindow().getDecorView();
        MaterialShowcaseView s = null;
        for (int i = 0; i < d.getChildCount(); i++)
            if (d.getChildAt(i) instanceof MaterialShowcaseView) {
                assertNull(s);
                s = (MaterialShowcaseView) d.getChildAt(i);
            }
        return s;
    }

    void gotIt(SettingActivity a, int n) {
        MaterialShowcaseView s = overlay(a);
        // The overlay must target view T[n], compared by bounds, before its GOT IT button is
        // clicked.
        assertEquals(new ViewTarget(a.findViewById(T[n])).getBounds(), s.target.getBounds());
        ArrayList<View> v = new ArrayList<>();
        s.findViewsWithText(v, "GOT IT", View.FIND_VIEWS_WITH_TEXT);
        v.get(0).performClick();
    }

    @Test
    public void tutorialShowsSixThenNever() {
        SettingActivity a = start();
        for (int n = 0; n < 6; n++) gotIt(a, n);
        assertNull(overlay(a));
        // After six dismissals a new activity must show no overlay either, so the finished state
        // is stored.
        assertNull(overlay(start()));
    }

    @Test
    public void tutorialResumesWhereItStopped() {
        SettingActivity a = start();
        gotIt(a, 0);
        gotIt(a, 1);
        // A new activity after two dismissals must continue at the third target.
        gotIt(start(), 2);
    }
}
