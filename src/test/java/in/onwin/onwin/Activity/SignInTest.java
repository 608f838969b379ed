/*
 * Tests the launcher, password sign-in, Google sign-in and the OTP password reset through real
 * activities under Robolectric against a StubServer from TestServer.start. It also holds the
 * package-level helpers launch, type, click, started and pref, which RegisterAndLogoutTest imports
 * statically. A typical test launches the sign-in screen as the device would, fills fields, taps,
 * calls TestServer.awaitCall for the request path it caused, then checks toasts,
 * SharedPrefsManager values and the next started activity.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** Issue 4, jobs 1 to 3 and 5: the launcher, signing in with a password or Google, the reset. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @After
    public void settle() {
        // Runs TestServer.settle after every test, through JUnit's @After.
        TestServer.settle();
    }

    /** The activity the manifest marks as LAUNCHER, started as the device starts it. */
    static Activity launch() {
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as launcher instead of a fixed class.
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            // Loads the class named by the intent's component. asSubclass throws
            // ClassCastException if that class is not an Activity.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A launcher class that cannot be loaded fails the test instead of being declared as a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the final text at once rather than simulating key presses. The view must be an EditText
     * or the cast throws.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * A user's tap: comes after the main looper has run, so ButterKnife's click debouncing is open
     * again (its re-enabling runnable is lost when an earlier test's looper is reset).
     */
    static void click(Activity activity, int id) {
        // Draining the main looper first also runs whatever the previous tap or request posted.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            // enabled is a static field, which is why setBoolean is given null as its target.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Forcing it to true keeps this tap from being dropped as a repeat of an earlier one.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // performClick calls the listener synchronously, so the view's handler has run before
        // click returns.
        activity.findViewById(id).performClick();
    }

    static String started(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue. For one start, a
        // first call returns the class name and a second returns null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String pref(String key) {
        // Reads the same SharedPrefsManager singleton the app writes. The tests expect null for a
        // key that was never set or was cleared on sign-out.
        return SharedPrefsManager.getInstance().getString(key);
    }

    @Test
    public void launcherShowsSignInWithoutUserAndGoesHomeWithOne() {
        TestServer.start();
        Activity signIn = launch();
        assertTrue(signIn instanceof LoginActivityNew);
        assertNotNull(signIn.findViewById(R.id.btn_login));
        // With no stored user, the sign-in screen stays and starts nothing.
        assertNull(started(signIn));

        // With a userId stored, a second launch forwards to home and finishes itself.
        SharedPrefsManager.getInstance().setString("userId", "1");
        Activity again = launch();
        assertEquals(HomeActivity.class.getName(), started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void signInWithPasswordStoresTheUserAndOpensHome() {
        TestServer.start();
        Activity activity = launch();
        type(activity, R.id.edt_user_name, "rahul");
        type(activity, R.id.edt_password, "secret1");
        click(activity, R.id.btn_login);
        TestServer.awaitCall("user_login");

        // The userId and email stored are those of the server's user matched by this name and
        // password.
        assertEquals("1", pref("userId"));
        assertEquals("rahul@example.com", pref("useremail"));
        assertEquals(HomeActivity.class.getName(), started(activity));
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsWhyAndStays() {
        StubServer server = TestServer.start();
        Activity activity = launch();
        type(activity, R.id.edt_user_name, "rahul");
        // With the password empty, the check happens before any request, so user_login must not
        // appear among the requested paths.
        click(activity, R.id.btn_login);
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requestedPaths().contains("user_login"));

        type(activity, R.id.edt_password, "wrong");
        click(activity, R.id.btn_login);
        // A wrong password does reach the server, and the refusal leaves no userId and starts no
        // activity.
        TestServer.awaitCall("user_login");
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertNull(pref("userId"));
        assertNull(started(activity));
    }

    /** Acts as Google's sign-in screen: the user picks the account, the screen answers. */
    static Activity signInWithGoogle(GoogleSignInAccount account) {
        // The account that Google's sign-in client returns is set before the screen exists.
        GoogleSignIn.setSignedInAccount(account);
        Activity activity = launch();
        click(activity, R.id.btn_google_sign_in);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The tap must start Google's sign-in action for a result. receiveResult then answers that
        // same intent.
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", request.intent.getAction());
        // The result intent carries nothing, so the account comes from the one set above.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // Both the app's google_login request and the YouTube subscriptions request are awaited,
        // so callers can check their effects at once.
        TestServer.awaitCall("google_login");
        TestServer.awaitCall("youtube/v3/subscriptions");
        return activity;
    }

    @Test
    public void googleSignInOfAKnownSubscriberOpensHome() {
        TestServer.start();
        Activity activity = signInWithGoogle(
                new GoogleSignInAccount("rahul@example.com", "Rahul Sharma", "4/rahul-auth-code"));
        assertEquals("1", pref("userId"));
        // The subscription check's outcome is saved under this key as yes for this account.
        assertEquals("yes", pref("subscribed_yotube"));
        assertEquals(HomeActivity.class.getName(), started(activity));
    }

    @Test
    public void googleSignInOfANewAccountGoesToRegisterPrefilled() {
        TestServer.start();
        Activity activity = signInWithGoogle(
                new GoogleSignInAccount("maria.lopez@example.com", "Maria Lopez", "4/maria-auth-code"));
        // An account the server does not know is not signed in. Instead RegisterActivity starts
        // with type gm, and its intent extras prefill the last name and email.
        assertNull(pref("userId"));
        assertEquals("no", pref("subscribed_yotube"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gm", next.getStringExtra("type"));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        assertEquals("Lopez", register.edtLastName.getText().toString());
        assertEquals("maria.lopez@example.com", register.edtEmail.getText().toString());
        // A one-word name still prefills the account's email (and so its Google id).
        register = Robolectric.buildActivity(RegisterActivity.class, next.putExtra("name", "Maria")).setup().get();
        // With a one-word name in the extras, the email field must still be filled.
        assertEquals("maria.lopez@example.com", register.edtEmail.getText().toString());
    }

    @Test
    public void cancelledGoogleSignInStaysWithoutCallingTheServer() {
        StubServer server = TestServer.start();
        // No account is set, and the result below is RESULT_CANCELED with null data.
        GoogleSignIn.setSignedInAccount(null);
        Activity activity = launch();
        click(activity, R.id.btn_google_sign_in);
        // getNextStartedActivity here takes the sign-in request the tap started, since answering
        // it needs the same intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // A cancelled sign-in shows the failure toast, calls nothing and starts nothing.
        assertEquals("Google sign in failed", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requestedPaths().contains("google_login"));
        assertNull(started(activity));
    }

    @Test
    public void forgottenPasswordIsResetByOtpAndThenSignsIn() {
        StubServer server = TestServer.start();
        Activity activity = launch();
        // Opens the forgot-password dialog, whose send button requests an OTP for the typed email.
        click(activity, R.id.tv_forgot_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.edt_forgot_email);
        email.setText("nobody@example.com");
        dialog.findViewById(R.id.btn_send_otp).performClick();
        TestServer.awaitCall("send_otp");
        // send_otp refuses an unregistered email, and the screen starts nothing.
        assertEquals("Email is not registered", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        email.setText("rahul@example.com");
        dialog.findViewById(R.id.btn_send_otp).performClick();
        TestServer.awaitCall("send_otp");
        // For a registered email the screen opens AuthenticationActivity, built next from that
        // same intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());

        Activity reset = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        // The OTP is read from the server's password_resets row for that email, so the test needs
        // no knowledge of how it is generated.
        type(reset, R.id.edt_otp, server.find("password_resets", "email", "rahul@example.com").get("otp").getAsString());
        type(reset, R.id.edt_new_password, "fresh42");
        type(reset, R.id.edt_confirmation_password, "fresh42");
        click(reset, R.id.btn_reset);
        TestServer.awaitCall("reset_password");

        // A fresh sign-in with the new password then succeeds, which shows the server stored it.
        Activity signIn = launch();
        type(signIn, R.id.edt_user_name, "rahul");
        type(signIn, R.id.edt_password, "fresh42");
        click(signIn, R.id.btn_login);
        TestServer.awaitCall("user_login");
        assertEquals("1", pref("userId"));
    }

    @Test
    public void aResetThatCannotReachTheServerFreesTheScreenAndSaysSo() {
        // The reset request is made to fail before the screen is even built.
        TestServer.start().failWith("reset_password", -1);
        // Built directly with only an email extra, skipping the send-OTP dialog.
        Activity reset = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent().putExtra("email", "rahul@example.com")).setup().get();
        type(reset, R.id.edt_otp, "123456");
        type(reset, R.id.edt_new_password, "fresh42");
        type(reset, R.id.edt_confirmation_password, "fresh42");
        click(reset, R.id.btn_reset);
        TestServer.awaitCall("reset_password");
        // After the failure the progress overlay must be hidden again and the went_wrong_err
        // string shown.
        assertEquals(View.GONE, reset.findViewById(R.id.relative_layout_pb).getVisibility());
        assertEquals(reset.getString(R.string.went_wrong_err), ShadowToast.getTextOfLatestToast());
    }
}
