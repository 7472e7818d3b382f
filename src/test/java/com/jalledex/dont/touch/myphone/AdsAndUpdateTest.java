/*
 * Checks that an app-open ad load is logged when the process starts, and that MainActivity checks
 * for an update on launch and again after a cancelled update flow. Both tests read their results
 * from Robolectric's captured log lines, which logs() joins with commas.
 */
package com.jalledex.dont.touch.myphone;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import java.util.ArrayList;
import java.util.List;

import static androidx.lifecycle.Lifecycle.State.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** The app-open ad on app start and the update check of MainActivity, through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndUpdateTest {
    @Before
    public void noManager() {
        // Clears the static update manager so no manager from an earlier test carries over.
        InAppUpdateManager.instance = null;
    }

    static String logs(String tag) {
        List<String> l = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) l.add(i.msg);
        return String.join(",", l);
    }

    @Test
    public void appStartLoadsAppOpenAd() {
        Lifecycle lc = ProcessLifecycleOwner.get().getLifecycle();
        // If the process lifecycle has not reached STARTED, no ad log may exist yet; acquiring the
        // lifecycle-process provider client creates that provider first.
        if (!lc.getCurrentState().isAtLeast(STARTED)) {
            assertEquals("", logs("AppOpenManager"));
            getApplication().getContentResolver().acquireContentProviderClient("com.jalledex.dont.touch.myphone.lifecycle-process").close();
        }
        buildActivity(MainActivity.class).setup();
        // The leading comma lets the pattern match one or more repeats of the three messages, in
        // that order.
        assertTrue(("," + logs("AppOpenManager")).matches("(,Can not show ad\\.,error in loading,onStart)+"));
    }

    @Test
    public void updateCheckOnLaunchAndAfterCancel() {
        ActivityController<MainActivity> c = buildActivity(MainActivity.class).setup();
        String up = "checkForAppUpdate(): the app is up to date";
        assertEquals(up, logs("InAppUpdateManager"));
        c.pause();
        // Neither a result of -1 for 9999 nor a cancel for code 1 may start a second check. Only a
        // cancel (0) for 9999, followed by resume, logs the second one.
        c.get().onActivityResult(9999, -1, null);
        c.get().onActivityResult(1, 0, null);
        assertEquals(up, logs("InAppUpdateManager"));
        c.get().onActivityResult(9999, 0, null);
        c.resume();
        assertEquals(up + "," + up, logs("InAppUpdateManager"));
        // After recreate, the manager must refer to the new activity.
        c.recreate();
        assertSame(c.get(), c.get().updateManager.activity);
    }
}
