package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the mobile ads SDK's initialisation status: there is nothing to report.
 */
public class InitializationStatus {
}
