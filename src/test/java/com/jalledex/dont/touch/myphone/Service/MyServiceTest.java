/*
 * Runs MyService against Robolectric's sensor, camera, vibrator and media player shadows. setUp()
 * adds one accelerometer, a camera "0" with flash and its torch off, and a PrefsStore. sound()
 * gives a URI a 9000 ms track so a player can prepare it, and move() sends one accelerometer
 * reading to every registered listener. Results are read from the service's player field and from
 * the shadows.
 */
package com.jalledex.dont.touch.myphone.Service;

import android.content.Intent;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import app.prefs.store.PrefsStore;

import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.R;

import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import static android.content.Context.*;
import static android.hardware.Sensor.TYPE_ACCELEROMETER;
import static com.jalledex.dont.touch.myphone.Screens.pass;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** The alarm service, from the main switch to the alarm and back off. */
@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    SensorManager sm;
    CameraManager cm;
    PrefsStore p;

    @Before
    public void setUp() throws Exception {
        InAppUpdateManager.instance = null;
        sm = (SensorManager) getApplication().getSystemService(SENSOR_SERVICE);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(TYPE_ACCELEROMETER));
        cm = (CameraManager) getApplication().getSystemService(CAMERA_SERVICE);
        camera("0", true);
        p = new PrefsStore(getApplication());
    }

    void camera(String id, boolean flash) throws Exception {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
        shadowOf(cm).addCamera(id, c);
        // Each added camera starts with its torch off, so later torch checks start from a known
        // state.
        cm.setTorchMode(id, false);
    }

    void sound(Uri u) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(getApplication(), u), new ShadowMediaPlayer.MediaInfo(9000, 0));
    }

    void move(float x, float y, float z) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(TYPE_ACCELEROMETER)).setValues(new float[]{x, y, z}).build());
    }

    boolean vibrating() {
        return shadowOf((Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE)).isVibrating();
    }

    @Test
    public void switchOnArmsAndMoveSoundsAlarmUntilStopped() {
        p.writeStringNow("SwitchValue", "OFF");
        p.writeCount("SET_TIMER", 3000);
        p.writeStringNow("vibrateValue_off", "ON");
        p.writeStringNow("flashlightValue_off", "ON");
        sound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.switch_img).performClick();
        Intent i = shadowOf(getApplication()).getNextStartedService();
        assertEquals("star_foreground_action", i.getAction());
        // Builds the service from the intent the switch click started, and starts it once with
        // start id 1.
        ServiceController<MyService> c = Robolectric.buildService(MyService.class, i).create().startCommand(0, 1);
        MyService s = c.get();
        assertSame(MainActivity.foregroundNotification, shadowOf(s).getLastForegroundNotification());
        assertEquals("001", MainActivity.foregroundNotification.getChannelId());
        // With the 3000 ms timer, the service must not be listening at 2900 ms; moves count only
        // after 3000 ms.
        pass(2900);
        assertFalse(shadowOf(sm).hasListener(s));
        pass(100);
        // The first reading is the baseline; a change of 3 on x must start a looping player,
        // vibration and the torch.
        move(0, 0, 9.8f);
        move(3, 0, 9.8f);
        pass(0);
        assertTrue(s.player.isPlaying() && s.player.isLooping());
        Object m = s.player;
        // A further move must keep the same player rather than make a new one.
        move(0, 3, 9.8f);
        assertSame(m, s.player);
        assertTrue(vibrating());
        assertTrue(shadowOf(cm).getTorchMode("0"));
        // After 500 ms the torch must be off and MainActivity brought to the front with
        // REORDER_TO_FRONT.
        pass(500);
        assertFalse(shadowOf(cm).getTorchMode("0"));
        Intent a = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), a.getComponent().getClassName());
        assertNotEquals(0, a.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Destroying the service must end the player, stop vibration and the torch, and unregister
        // the listener.
        c.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(s.player).getState());
        assertFalse(vibrating());
        assertFalse(shadowOf(cm).getTorchMode("0"));
        assertFalse(shadowOf(sm).hasListener(s));
    }

    @Test
    public void smallMovesFlagsOffAndCamerasWithoutFlashGiveChosenSoundOnly() throws Exception {
        Uri u = Uri.parse("content://media/internal/audio/media/7");
        // With Player ON, the stored RINGTONE URI must be played instead of the default alarm.
        p.writeStringNow("Player", "ON");
        p.writeStringNow("RINGTONE", u.toString());
        p.writeStringNow("vibrateValue_off", "OFF");
        p.writeStringNow("flashlightValue_off", "OFF");
        sound(u);
        MyService s = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();
        pass(0);
        move(0, 0, 9.8f);
        // This small change must not trigger, while the larger move to -2, -2, 8 does.
        move(1, 1.5f, 9.8f);
        assertNull(s.player);
        move(-2, -2, 8);
        assertEquals(DataSource.toDataSource(getApplication(), u), shadowOf(s.player).getDataSource());
        pass(250);
        // With vibrate and flash OFF, neither may run.
        assertFalse(vibrating());
        assertFalse(shadowOf(cm).getTorchMode("0"));
        p.writeStringNow("flashlightValue_off", "ON");
        // With no camera at all, flash ON must still let the alarm sound.
        shadowOf(cm).removeCamera("0");
        s = Robolectric.buildService(MyService.class).create().startCommand(0, 1).get();
        s.startAlarm();
        pass(500);
        assertTrue(s.player.isPlaying());
        // Camera 0 now lacks flash, so only camera 1's torch may turn on, and it must be off again
        // after 500 ms.
        camera("0", false);
        camera("1", true);
        Robolectric.buildService(MyService.class).create().startCommand(0, 1).get().startAlarm();
        pass(0);
        assertFalse(shadowOf(cm).getTorchMode("0"));
        assertTrue(shadowOf(cm).getTorchMode("1"));
        pass(500);
        assertFalse(shadowOf(cm).getTorchMode("0") || shadowOf(cm).getTorchMode("1"));
    }
}
