package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad listener: the stand-in ads never close, so onAdClosed() is
 * never called.
 */
public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
