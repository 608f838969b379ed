package in.onwin.onwin.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Device data kept apart from the user's preferences, so that it outlives a logout's clearPrefs()
 * (the FCM token under "fcmID").
 */
public class SessionManager {

    private static final String PREFS_NAME = "onwin_session";
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key that was never set reads as an empty string here, where SharedPrefsManager.getString
     * gives null.
     */
    public String getStringData(String key) {
        return preferences.getString(key, "");
    }

    public void putStringData(String key, String value) {
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }
}
