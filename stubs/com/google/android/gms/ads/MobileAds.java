package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's entry point.
 */
public class MobileAds {
    /** Ads initialisation: the stand-in has nothing to set up and reports at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Called at once on the caller's thread, whereas the library calls it later, once setup is
        // done.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
