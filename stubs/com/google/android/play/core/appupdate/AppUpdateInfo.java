package com.google.android.play.core.appupdate;

/**
 * Stand-in for the app store's update info; c.e.b.c.a.a.l is the one kind there is.
 */
public abstract class AppUpdateInfo {
}
