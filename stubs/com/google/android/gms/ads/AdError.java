package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad error: never raised, since no ad is shown.
 */
public class AdError {
}
