package com.google.android.gms.common.internal;

/**
 * Stand-in for the mobile ads SDK's argument checks.
 */
public class Preconditions {
    /** Not-null check. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
