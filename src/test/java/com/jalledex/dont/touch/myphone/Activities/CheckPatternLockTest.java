/*
 * Robolectric tests for the pattern gate in front of the switch, settings and pictures. lockOn
 * commits an armed switch, an enabled lock and the pattern "0125" before MainActivity is set up,
 * so the screen reads them when it is created. The helpers click a gated view, check the flag it
 * sets and follow the started CheckPatternLock. The tests then draw patterns, advance time with
 * pass, and check which service stopped or activity started, the photos saved, the try count and
 * the lockout countdown.
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import app.prefs.store.PrefsStore;

import com.andrognito.patternlockview.PatternLockView;
import com.jalledex.dont.touch.myphone.FullScreenImage;
import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.Service.MyService;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.ArrayList;

import static android.os.Environment.DIRECTORY_PICTURES;
import static android.view.View.*;
import static com.jalledex.dont.touch.myphone.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Gated routes, the intruder photo and CheckPatternLock's branches, wrong tries and lockout. */
@RunWith(RobolectricTestRunner.class)
public class CheckPatternLockTest {
    /**
     * Shadow that makes every Camera.open throw, used to check that a failed photo still counts as
     * a try.
     */
    @Implements(Camera.class)
    public static class NoCamera {
        @Implementation
        protected static Camera open(int id) {
            throw new RuntimeException("no camera");
        }
    }

    MainActivity m;
    PrefsStore p;
    File dir;

    @Before
    public void lockOn() {
        // Reset before each test so a manager left by an earlier test is not reused.
        InAppUpdateManager.instance = null;
        // Built without setup only to get a Context for the preferences; the real screen is set up
        // after the values are written.
        m = Robolectric.buildActivity(MainActivity.class).get();
        p = new PrefsStore(m);
        p.writeStringNow("SwitchValue", "ON");
        p.writeStringNow("pattern_lockValue_Off", "ON");
        p.writeStringNow("MY_PASSWORD", "0125");
        m = Robolectric.setupActivity(MainActivity.class);
        dir = m.getExternalFilesDir(DIRECTORY_PICTURES);
    }

    private <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Replays the recorded intent into a new activity taken through its full setup.
        T a = Robolectric.buildActivity(c, i).setup().get();
        pass(0);
        return a;
    }

    private CheckPatternLock lock(View v, String flag) {
        v.performClick();
        assertEquals("ON", p.readFlag(flag));
        return next(m, CheckPatternLock.class);
    }

    private static void is(String s, Object t) {
        assertEquals(s, t.toString());
    }

    @Test
    public void rightPatternSwitchesServiceOff() {
        CheckPatternLock c = lock(m.switchImage, "PATTERN_ON");
        // Cells 0, 1, 2, 5 match the stored "0125".
        draw(c.patternLockView, 0, 1, 2, 5);
        pass(500);
        is(MyService.class.getName(), shadowOf(m.getApplication()).getNextStoppedService().getComponent().getClassName());
        is("OFF", p.readFlag("SwitchValue"));
        assertTrue(c.isFinishing());
        next(c, MainActivity.class);
    }

    @Test
    public void settingsAndPicturesGoThroughLock() {
        ArrayList<View> b = new ArrayList<>();
        m.getWindow().getDecorView().findViewsWithText(b, "Settings", FIND_VIEWS_WITH_TEXT);
        CheckPatternLock c = lock(b.get(0), "SERVICE_ON");
        // Opening the lock from settings finishes MainActivity, so a fresh one is set up before
        // the pictures check.
        assertTrue(m.isFinishing());
        draw(c.patternLockView, 0, 1, 2, 5);
        pass(500);
        next(c, SettingActivity.class);
        m = Robolectric.setupActivity(MainActivity.class);
        c = lock(m.cameraImage, "pic_SERVICE_ON");
        draw(c.patternLockView, 0, 1, 2, 5);
        pass(500);
        next(c, FullScreenImage.class);
    }

    @Test
    public void wrongTriesTakePhotoThenLockOut() {
        // Before any wrong try the pictures directory is empty, so the no-image text shows.
        assertEquals(VISIBLE, Robolectric.setupActivity(FullScreenImage.class).noImage.getVisibility());
        CheckPatternLock c = lock(m.switchImage, "PATTERN_ON");
        PatternLockView v = c.patternLockView;
        // A two-cell pattern is wrong, and the first wrong try saves exactly one .jpg.
        draw(v, 0, 1);
        pass(300);
        is("Try again", c.tryAgainText.getText());
        String[] shots = dir.list();
        assertEquals(1, shots.length);
        assertTrue(shots[0].endsWith(".jpg"));
        FullScreenImage f = Robolectric.setupActivity(FullScreenImage.class);
        assertEquals(VISIBLE, f.fullImage.getVisibility());
        assertEquals(new File(dir, shots[0]), f.picture);
        // Two more wrong tries hide the pattern view without saving another photo, and the
        // countdown reads 29 after 1000 ms.
        draw(v, 0, 1);
        draw(v, 0, 1);
        pass(1000);
        assertEquals(1, dir.list().length);
        assertEquals(GONE, v.getVisibility());
        is("29", c.timeText.getText());
        // Back during the lockout only shows the wait text and does not finish the activity.
        c.onBackPressed();
        is("Please wait...", c.waitText.getText());
        assertFalse(c.isFinishing());
        // After the remaining 29 s the pattern view returns and the wait text hides.
        pass(29000);
        assertEquals(VISIBLE, v.getVisibility());
        assertEquals(GONE, c.waitText.getVisibility());
        draw(v, 0, 1);
        pass(300);
        // A wrong try after the lockout saves a second photo.
        assertEquals(2, dir.list().length);
        // Back outside the lockout returns to MainActivity and leaves the switch ON.
        c.onBackPressed();
        is("ON", p.readFlag("SwitchValue"));
        next(c, MainActivity.class);
    }

    @Test
    @Config(shadows = NoCamera.class)
    public void failedPhotoStillCounts() {
        CheckPatternLock c = lock(m.switchImage, "PATTERN_ON");
        draw(c.patternLockView, 0, 1);
        pass(300);
        // attempts reads 2 after one wrong draw even though the camera threw and no file was
        // written.
        assertEquals(2, c.attempts);
        assertEquals(0, dir.list().length);
    }
}
