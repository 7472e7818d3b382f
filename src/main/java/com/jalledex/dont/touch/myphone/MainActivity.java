/*
 * Main screen for an on/off protection switch: it starts or stops MyService, mirrors the switch
 * state in the switch image and on/off labels, and sends settings and picture navigation through a
 * pattern-lock screen when both the switch and the pattern lock are on. onCreate wires everything
 * once: it starts an immediate update check, may open the overlay and vendor auto-start screens
 * depending on the "battery" flag, creates the notification channel, and loads a banner and an
 * interstitial ad. The switch, SettingButton and ShowPicture share the one interstitial, and each
 * replaces its close listener, so the most recently set listener decides what runs after the ad
 * closes. State persists as PrefsStore string flags such as "SwitchValue" and
 * "pattern_lockValue_Off", which are read fresh on every click.
 */
package com.jalledex.dont.touch.myphone;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.update.listeners.UpdateCheckListener;

import app.components.BackDialogNoListener;
import app.components.BackDialogYesListener;
import app.components.RateUsClickListener;
import app.components.SwitchTimer;
import app.prefs.store.PrefsStore;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.jalledex.dont.touch.myphone.Activities.CheckPatternLock;
import com.jalledex.dont.touch.myphone.Activities.SettingActivity;
import com.jalledex.dont.touch.myphone.Service.MyService;

