package in.onwin.onwin;

import android.app.Application;

import in.onwin.onwin.networks.Database.SharedPrefsManager;

/**
 * Initialises the preferences before any screen runs: several screens and adapters call
 * SharedPrefsManager.getInstance() without initialising it themselves.
 */
public class OnWinApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity or service is created, so every later
        // getInstance() sees the initialised preferences.
        SharedPrefsManager.initialize(this);
    }
}
