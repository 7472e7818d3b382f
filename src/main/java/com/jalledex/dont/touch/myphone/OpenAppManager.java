/*
 * Shows an app-open ad each time the app as a whole returns to the foreground. The constructor
 * registers the instance for activity callbacks, which keep currentActivity pointing at the latest
 * started or resumed activity, and for process lifecycle events, whose ON_START calls onStart.
 * onStart shows the held ad in currentActivity when one is held and isShowingAd is false.
 * Otherwise it calls loadAd, which requests a new ad unless one is already held and stores it in
 * appOpenAd from its load callback.
 */
package com.jalledex.dont.touch.myphone;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c.e.b.a.b.l.d_2;
import c.e.b.a.c.b_2;
import c.e.b.a.e.a.ah2;
import c.e.b.a.e.a.bl2;
import c.e.b.a.e.a.eb;
import c.e.b.a.e.a.gl2;
import c.e.b.a.e.a.io2;
import c.e.b.a.e.a.jo2;
import c.e.b.a.e.a.ml2;
import c.e.b.a.e.a.nm2;
import c.e.b.a.e.a.rl2;
import c.e.b.a.e.a.wl2;
import c.e.b.a.e.a.yg2;
import c.e.b.a.e.a.zk2;

import app.ringtone.AppLockCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;

public class OpenAppManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every instance. Nothing in this class sets it; onStart only reads
     * it before showing.
     */
    public static boolean isShowingAd = false;

    public final Application application;

    public OpenAppManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START once when the first activity starts after all were
        // stopped, not for each activity, so an ad is offered once per return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {

        // Do not load ad if there is an unused ad
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        // Stored only on success. A failed load only logs, so appOpenAd stays null
                        // and the next ON_START tries again.
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("AppOpenManager","error in loading");
                    }
                };
        io2 requestBuilder = new io2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        jo2 request =
                new jo2(requestBuilder);
        // Each check throws NullPointerException with the given message if its value is null.
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");
        eb adapterCreator = new eb();
        try {
            bl2 adSize = bl2.i();
            ml2 clientApi = wl2.j.b;
            if (clientApi == null) {
                // throw null raises a NullPointerException, which the RemoteException catch below
                // does not handle, so it reaches the caller of loadAd.
                throw null;
            }
            nm2 adManager = (nm2) new rl2(clientApi, application, adSize, "ca-app-pub-0000000000000000/0000000000", adapterCreator).b(application, false);
            adManager.C4(new gl2(1));
            adManager.t4(new yg2(loadCallback, "ca-app-pub-0000000000000000/0000000000"));
            adManager.x3(zk2.a(application, request));
        } catch (RemoteException exception) {
            // A RemoteException from the calls above is handed to d_2.a2 with a message instead of
            // propagating.
            d_2.a2("#007 Could not call remote method.", exception);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if(!isShowingAd && appOpenAd != null){
            Log.d("AppOpenManager","Will show ad.");

            // AppLockCallback, built with this manager, is assigned before the show call below.
            AppLockCallback fullScreenContentCallback = new AppLockCallback(this);
            Activity activity = currentActivity;
            ah2 ad = (ah2) appOpenAd;
            ad.b.b = fullScreenContentCallback;
            // A null currentActivity, for example after any activity was destroyed, does not stop
            // the show; only the message is emitted.
            if (activity == null) {
                d_2.h2("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                ad.a.T4(new b_2<>(activity), ad.b);
            } catch (RemoteException exception) {
                d_2.a2("#007 Could not call remote method.", exception);
            }

        }else{
            // Reached when an ad is showing or none is held. loadAd returns at once if an ad is
            // already held, so only the no-ad case starts a request.
            Log.d("AppOpenManager","Can not show ad.");

            loadAd();
        }
        Log.d("AppOpenManager","onStart");

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not currentActivity; the next
        // start or resume sets it again.
        currentActivity = null;
    }
}
