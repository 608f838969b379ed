/*
 * Robolectric tests of the preference store, the session store and the input checks in
 * ValidationViews.
 */
package in.onwin.onwin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.onwin.onwin.Utils.SessionManager;
import in.onwin.onwin.Utils.ValidationViews;
import in.onwin.onwin.networks.Database.SharedPrefsManager;

@RunWith(RobolectricTestRunner.class)
public class SharedClassesTest {

    @Test
    public void preferencesAreReadyAtStartAndLogoutKeepsTheDeviceToken() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        // Robolectric gives each test a fresh application, so no user id is stored yet.
        assertNull(prefs.getString("userId"));
        prefs.setString("userId", "1");
        // The device token goes in through SessionManager, not through SharedPrefsManager.
        new SessionManager(context).putStringData("fcmID", "token-1");

        prefs.clearPrefs();

        assertNull(prefs.getString("userId"));
        // clearPrefs drops the user id, but the token kept by SessionManager survives it.
        assertEquals("token-1", new SessionManager(context).getStringData("fcmID"));
    }

    @Test
    public void validationOfInputFields() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        // Only spaces count as empty, an address without a dotted domain fails, and five digits
        // fail a check for six while six pass.
        field.setText("  ");
        assertFalse(ValidationViews.EditTextNullValidate(field));
        field.setText("rahul@example");
        assertFalse(ValidationViews.EditTextEmailPatternValidate(field));
        field.setText("rahul@example.com");
        assertTrue(ValidationViews.EditTextEmailPatternValidate(field));
        field.setText("12345");
        assertFalse(ValidationViews.EditTextNumberOfDigitsValidate(field, 6));
        field.setText("123456");
        assertTrue(ValidationViews.EditTextNumberOfDigitsValidate(field, 6));
    }
}
