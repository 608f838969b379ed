package in.onwin.onwin.networks.Database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's data, kept as strings in one preferences file. getString returns null for a
 * key that was never set.
 */
public class SharedPrefsManager {

    private static final String PREFS_NAME = "onwin_prefs";
    /**
     * This stays null until initialize runs, and getInstance returns null before that.
     */
    private static SharedPrefsManager instance;
    private final SharedPreferences preferences;

    private SharedPrefsManager(Context context) {
        // It keeps the application Context, so the singleton holds on to no Activity.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void initialize(Context context) {
        // Each call replaces the instance, but the new one reads the same file, so saved values
        // stay.
        instance = new SharedPrefsManager(context);
    }

    public static SharedPrefsManager getInstance() {
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clearPrefs() {
        // Only this file is cleared; SessionManager's data under "onwin_session" is kept.
        preferences.edit().clear().apply();
    }
}
