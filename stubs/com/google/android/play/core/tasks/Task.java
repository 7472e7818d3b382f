package com.google.android.play.core.tasks;

/**
 * Stand-in for the app store's task: result is its result, or its failure when it did not succeed.
 * The stand-in's tasks are answered when made.
 */
public class Task<T> {
    public Object result;
    public boolean successful;

    /** Adds a success listener: it runs at once if the task succeeded, else never. */
    public void addOnSuccessListener(OnSuccessListener listener) {
        // Library tasks keep a listener added before completion and call it later; here it is
        // simply dropped.
        if (successful) {
            listener.onSuccess(result);
        }
    }
}
