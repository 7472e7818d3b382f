package c.e.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for the mobile ads SDK's request converter: the request goes to the ad manager as it
 * is.
 */
public class zk2 {
    public static jo2 a(Context context, jo2 request) {
        return request;
    }
}
