package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad request: it carries nothing, since nothing is loaded.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    /** The request's builder. */
    public static class Builder {
    }
}
