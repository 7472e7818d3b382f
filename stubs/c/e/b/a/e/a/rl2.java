package c.e.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's ad manager factory: b() gives an ad manager whose loads fail.
 */
public class rl2 {
    public rl2(ml2 api, Context context, bl2 size, String unitId, eb adapters) {
    }

    /** Makes the ad manager. */
    public nm2 b(Context context, boolean remote) {
        return new nm2();
    }
}
