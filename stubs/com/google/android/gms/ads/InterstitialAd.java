package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's interstitial ad: there is never an ad, so isLoaded() is always
 * false and every action the activities gate on it runs at once.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id: unused. */
    public void setAdUnitId(String unitId) {
    }

    /** Loads an ad: nothing is loaded. */
    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        // Always false here, whereas the library returns true once an ad has loaded.
        return false;
    }

    /** Shows the ad: there is none. */
    public void show() {
    }

    /** Sets the listener: with no ad it is never called. */
    public void setAdListener(AdListener listener) {
    }
}
