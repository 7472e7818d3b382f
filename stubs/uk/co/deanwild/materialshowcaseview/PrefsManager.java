package uk.co.deanwild.materialshowcaseview;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for the showcase library's sequence store: how far a sequence got, kept in
 * SharedPreferences under its id (0 when never written, -1 when finished).
 */
public class PrefsManager {
    private final SharedPreferences prefs;
    private final String id;

    public PrefsManager(Context context, String id) {
        prefs = context.getSharedPreferences("showcase_sequences", Context.MODE_PRIVATE);
        this.id = id;
    }

    public int getSequenceStatus() {
        return prefs.getInt(id, 0);
    }

    public void setSequenceStatus(int position) {
        prefs.edit().putInt(id, position).apply();
    }
}
