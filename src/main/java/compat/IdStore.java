package compat;

import android.content.Context;
import android.content.SharedPreferences;
/**
 * Holds the preferences that keep "currentID", the next alarm request code. Callers lock on this
 * object while they read and advance it.
 */
public final class IdStore {
    /**
     * Locking only orders callers that share this one instance.
     */
    public final SharedPreferences prefs;

    public IdStore(Context context) {
        this.prefs = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }
}
