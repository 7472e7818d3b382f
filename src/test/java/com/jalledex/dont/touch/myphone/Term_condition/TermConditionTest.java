/*
 * Checks the Term_Condition launcher screen: the terms it shows, acceptance with and without the
 * three permissions in P, decline, and later launches that skip to the intro. FirstTimeRUN becomes
 * OFF only once acceptance is complete, and only then is the intro started.
 */
package com.jalledex.dont.touch.myphone.Term_condition;

import app.prefs.store.PrefsStore;
import com.jalledex.dont.touch.myphone.IntroSlide.IntroSilder;
import com.jalledex.dont.touch.myphone.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static android.Manifest.permission.*;
import static com.jalledex.dont.touch.myphone.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** The terms on launch, acceptance, permissions, decline, later launches. */
@RunWith(RobolectricTestRunner.class)
public class TermConditionTest {
    static final String[] P = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, CAMERA};

    @Test
    public void launcherShowsTerms() {
        Term_Condition activity = Robolectric.setupActivity(Term_Condition.class);
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        System.out.println(String.join("\n", texts));
        assertTrue(texts.contains("Terms and conditions"));
        assertTrue(texts.contains("Accept"));
        // Opening the terms must reset SwitchValue to OFF, unlike a later launch, where it stays
        // ON.
        assertEquals("OFF", activity.prefs.readFlag("SwitchValue"));
    }

    @Test
    public void acceptWithPermissionsOpensIntro() {
        shadowOf(getApplication()).grantPermissions(P);
        Term_Condition a = Robolectric.setupActivity(Term_Condition.class);
        click(a, "Accept");
        assertEquals("OFF", a.prefs.readFlag("FirstTimeRUN"));
        next(IntroSilder.class);
    }

    @Test
    public void acceptWithoutPermissionsAsksAndAllResultsDecide() {
        Term_Condition a = Robolectric.setupActivity(Term_Condition.class);
        click(a, "Accept");
        // With the permissions missing, Accept must request all three with request code 0.
        assertEquals(0, shadowOf(a).getLastRequestedPermission().requestCode);
        assertArrayEquals(P, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // Clears earlier starts so the null check below sees only what the results start.
        shadowOf(getApplication()).clearNextStartedActivities();
        // Any denial, an empty result or another request code must start nothing and leave
        // FirstTimeRUN empty; only all three granted for code 0 goes on.
        a.onRequestPermissionsResult(0, P, new int[]{-1, 0, 0});
        a.onRequestPermissionsResult(0, P, new int[]{0, -1, -1});
        a.onRequestPermissionsResult(0, P, new int[0]);
        a.onRequestPermissionsResult(1, P, new int[]{0, 0, 0});
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("", a.prefs.readFlag("FirstTimeRUN"));
        a.onRequestPermissionsResult(0, P, new int[]{0, 0, 0});
        assertEquals("OFF", a.prefs.readFlag("FirstTimeRUN"));
        next(IntroSilder.class);
    }

    @Test
    public void declineEndsTask() {
        Term_Condition a = Robolectric.setupActivity(Term_Condition.class);
        click(a, "Decline");
        assertTrue(a.isFinishing());
    }

    @Test
    public void laterLaunchForwardsWithoutReset() {
        PrefsStore p = new PrefsStore(getApplication());
        // A stored FirstTimeRUN of OFF must forward straight to the intro and finish without
        // changing SwitchValue.
        p.writeStringNow("FirstTimeRUN", "OFF");
        p.writeStringNow("SwitchValue", "ON");
        Term_Condition a = Robolectric.setupActivity(Term_Condition.class);
        next(IntroSilder.class);
        assertTrue(a.isFinishing());
        assertEquals("ON", p.readFlag("SwitchValue"));
    }
}
