/*
 * Pairs a ringtone's Uri with its display name; both fields stay mutable.
 */
package app.ringtone;

import android.net.Uri;

public class Ringtone {
    public Uri uri;
    public String name;

    public Ringtone(Uri uri, String name) {
        this.uri = uri;
        this.name = name;
    }
}
