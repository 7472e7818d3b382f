package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the mobile ads SDK's initialisation listener.
 */
public interface OnInitializationCompleteListener {
    /** Initialisation is done. */
    void onInitializationComplete(InitializationStatus status);
}
