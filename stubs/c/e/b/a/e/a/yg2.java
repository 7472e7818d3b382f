package c.e.b.a.e.a;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for the mobile ads SDK's app-open load listener: a is the app's load callback.
 */
public class yg2 {
    public final AppOpenAd.AppOpenAdLoadCallback a;

    public yg2(AppOpenAd.AppOpenAdLoadCallback callback, String unitId) {
        a = callback;
    }
}
