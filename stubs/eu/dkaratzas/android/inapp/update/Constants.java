package eu.dkaratzas.android.inapp.update;

/**
 * Stand-in for the in-app update library's constants.
 */
public class Constants {
    /** The update mode. */
    public enum UpdateMode {
        FLEXIBLE, IMMEDIATE
    }
}
