/*
 * Makes one Editor in the constructor and reuses it for every write. Each put is followed at once
 * by its commit or apply, so no edits are left pending between calls.
 */
package app.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file. Every flag is a String ("ON"/"OFF"), "" when never
 * written; counts are ints, 0 when never written.
 */
public class PrefsStore {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences("PrefsStore", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public String readFlag(String key) {
        return preferences.getString(key, "");
    }

    public String readValue(String key) {
        // Same lookup as readFlag; both names read the same string keys.
        return readFlag(key);
    }

    public int readCount(String key) {
        return preferences.getInt(key, 0);
    }

    /** Stored at once (commit). */
    public void writeStringNow(String key, String value) {
        // commit blocks until the value is written, which matters when something reads the file
        // right after, as the tests do before creating an activity.
        editor.putString(key, value).commit();
    }

    /** Stored in the background (apply). */
    public void writeString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void writeCount(String key, int value) {
        // Counts are also committed synchronously.
        editor.putInt(key, value).commit();
    }
}
