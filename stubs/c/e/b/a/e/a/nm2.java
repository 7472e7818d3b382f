package c.e.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the mobile ads SDK's app-open ad manager: every load ends in a load error handed to
 * the load listener.
 */
public class nm2 {
    public yg2 a;

    /** Sets the orientation: unused. */
    public void C4(gl2 orientation) throws RemoteException {
    }

    /** Sets the load listener. */
    public void t4(yg2 listener) throws RemoteException {
        a = listener;
    }

    /** Loads: there is no ad, so the listener gets a load error. */
    public void x3(jo2 request) throws RemoteException {
        a.a.onAppOpenAdFailedToLoad(new LoadAdError());
    }
}
