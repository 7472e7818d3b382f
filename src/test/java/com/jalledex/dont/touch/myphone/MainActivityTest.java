/*
 * Drives MainActivity under Robolectric and checks the intents, services, dialogs and stored flags
 * it produces. main() writes flag pairs into PrefsStore before the activity is built, so each test
 * fixes the launch state. reset() clears the static update manager and takes the application
 * shadow. The tests drain that shadow's started-activity and service queues one entry per expected
 * launch. The intro and terms tests also import click() and next().
 */
package com.jalledex.dont.touch.myphone;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import app.prefs.store.PrefsStore;
import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;
import com.jalledex.dont.touch.myphone.Activities.SettingActivity;
import com.jalledex.dont.touch.myphone.Service.MyService;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.ArrayList;

import static android.content.Intent.*;
import static android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
import static com.jalledex.dont.touch.myphone.Screens.pass;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Main screen: switch, back dialog, share/feedback, ungated routes, launch extras. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Web store link prefix; the package name is appended to it.
     */
    static final String W = "https://play.google.com/store/apps/details?id=";
    ShadowApplication s;

    public static void click(Activity a, String t) {
        ArrayList<View> v = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(v, t, View.FIND_VIEWS_WITH_TEXT);
        // When several views contain the text, the one found last in the view tree is clicked.
        v.get(v.size() - 1).performClick();
    }

    public static void next(Class<?> c) {
        // Reads the application-wide queue and removes one entry, so it catches starts from any
        // context in order.
        assertEquals(c.getName(), shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Before
    public void reset() {
        InAppUpdateManager.instance = null;
        s = shadowOf(getApplication());
    }

    MainActivity main(String... kv) {
        PrefsStore p = new PrefsStore(getApplication());
        // Arguments are key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < kv.length; i += 2) p.writeStringNow(kv[i], kv[i + 1]);
        return Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void switchStartsServiceWithCountdownAndStopsIt() {
        MainActivity a = main("SwitchValue", "OFF");
        // With a 3000 ms timer the countdown must show 2 after 1000 ms, and the time layout must
        // be gone after 3000 ms.
        a.preferences.writeCount("SET_TIMER", 3000);
        a.switchImage.performClick();
        Intent i = s.getNextStartedService();
        assertEquals("star_foreground_action", i.getAction());
        assertEquals(MyService.class.getName(), i.getComponent().getClassName());
        assertEquals("ON", a.preferences.readFlag("SwitchValue"));
        pass(1000);
        assertEquals(View.VISIBLE, a.timeLayout.getVisibility());
        assertEquals("2", a.timerText.getText().toString());
        pass(2000);
        assertEquals(View.GONE, a.timeLayout.getVisibility());
        a.switchImage.performClick();
        assertEquals(MyService.class.getName(), s.getNextStoppedService().getComponent().getClassName());
        assertEquals("OFF", a.preferences.readFlag("SwitchValue"));
    }

    @Test
    public void switchOffWithLockAsksPattern() {
        // With the lock on, turning the switch off must ask for the pattern, set PATTERN_ON and
        // stop no service.
        MainActivity a = main("SwitchValue", "ON", "pattern_lockValue_Off", "ON");
        a.switchImage.performClick();
        next(CheckPatternLock.class);
        assertEquals("ON", a.preferences.readFlag("PATTERN_ON"));
        assertNull(s.getNextStoppedService());
    }

    @Test
    public void backDialogNoRateYes() {
        MainActivity a = main();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.noButton).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.rateus).performClick();
        String p = a.getPackageName();
        assertEquals("market://details?id=" + p, s.getNextStartedActivity().getDataString());
        // Once a web handler is registered and activity checking is on, the market intent has no
        // handler, so the click must fall back to the web link.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(ACTION_VIEW, Uri.parse(W + p)), new ResolveInfo());
        s.checkActivities(true);
        d.findViewById(R.id.rateus).performClick();
        assertEquals(W + p, s.getNextStartedActivity().getDataString());
        d.findViewById(R.id.yesButton).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareAndFeedback() {
        MainActivity a = main();
        click(a, "Share");
        Intent i = s.getNextStartedActivity();
        assertEquals(ACTION_SEND, i.getAction());
        assertEquals("text/plain", i.getType());
        assertEquals(W + a.getPackageName(), i.getStringExtra(EXTRA_TEXT));
        click(a, "Feedback");
        // Feedback opens a chooser and nothing else; with activity checking on and no mail
        // handler, it must show a toast instead.
        assertEquals(ACTION_CHOOSER, s.getNextStartedActivity().getAction());
        assertNull(s.getNextStartedActivity());
        s.checkActivities(true);
        click(a, "Feedback");
        assertEquals("Your device doesnot support mail", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsAndPicturesOpenWhenServiceOrLockOff() {
        // Each pair is SwitchValue, then the lock flag. Either one OFF must let Settings and the
        // camera image open without a pattern check.
        for (String[] f : new String[][]{{"OFF", "ON"}, {"ON", "OFF"}}) {
            MainActivity a = main("SwitchValue", f[0], "pattern_lockValue_Off", f[1]);
            click(a, "Settings");
            next(SettingActivity.class);
            a.cameraImage.performClick();
            next(FullScreenImage.class);
        }
    }

    @Test
    public void launchAsksOverlayAndAutoStartOnce() {
        MainActivity a = main("battery", "NO");
        // The overlay screen is started for result with this request code. Feeding that code back
        // cancelled asks again, and OK with overlays allowed starts nothing.
        assertEquals(5469, shadowOf(a).getNextStartedActivityForResult().requestCode);
        assertEquals(ACTION_MANAGE_OVERLAY_PERMISSION, s.getNextStartedActivity().getAction());
        assertEquals("NO", a.preferences.readFlag("battery"));
        assertNotNull(a.getSystemService(NotificationManager.class).getNotificationChannel("001"));
        a.onActivityResult(5469, Activity.RESULT_CANCELED, null);
        assertEquals(ACTION_MANAGE_OVERLAY_PERMISSION, s.getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        a.onActivityResult(5469, Activity.RESULT_OK, null);
        assertNull(s.getNextStartedActivity());
        String h = "com.huawei.systemmanager";
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        // Two vendor manager activities are present. The next launch must open only the protect
        // activity and store battery as TRUE, so a third launch opens nothing.
        pm.addActivityIfNotPresent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"));
        pm.addActivityIfNotPresent(new ComponentName(h, h + ".optimize.process.ProtectActivity"));
        main();
        assertEquals(h + ".optimize.process.ProtectActivity", s.getNextStartedActivity().getComponent().getClassName());
        assertNull(s.getNextStartedActivity());
        assertEquals("TRUE", a.preferences.readFlag("battery"));
        main();
        assertNull(s.getNextStartedActivity());
    }
}
