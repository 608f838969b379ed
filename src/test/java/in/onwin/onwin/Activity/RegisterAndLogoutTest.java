/*
 * Drives sign-up from the sign-in screen, a forced sign-out and a logout through real activities
 * under Robolectric. Each test starts a StubServer with TestServer.start, and TestServer.settle
 * runs after it. Every action that makes a request is followed by TestServer.awaitCall on that
 * path before assertions read toasts, preferences, the next started activity or rows on the
 * server. The helpers launch, click, type, pref and started are shared with SignInTest, so both
 * classes use the same looper draining and debounce reset before each tap.
 */
package in.onwin.onwin.Activity;

import static in.onwin.onwin.Activity.SignInTest.click;
import static in.onwin.onwin.Activity.SignInTest.launch;
import static in.onwin.onwin.Activity.SignInTest.pref;
import static in.onwin.onwin.Activity.SignInTest.started;
import static in.onwin.onwin.Activity.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.security.Permission;

import javax.imageio.ImageIO;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** Issue 4, jobs 4, 6 and 7: registering from the sign-in screen, forced logout, logout. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndLogoutTest {

    @After
    public void settle() {
        // Runs after every test through JUnit's @After, whether the test passed or failed.
        TestServer.settle();
    }

    /** The register screen reached from the sign-in screen, with a country and state chosen. */
    private static RegisterActivity openRegister(int country) {
        // Goes through the launcher's screen rather than building RegisterActivity directly, so
        // the register intent is the one the sign-in screen itself starts.
        Activity signIn = launch();
        click(signIn, R.id.tv_register);
        // setup drives the activity through create, start and resume to a visible state, with the
        // intent the sign-in screen started.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();
        // The country list is requested while the screen is created, and it must be in the spinner
        // before a position can be selected.
        TestServer.awaitCall("countries");
        // country is a spinner position. At 0 the first entry stays selected and no states request
        // is made, which the no-country test relies on.
        if (country > 0) {
            ((Spinner) register.findViewById(R.id.sp_country)).setSelection(country);
            // Selecting a country triggers the states request. The state spinner only has position
            // 1 once that call is done.
            TestServer.awaitCall("states");
            ((Spinner) register.findViewById(R.id.sp_state)).setSelection(1);
        }
        // Every text field and the agreement box get valid values, so the country is the only
        // thing a test can leave unset.
        type(register, R.id.edt_first_name, "Asha");
        type(register, R.id.edt_last_name, "Verma");
        type(register, R.id.edt_username, "asha");
        type(register, R.id.edt_mobile, "9876543210");
        type(register, R.id.edt_email, "asha@example.com");
        type(register, R.id.edt_password, "pass99");
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        return register;
    }

    @Test
    public void registerWithAGalleryPictureCreatesTheUserAndOpensHome() throws Exception {
        StubServer server = TestServer.start();
        // Country position 1 and state position 1 come out as India and Maharashtra in the stub's
        // lists, as the final assertions check.
        RegisterActivity register = openRegister(1);

        // The user has granted the permissions, picks the gallery, and the gallery returns a photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picture tap opens a chooser dialog. Its gallery entry starts a GET_CONTENT request
        // for a result, which receiveResult answers below.
        click(register, R.id.iv_change_pic);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ll_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 8 by 8 JPEG is written, so the screen has a readable image file to work with.
        File photo = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The device's media store, where the screen saves the picked photo and finds its file.
        shadowOf(register.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return column.equals(MediaStore.Images.ImageColumns.DATA) ? 0 : -1;
            }

            @Override
            public String getString(int column) {
                return photo.getPath();
            }
        });
        // Answers the pick request with RESULT_OK and the photo's file URI as data, matched to the
        // intent that was started.
        shadowOf(register).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        click(register, R.id.btn_register);
        TestServer.awaitCall("user");
        assertEquals("User Created", ShadowToast.getTextOfLatestToast());
        // The new user's id, 3 in the stub's data, is stored as userId before home opens.
        assertEquals("3", pref("userId"));
        assertEquals(HomeActivity.class.getName(), started(register));
        JsonObject user = server.find("users", "user_name", "asha");
        // The number is saved with the +91 dialing code of the chosen country in front.
        assertEquals("+91" + "9876543210", user.get("phone").getAsString());
        assertEquals("India", user.get("country").getAsString());
        assertEquals("Maharashtra", user.get("state").getAsString());
        // A non-empty img_url shows the picked photo reached the server with the new user.
        assertFalse(user.get("img_url").getAsString().isEmpty());
    }

    @Test
    public void registerWithoutACountryShowsItsToastAndSendsNothing() {
        StubServer server = TestServer.start();
        // With no country chosen, validation stops the tap before any request, so the user path
        // must be absent from requestedPaths.
        RegisterActivity register = openRegister(0);
        click(register, R.id.btn_register);
        assertEquals("Please select a country", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requestedPaths().contains("user"));
    }

    /** Records System.exit instead of ending the JVM; the app's catch goes on after it. */
    private static final class NoExit extends SecurityManager {
        /**
         * Stays null until checkExit runs, so null means System.exit was never attempted.
         */
        Integer status;

        @Override
        public void checkExit(int status) {
            // Records the status, then throws, so the JVM does not exit and the caller of exit
            // gets a SecurityException instead.
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * Left empty so this manager refuses nothing but exit, including the
         * setSecurityManager(null) call in the test's finally block.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }

    @Test
    public void aBlockedUserIsSignedOutOfHome() {
        StubServer server = TestServer.start();
        // Status 0 on user 2's server row is what home reacts to as a blocked account.
        server.find("users", "id", "2").addProperty("status", "0");
        SharedPrefsManager.getInstance().setString("userId", "2");
        NoExit noExit = new NoExit();
        // Installed before home is built, because the blocked-user path calls System.exit while
        // handling the user request.
        System.setSecurityManager(noExit);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestServer.awaitCall("user");
            // Status 0 shows that System.exit(0) was attempted and stopped.
            assertEquals(Integer.valueOf(0), noExit.status);
            assertEquals(LoginActivityNew.class.getName(), started(home));
            assertTrue(home.isFinishing());
            assertNull(pref("userId"));
        } finally {
            // Removed in finally, even when an assertion fails, so later tests in the same JVM run
            // without it.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void logoutFromTheProfileSignsOutOfGoogleAndShowsSignIn() throws Exception {
        TestServer.start();
        // A Google account is set as signed in first, so that the logout's Google sign-out can be
        // observed.
        GoogleSignIn.setSignedInAccount(new GoogleSignInAccount("rahul@example.com", "Rahul Sharma", "4/rahul-auth-code"));
        SharedPrefsManager.getInstance().setString("userId", "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestServer.awaitCall("user");
        // Opens the profile tab, then its logout row, which shows a confirmation dialog whose
        // dialog_logout view confirms.
        click(home, R.id.ll_me);
        click(home, R.id.rl_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_logout).performClick();
        // Waits until home is finishing, then drains the main looper once more so work posted
        // during the logout runs before the checks.
        TestServer.idleUntil(home::isFinishing);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(pref("userId"));
        assertEquals(LoginActivityNew.class.getName(), started(home));
        // With no account left, reading the signed-in account fails with an exception, which is
        // the sign-out's evidence.
        assertTrue(GoogleSignIn.getSignedInAccountFromIntent(null).getException() != null);
    }

    @Test
    public void failedListsOrADroppedRegistrationLeaveTheFormUsable() {
        StubServer server = TestServer.start();
        // A 500 on the country list still leaves one spinner entry, so the form opens and stays
        // usable.
        server.failWith("countries", 500);
        assertEquals(1, ((Spinner) openRegister(0).findViewById(R.id.sp_country)).getCount());
        // The second part uses a fresh server. There the user request fails, and afterwards the
        // progress overlay must be GONE and the generic error toast shown.
        server = TestServer.start();
        server.failWith("user", -1);
        RegisterActivity register = openRegister(1);
        click(register, R.id.btn_register);
        TestServer.idleUntil(() -> register.relativeLayoutPb.getVisibility() == View.GONE);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        // Then the states request fails for a newly selected country, and the state spinner must
        // still hold one entry.
        server.failWith("states", 500);
        ((Spinner) register.findViewById(R.id.sp_country)).setSelection(2);
        TestServer.awaitCall("states");
        assertEquals(1, ((Spinner) register.findViewById(R.id.sp_state)).getCount());
    }
}
