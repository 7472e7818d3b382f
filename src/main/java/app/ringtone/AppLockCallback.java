/*
 * Keeps OpenAppManager's static isShowingAd flag in step with a full-screen ad. It is set true
 * once the ad shows and false on dismissal, when the spent ad is dropped and manager.loadAd() is
 * asked for another; a failed show changes nothing.
 */
package app.ringtone;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalledex.dont.touch.myphone.OpenAppManager;

public class AppLockCallback extends FullScreenContentCallback {
    public final OpenAppManager manager;

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        OpenAppManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() { OpenAppManager.isShowingAd = true; }
    public AppLockCallback(OpenAppManager manager) { this.manager = manager; }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {}
}
