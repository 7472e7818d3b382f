/*
 * Application class that adds multidex support before anything else loads, then initializes ads
 * and sets up app-open ads.
 */
package com.jalledex.dont.touch.myphone;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

public class MultiDex extends Application {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, status -> Log.e("TAG","Loaded Ads"));
       // The instance is not stored; the callbacks its constructor registers keep it reachable.
       new OpenAppManager(this);
    }
}
