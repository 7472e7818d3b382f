/*
 * Foreground service driven through one main-thread handler. onStartCommand posts the notification
 * and, on the first start only, schedules arm after the stored delay. arm registers the
 * accelerometer: the first reading becomes the reference, and any later reading far enough from it
 * calls startAlarm once. startAlarm raises the alarm stream, loops the sound, may vibrate and
 * start the self-reposting torch blink, then brings MainActivity forward, and onDestroy undoes
 * whatever was started.
 */
package com.jalledex.dont.touch.myphone.Service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import app.prefs.store.PrefsStore;

import com.jalledex.dont.touch.myphone.MainActivity;
import com.jalledex.dont.touch.myphone.R;

import java.io.IOException;

/**
 * Foreground service that arms the accelerometer after SET_TIMER ms and, once the phone is moved,
 * sounds the alarm (with vibration and torch blinking when those flags are "ON") until stopped.
 * As a Runnable it is one torch blink step.
 */
public class MyService extends Service implements SensorEventListener, Runnable {
    /** Movement from the reference reading, |dx|+|dy|+|dz| in m/s², that starts the alarm. */
    public static final float THRESHOLD = 2.5f;

    /**
     * Shared by the arm delay and the blink loop, so onDestroy can cancel both with one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PrefsStore prefs;
    public SensorManager sensorManager;
    /**
     * First reading after arming; movement is measured against it and not against the previous
     * reading, so slow drift also adds up.
     */
    public float[] reference;
    /**
     * alarmOn limits startAlarm to a single run; torchOn tracks the last torch state that was set
     * successfully.
     */
    public boolean armed, alarmOn, torchOn;
    public MediaPlayer player;
    public Vibrator vibrator;
    public CameraManager cameraManager;
    public String torchId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel-id constructor exists from API 26; older versions use the plain builder.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, "001") : new Notification.Builder(this);
        MainActivity.foregroundNotification = builder.setSmallIcon(R.drawable.on_button)
                .setContentTitle("Phone guarded")
                .setContentText("The alarm sounds if the phone is moved")
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE))
                .build();
        startForeground(1, MainActivity.foregroundNotification);
        // prefs is still null only on the first start, so arming is scheduled once.
        if (prefs == null) {
            prefs = new PrefsStore(this);
            handler.postDelayed(this::arm, prefs.readCount("SET_TIMER"));
        }
        return START_STICKY;
    }

    public void arm() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // With no accelerometer, getDefaultSensor gives null and registration returns false, so
        // armed stays false and no reading ever arrives.
        armed = sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        if (reference == null) {
            // Cloned because the platform may reuse the values array for later events.
            reference = v.clone();
        } else if (!alarmOn && Math.abs(v[0] - reference[0]) + Math.abs(v[1] - reference[1]) + Math.abs(v[2] - reference[2]) > THRESHOLD) {
            startAlarm();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void startAlarm() {
        alarmOn = true;
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        // The stored RINGTONE string is used only when the Player flag is "ON"; otherwise the
        // system default alarm sound plays.
        Uri sound = prefs.readFlag("Player").equals("ON")
                ? Uri.parse(prefs.readFlag("RINGTONE")) : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
        player.setLooping(true);
        try {
            player.setDataSource(this, sound);
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (prefs.readFlag("vibrateValue_off").equals("ON")) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Waits 0 ms, vibrates 1000 ms, pauses 500 ms, and repeats from index 0 until cancel.
            vibrator.vibrate(new long[]{0, 1000, 500}, 0);
        }
        // setTorchMode exists from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && prefs.readFlag("flashlightValue_off").equals("ON")) {
            cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
            try {
                // The torch is the first camera with a flash unit; with none, nothing blinks.
                for (String id : cameraManager.getCameraIdList()) {
                    if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                        torchId = id;
                        break;
                    }
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            // The first blink is posted only when a torch was found; run then reposts itself.
            if (torchId != null) {
                handler.post(this);
            }
        }
        // NEW_TASK is required to start an activity from a service; REORDER_TO_FRONT brings an
        // existing MainActivity forward instead of stacking a new one.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    @Override
    public void run() {
        // Each run flips the torch and queues the next run in 500 ms, giving one full on-off cycle
        // per second until onDestroy clears the handler.
        setTorch(!torchOn);
        handler.postDelayed(this, 500);
    }

    public void setTorch(boolean on) {
        try {
            cameraManager.setTorchMode(torchId, on);
            // Set only after setTorchMode succeeds, so onDestroy switches off only a torch that
            // was actually lit.
            torchOn = on;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first so no pending arm or blink runs after teardown; a stop that comes before
        // the delay ends therefore never arms.
        handler.removeCallbacksAndMessages(null);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // release() also stops it, and unlike stop() is allowed when the sound failed to load.
        if (player != null) {
            player.release();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (torchOn) {
            setTorch(false);
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
