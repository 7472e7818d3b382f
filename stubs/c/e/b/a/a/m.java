package c.e.b.a.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's interstitial ad: there is never an ad, so a() is always false
 * and every action the activities gate on it runs at once.
 */
public class m {
    public m(Context context) {
    }

    /** Sets the ad unit id: unused. */
    public void d(String unitId) {
    }

    /** Loads an ad: nothing is loaded. */
    public void b(f request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the ad: there is none. */
    public void f() {
    }

    /** Sets the listener: with no ad it is never called. */
    public void c(c_2 listener) {
    }
}
