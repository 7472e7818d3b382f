package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's full-screen content callback: no app-open ad is ever shown, so
 * it is never called.
 */
public abstract class FullScreenContentCallback {
    /** The ad was dismissed. */
    public abstract void onAdDismissedFullScreenContent();

    /** The ad failed to show. */
    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    /** The ad was shown. */
    public abstract void onAdShowedFullScreenContent();
}