import eu.dkaratzas.android.inapp.update.Constants;
import eu.dkaratzas.android.inapp.update.InAppUpdateManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity {
    /**
     * Explicit component intents for vendor settings screens that control start at boot or
     * background running; onCreate opens only the first one that the package manager can resolve
     * on this device.
     */
    public List<Intent> autoStartIntents = new ArrayList<>();
    public ImageView switchImage;
    /**
     * Static, so code outside this activity can reach it; every onCreate assigns it in both API
     * branches.
     */
    public static NotificationManager notificationManager;
    public static Notification foregroundNotification;
    /**
     * One intent is reused for both starting and stopping; its action is set to
     * "star_foreground_action" or "stop_foreground_action" just before each call.
     */
    public Intent serviceIntent;
    public TextView onText, offText;
    public ImageView cameraImage;
    public TextView timerText;
    /**
     * Timer row. startCountdown shows it, and it is hidden when the switch is turned off without a
     * pattern lock.
     */
    public LinearLayout timeLayout;
    /**
     * Every switch and navigation decision here compares its string flags with exact values such
     * as "ON", "OFF" and "NO".
     */
    public PrefsStore preferences;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public InAppUpdateManager updateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set on the window before setContentView, so the layout is
        // inflated into a window without the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The shared update manager instance, made anew for each new activity
        InAppUpdateManager.instance = new InAppUpdateManager(this, 9999);
        // The request code 9999 given to the constructor is the code onActivityResult checks to
        // detect a cancelled update flow.
        updateManager = InAppUpdateManager.instance;
        // resumeUpdates and IMMEDIATE mode are set before the check below, so they are already in
        // place when the update info arrives.
        updateManager.resumeUpdates = true;
        updateManager.mode = Constants.UpdateMode.IMMEDIATE;
        // Check for an app update
        ((AppUpdateManager) updateManager.appUpdateManager).getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(updateManager, true));

        setContentView(R.layout.activity_main);
        timeLayout = findViewById(R.id.time_layout);

        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")));
        autoStartIntents.add(new Intent().setComponent(new ComponentName("com.transsion.phonemanager", "com.itel.autobootmanager.activity.AutoBootMgrActivity")));

        // The "battery" flag gates both the overlay request and the auto-start screen. It leaves
        // "NO" only when a vendor screen was actually opened, so on devices where none resolves,
        // both steps are attempted again on every launch.
        preferences = new PrefsStore(this);
        if (preferences.readFlag("battery").equals("NO")) {
            requestOverlayPermission();
        }
        // isIgnoringBatteryOptimizations needs API 23, and the auto-start screen is offered only
        // while the app is not exempt from battery optimizations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (preferences.readFlag("battery").equals("NO")) {
                if (!powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
                    // Open the first vendor auto-start screen that exists on this device
                    for (Intent intent : autoStartIntents) {
                        // Resolving with MATCH_DEFAULT_ONLY first avoids starting a component that
                        // does not exist, which would throw ActivityNotFoundException. The break
                        // stops after the first hit, and writing "TRUE" keeps later launches from
                        // opening it again.
                        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            startActivity(intent);
                            preferences.writeStringNow("battery", "TRUE");
                            break;
                        }
                    }
                }
            }
        }
        switchImage = findViewById(R.id.switch_img);

        // Make a channel if necessary
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Calling createNotificationChannel again with the same id on each onCreate does not
            // add a second channel.
            String channelId = "001";
            String channelDescription = "xyz";
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Test Channel 1", importance);
            notificationChannel.setDescription(channelDescription); // Description of the channel
            notificationChannel.enableLights(true); // enable lights
            notificationChannel.setShowBadge(true); // showBadge
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }

        onText = findViewById(R.id.on_tv);
        offText = findViewById(R.id.off_tv);
        cameraImage = findViewById(R.id.camera);
        timerText = findViewById(R.id.show_timer);
        adView = findViewById(R.id.adView);
        // The completion callback is empty; the interstitial and banner loads below are requested
        // right away without waiting for it.
        MobileAds.initialize(this, status1 -> {

        });
        // The interstitial is loaded only here. On each click below, whether it is loaded decides
        // if the action runs at once or waits for the ad to close.
        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        interstitialAd.loadAd(adRequest);
        AdRequest adRequest2 = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest2);

        serviceIntent = new Intent(MainActivity.this, MyService.class);

        // The first drawing comes from the stored "SwitchValue": "OFF" shows the off_button
        // drawable with the on label, and any other value shows on_button with the off label.
        // onResume then redraws it from whether the service is actually running.
        if (preferences.readFlag("SwitchValue").equals("OFF")) {
            switchImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.off_button));
            offText.setVisibility(View.GONE);
            onText.setVisibility(View.VISIBLE);
        } else {
            switchImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.on_button));
            onText.setVisibility(View.GONE);
            offText.setVisibility(View.VISIBLE);
        }
        switchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "OFF" means the switch is off. The click records "ON", resets
                // "Service_on_Pattern_off" to "OFF", and starts the service, after the ad if one
                // is loaded. startCountdown reads "SwitchValue" itself, so "ON" must be written
                // before it runs.
                if (preferences.readFlag("SwitchValue").equals("OFF")) {
                    switchImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.off_button));
                    offText.setVisibility(View.GONE);
                    onText.setVisibility(View.VISIBLE);
                    preferences.writeStringNow("SwitchValue", "ON");
                    preferences.writeStringNow("Service_on_Pattern_off", "OFF");

                    // From API 26 the service is started with startForegroundService, which
                    // obliges the service to call startForeground shortly afterwards; older
                    // versions use plain startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // When an interstitial is loaded, the service is not started here. It is
                        // started only by the listener passed to setAdListener below, which
                        // performs the same steps. Keep both paths identical.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            serviceIntent.setAction("star_foreground_action");
                            startForegroundService(serviceIntent);
                            startCountdown(MainActivity.this);
                        }
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                serviceIntent.setAction("star_foreground_action");
                                startForegroundService(serviceIntent);
                                startCountdown(MainActivity.this);
                            }
                        });
                    } else {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        } else {
                            serviceIntent.setAction("star_foreground_action");
                            startService(serviceIntent);
                            startCountdown(MainActivity.this);
                        }
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                serviceIntent.setAction("star_foreground_action");
                                startService(serviceIntent);
                                startCountdown(MainActivity.this);
                            }
                        });
                    }

                } else if (preferences.readFlag("pattern_lockValue_Off").equals("ON")) {
                    // With the switch on and the pattern lock enabled, turning it off is handed to
                    // CheckPatternLock after "PATTERN_ON" is set. Nothing is stopped here and no
                    // other flag changes.
                    preferences.writeStringNow("PATTERN_ON", "ON");
                    Intent intent = new Intent(MainActivity.this, CheckPatternLock.class);
                    startActivity(intent);
                } else {
                    // Without a pattern lock the switch turns off directly: the timer row is
                    // hidden, the service is stopped and both flags go back to "OFF" before the
                    // image flips to on_button.
                    timeLayout.setVisibility(View.GONE);
                    serviceIntent.setAction("stop_foreground_action");
                    stopService(serviceIntent);
                    preferences.writeStringNow("SwitchValue", "OFF");
                    preferences.writeStringNow("Service_on_Pattern_off", "OFF");
                    switchImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.on_button));
                    offText.setVisibility(View.VISIBLE);
                    onText.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.Q)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check for the update again when the update flow was cancelled
        if (requestCode == 9999) {
            // On a cancelled immediate update the check runs again, so the update prompt comes
            // back.
            if (resultCode == RESULT_CANCELED) {
                ((AppUpdateManager) updateManager.appUpdateManager).getAppUpdateInfo().addOnSuccessListener(new UpdateCheckListener(updateManager, true));
                Log.d("TAG", "Update flow failed! Result code: " + resultCode);
            }
        }
        // 5469 is the request code used by requestOverlayPermission. If the user returns without
        // granting, the settings screen opens again, so this repeats until overlay permission is
        // given.
        if (requestCode == 5469) {
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                requestOverlayPermission();
            } else {
                // The grant is recorded under the "switch" key of the "save" preferences, written
                // directly with SharedPreferences rather than through PrefsStore.
                SharedPreferences sp = getSharedPreferences("save", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("switch", true);
                editor.apply();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Exit confirmation. The dialog is not cancelable, so back presses and outside taps leave
        // it open and only its yes, no and rate buttons act. super is never called, so the
        // activity is not closed here.
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_dailog);
        dialog.setCancelable(false);
        final Button yesButton = dialog.findViewById(R.id.yesButton);
        final Button noButton = dialog.findViewById(R.id.noButton);
        Button rateUs = dialog.findViewById(R.id.rateus);
        rateUs.setOnClickListener(new RateUsClickListener(MainActivity.this));
        yesButton.setOnClickListener(new BackDialogYesListener(MainActivity.this, dialog));
        noButton.setOnClickListener(new BackDialogNoListener(MainActivity.this, dialog));

        dialog.show();
        // The size is set after show; requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Called from the switch paths with this activity. It shows the timer row and starts a
     * SwitchTimer only when "SwitchValue" is "ON" and the "SET_TIMER" count is positive. For
     * example, a count of 30 starts new SwitchTimer(activity, 30, 1000L), while 0 or a negative
     * count leaves the row as it was.
     */
    public static void startCountdown(MainActivity activity) {
        int count = activity.preferences.readCount("SET_TIMER");
        if (activity.preferences.readFlag("SwitchValue").equals("ON")) {
            if (count > 0) {
                activity.timeLayout.setVisibility(View.VISIBLE);
                SwitchTimer timer = new SwitchTimer(activity, count, 1000L);
                timer.start();
            }
        }
    }

    public void Feedback(View view) {
        // Sent through the chooser alone; the catch turns a failure to start it into a toast
        // instead of a crash.
        try {
            // The recipient, subject and body extras are prefilled, and the chooser lists the apps
            // that accept this send intent.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "subject");
            intent.putExtra(Intent.EXTRA_TEXT, "message");
            intent.setType("message/jjjj");
            startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        } catch (Exception e) {
            Toast.makeText(this, "Your device doesnot support mail", Toast.LENGTH_SHORT).show();
        }
    }

    public void SettingButton(View view) {
        // Same split as the switch: if an interstitial is loaded, navigation happens only in the
        // listener below. Keep both copies of the pattern-lock check in sync.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            String patternLockValue = preferences.readFlag("pattern_lockValue_Off");
            String onOffButton = preferences.readFlag("SwitchValue");
            // When both the switch and the pattern lock are on, "SERVICE_ON" and "Setting" are set
            // to "ON", then CheckPatternLock opens and this activity finishes. Otherwise
            // SettingActivity opens and this activity stays.
            if (onOffButton.equals("ON") && patternLockValue.equals("ON")) {
                preferences.writeStringNow("SERVICE_ON", "ON");
                preferences.writeStringNow("Setting", "ON");
                Intent intent = new Intent(this, CheckPatternLock.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
            }
        }

        // Set after the show call on every press, replacing whichever listener the switch or
        // ShowPicture attached. The decision is made again at close time, so it uses the flags as
        // they are then.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                String patternLockValue = preferences.readFlag("pattern_lockValue_Off");
                String onOffButton = preferences.readFlag("SwitchValue");
                if (onOffButton.equals("ON") && patternLockValue.equals("ON")) {
                    preferences.writeStringNow("SERVICE_ON", "ON");
                    preferences.writeStringNow("Setting", "ON");
                    Intent intent = new Intent(MainActivity.this, CheckPatternLock.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                    startActivity(intent);
                }

            }
        });
    }

    public void Share(View view) {
        // Plain ACTION_SEND without a chooser; the text is the store listing address with this
        // package name appended as the id parameter.
        final String appPackageName = getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + appPackageName);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Same ad-first split as SettingButton, but the target is FullScreenImage and the flag written
     * before the lock screen is "pic_SERVICE_ON"; both copies below must stay in step.
     */
    public void ShowPicture(View view) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            String patternLockValue = preferences.readFlag("pattern_lockValue_Off");
            String onOffButton = preferences.readFlag("SwitchValue");
            if (onOffButton.equals("ON") && patternLockValue.equals("ON")) {
                preferences.writeStringNow("pic_SERVICE_ON", "ON");
                Intent intent = new Intent(this, CheckPatternLock.class);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(this, FullScreenImage.class);
                startActivity(intent);
            }
        }
        // Replaces the interstitial's close listener on every call, so a later press of another
        // button changes what this ad's close does.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                String patternLockValue = preferences.readFlag("pattern_lockValue_Off");
                String onOffButton = preferences.readFlag("SwitchValue");
                if (onOffButton.equals("ON") && patternLockValue.equals("ON")) {
                    preferences.writeStringNow("pic_SERVICE_ON", "ON");
                    Intent intent = new Intent(MainActivity.this, CheckPatternLock.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(MainActivity.this, FullScreenImage.class);
                    startActivity(intent);
                }

            }
        });

    }


    public void requestOverlayPermission() {

        // Requests only on API 29 and above, and only while overlays are not allowed; older
        // versions request nothing. The result returns to onActivityResult under 5469.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android Q (API 29) and above
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(i, 5469);

            }
        }

    }

    /**
     * Checks whether a service of the given class is running
     *
     * @param serviceClass service class to look for
     * @return true if it is running
     */
    public final boolean isServiceRunning(Class<?> serviceClass) {
        // getRunningServices is deprecated; since API 26 it returns only this app's own services,
        // which covers MyService.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo runningService : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matching is by fully qualified class name, so a service with the same simple name in
            // another package does not count.
            if (serviceClass.getName().equals(runningService.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch is redrawn from whether MyService is actually running rather than from
        // "SwitchValue", and this drawing replaces onCreate's flag-based one; the flag itself is
        // not updated.
        if (isServiceRunning(MyService.class)) {

            switchImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.off_button));
            offText.setVisibility(View.GONE);
            onText.setVisibility(View.VISIBLE);
        } else {
            switchImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.on_button));
            offText.setVisibility(View.VISIBLE);
            onText.setVisibility(View.GONE);
        }
    }

}
