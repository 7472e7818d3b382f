package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the mobile ads SDK's app-open ad: no load succeeds, so none is ever made.
 */
public abstract class AppOpenAd {
    /** The load callback. */
    public interface AppOpenAdLoadCallback {
        /** The ad was loaded. */
        void onAppOpenAdLoaded(AppOpenAd ad);

        /** The load failed. */
        void onAppOpenAdFailedToLoad(LoadAdError error);
    }
}
