package app.ringtone;

import c.e.b.a.a.a_2;
import c.e.b.a.a.l;

import com.jalledex.dont.touch.myphone.OpenAppManager;

/**
 * Keeps the shared static isShowingAd flag in step with this manager's ad.
 */
public class AppLockCallback extends l {
    public final OpenAppManager manager;

    @Override
    public void a() {
        // The used ad is dropped and the flag cleared before loadAd, so a fresh ad replaces it.
        manager.appOpenAd = null;
        OpenAppManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override
    public void c() { OpenAppManager.isShowingAd = true; }
    public AppLockCallback(OpenAppManager manager) { this.manager = manager; }
    @Override
    public void b(a_2 error) {}
}
