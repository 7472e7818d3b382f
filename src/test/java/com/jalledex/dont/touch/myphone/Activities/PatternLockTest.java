/*
 * Robolectric tests for Pattern_lock opened from SettingActivity. setup commits firstTimePattern
 * as "OFF", clicks a settings button and follows the started intent. The tests draw patterns cell
 * by cell and check the title, the try-again text and the stored MY_PASSWORD and OLD_PASSWORD
 * strings. They then check that the screen finishes and starts SettingActivity.
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.app.Activity;
import android.content.Intent;

import app.prefs.store.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static android.view.View.GONE;
import static com.jalledex.dont.touch.myphone.R.id.*;
import static com.jalledex.dont.touch.myphone.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recording, confirming and resetting the pattern in Pattern_lock, entered from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {
    /**
     * Uses the test application context, so it reads the same preferences file the activities
     * write.
     */
    PrefsStore p = new PrefsStore(RuntimeEnvironment.getApplication());

    private <T extends Activity> T open(Activity from, int button, Class<T> c) {
        // A button id of 0 means no click, so only an activity the screen started by itself is
        // followed.
        if (button != 0) from.findViewById(button).performClick();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        pass(0);
        return a;
    }

    private Pattern_lock setup(int button) {
        p.writeStringNow("firstTimePattern", "OFF");
        return open(Robolectric.setupActivity(SettingActivity.class), button, Pattern_lock.class);
    }

    private static void is(String s, Object t) {
        assertEquals(s, t.toString());
    }

    @Test
    public void patternButtonRecordsConfirmedPattern() {
        Pattern_lock l = setup(pattern_lock);
        draw(l.patternLockView, 0, 1, 2, 5);
        is("Confirm again", l.titleText.getText());
        // A different confirmation leaves MY_PASSWORD unset, which readValue reports as "".
        draw(l.patternLockView, 0, 1, 2, 4);
        pass(0);
        is("Try again", l.tryAgainText.getText());
        is("", p.readValue("MY_PASSWORD"));
        // Matching the first drawing stores "0125" as both the current and the old pattern.
        draw(l.patternLockView, 0, 1, 2, 5);
        is("0125", p.readValue("MY_PASSWORD"));
        is("0125", p.readValue("OLD_PASSWORD"));
        pass(1400);
        assertTrue(l.isFinishing());
        open(l, 0, SettingActivity.class);
    }

    @Test
    public void lockOffSetupThenResetNeedsOldPattern() {
        Pattern_lock l = setup(pattern_lock_Off);
        assertEquals(GONE, l.resetButton.getVisibility());
        // From the lock-off button the reset button is hidden, and two equal drawings of cells 4,
        // 5 save the pattern and turn the lock flag ON.
        draw(l.patternLockView, 4, 5);
        draw(l.patternLockView, 4, 5);
        is("ON", p.readFlag("pattern_lockValue_Off"));
        pass(500);
        l = open(open(l, 0, SettingActivity.class), pattern_lock, Pattern_lock.class);
        l.resetButton.performClick();
        is("Please Enter Old Password", l.titleText.getText());
        // The reversed order 5, 4 is not accepted as the old pattern, so MY_PASSWORD stays "45".
        draw(l.patternLockView, 5, 4);
        pass(0);
        is("Try again", l.tryAgainText.getText());
        is("45", p.readValue("MY_PASSWORD"));
        // The right old pattern clears MY_PASSWORD and asks for a new one, which is stored as
        // "048" after two equal drawings.
        draw(l.patternLockView, 4, 5);
        is("Please Enter New Password", l.titleText.getText());
        is("", p.readValue("MY_PASSWORD"));
        draw(l.patternLockView, 0, 4, 8);
        draw(l.patternLockView, 0, 4, 8);
        is("048", p.readValue("OLD_PASSWORD"));
        pass(1400);
        open(l, 0, SettingActivity.class);
    }
}
