/*
 * Checks that checking a row in the ringtone list previews that ringtone and stores it as the
 * choice. open() clicks the ringtone icon in SettingActivity, builds RingTone_Set from the intent
 * that click started, and lets 100 ms pass so the list fills. row() and box() then map a ringtone
 * name to its row and that row's checkbox through the shared static ringtones list.
 */
package com.jalledex.dont.touch.myphone.Activities;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.CheckBox;
import app.prefs.store.PrefsStore;
import app.ringtone.Ringtone;
import app.ringtone.RingtoneAdapter;
import com.jalledex.dont.touch.myphone.R;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import static com.jalledex.dont.touch.myphone.Activities.RingTone_Set.ringtones;
import static com.jalledex.dont.touch.myphone.Screens.pass;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

/** Ringtone list: checking one previews and keeps it. */
@RunWith(RobolectricTestRunner.class)
public class RingToneSetTest {
    RingTone_Set open() {
        SettingActivity s = SettingActivityTest.start();
        s.findViewById(R.id.ringtone_image).performClick();
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals(RingTone_Set.class.getName(), i.getComponent().getClassName());
        RingTone_Set r = Robolectric.buildActivity(RingTone_Set.class, i).setup().get();
        pass(100);
        return r;
    }

    CheckBox box(RingTone_Set r, int i) { return r.ringtoneList.getChildAt(i).findViewById(R.id.checkbox_ring); }

    int row(String name) {
        // Scans from the end with no stop condition, so a name that was never inserted ends in an
        // IndexOutOfBoundsException.
        for (int i = ringtones.size(); ; ) if (ringtones.get(--i).name.equals(name)) return i;
    }

    void onlyAlpha(RingTone_Set r) {
        // Matches boxes to ringtones by index, so the list must show one child view per ringtone
        // in the same order.
        for (int i = 0; i < ringtones.size(); i++) assertEquals(ringtones.get(i).name.equals("Alpha"), box(r, i).isChecked());
    }

    @Test
    public void checkedRingtonePlaysAndStaysChecked() {
        for (String t : new String[]{"Alpha", "Beta"}) {
            ContentValues v = new ContentValues();
            v.put("title", t);
            v.put("title_key", t);
            v.put("is_ringtone", 1);
            getApplication().getContentResolver().insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, v);
        }
        // Every data source reports a 4000 ms track, so the preview player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(d -> new MediaInfo(4000, 0));
        PrefsStore p = SettingActivityTest.p();
        RingTone_Set r = open();
        int b = row("Beta"), a = row("Alpha");
        box(r, b).performClick();
        pass(100);
        assertTrue(((RingtoneAdapter) r.ringtoneList.getAdapter()).player.isPlaying());
        assertEquals(String.valueOf(ringtones.get(b).uri), p.readFlag("RINGTONE"));
        assertEquals("Beta", p.readFlag("nameofrington"));
        assertEquals("ON", p.readFlag("Player"));
        // Setting Player to OFF first checks that picking a row writes ON again.
        p.writeStringNow("Player", "OFF");
        // Every source now fails to load, so the Alpha click must still store the choice and check
        // its box when the preview cannot play.
        for (Ringtone t : ringtones) ShadowMediaPlayer.addException(toDataSource(r, t.uri), new IOException());
        box(r, a).performClick();
        pass(100);
        assertEquals(String.valueOf(ringtones.get(a).uri), p.readFlag("RINGTONE"));
        assertEquals("ON", p.readFlag("Player"));
        onlyAlpha(r);
        // A newly opened list must show Alpha checked, so the checked state comes from the stored
        // choice.
        onlyAlpha(open());
    }
}
