package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's load error: every app-open load ends with one.
 */
public class LoadAdError {
}
