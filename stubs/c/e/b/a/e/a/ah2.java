package c.e.b.a.e.a;

import android.os.RemoteException;

import c.e.b.a.c.b_2;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Stand-in for the mobile ads SDK's app-open ad: no load succeeds, so none is ever made or shown.
 */
public abstract class ah2 extends AppOpenAd {
    public Show a;
    public Callbacks b;

    /** The ads service's show call. */
    public interface Show {
        void T4(b_2<?> activity, Callbacks callbacks) throws RemoteException;
    }

    /** Holds the full-screen content callback. */
    public static class Callbacks {
        public FullScreenContentCallback b;
    }
}
