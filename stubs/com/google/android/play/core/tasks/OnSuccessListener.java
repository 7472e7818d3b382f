package com.google.android.play.core.tasks;

/**
 * Stand-in for the app store's task success listener.
 */
public interface OnSuccessListener {
    /** The task succeeded with this result. */
    void onSuccess(Object o);
}
