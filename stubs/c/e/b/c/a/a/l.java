package c.e.b.c.a.a;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Stand-in for the app store's update info: the availability (1 none, 2 available, 3 in progress)
 * and the install status (0 unknown, 11 downloaded). The stand-in always says no update.
 */
public class l extends AppUpdateInfo {
    public int updateAvailability = 1;
    public int installStatus;
}
