/*
 * Opens the store listing for the running package. The market scheme is tried first, and only when
 * no activity resolves it is the same package id opened as a web page by whatever handles https.
 */
package app.components;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jalledex.dont.touch.myphone.MainActivity;

/**
 * Rate us in the back dialog: opens this app's store page in the store app, or the web page of it
 * when no store app takes the market:// link.
 */
public class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String appPackageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
