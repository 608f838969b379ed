/*
 * Robolectric tests for the edit profile screen, opened from the profile row through
 * ProfileFragmentTest's helpers and checked against that class's shared stub server. One test
 * edits the name, birth date, gender, state and picture, sends them with update_user, and checks
 * the stored user row, the saved STATE preference and that the screen finishes. The other checks
 * that change_password works only when the old password matches.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;

import static in.onwin.onwin.Fragment.ProfileFragmentTest.click;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.openFromProfile;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.server;

/** Edit profile, opened from the profile's row. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    /**
     * TestServer.settle runs after every test.
     */
    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void sendsTheEditedProfileAndPictureWithUpdateUser() throws Exception {
        // Once countries and states load, the state spinner is preset to the user's saved state,
        // Maharashtra.
        EditProfileActivity activity = openFromProfile(R.id.rl_profile, EditProfileActivity.class);
        TestServer.awaitCall("countries");
        TestServer.awaitCall("states");
        Spinner states = activity.findViewById(R.id.sp_state);
        assertEquals("Maharashtra", activity.stateLivingInModelArrayList.get(states.getSelectedItemPosition()).getName());

        ((EditText) activity.findViewById(R.id.edt_first_name)).setText("Rahul K");
        activity.findViewById(R.id.edt_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2000, 0, 15) is stored as 2000-01-15.
        picker.updateDate(2000, 0, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ((RadioButton) activity.findViewById(R.id.rb_female)).setChecked(true);
        // Position 2 in the state list is Delhi.
        states.setSelection(2);
        // The picture button starts a picker intent. The test writes a small file and returns its
        // file Uri as that intent's result.
        activity.findViewById(R.id.iv_change_pic).performClick();
        File picture = new File(activity.getFilesDir(), "picked.jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The update sends every edit. The server stores them and the picture under the profile_1
        // upload path, and the new state is also written to preferences.
        activity.findViewById(R.id.btn_update).performClick();
        TestServer.awaitCall("update_user");
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.find("users", "id", "1");
        assertEquals("Rahul K", user.get("first_name").getAsString());
        assertEquals("2000-01-15", user.get("dob").getAsString());
        assertEquals("Female", user.get("gender").getAsString());
        assertEquals("Delhi", user.get("state").getAsString());
        assertTrue(user.get("img_url").getAsString().endsWith("/uploads/profile_1.jpg"));
        assertEquals("Delhi", SharedPrefsManager.getInstance().getString("STATE"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        // A wrong old password is refused by the server, and the stored password stays secret1.
        // With the right one the password changes and the old-password field is cleared.
        EditProfileActivity activity = openFromProfile(R.id.rl_profile, EditProfileActivity.class);
        EditText oldPassword = activity.findViewById(R.id.edt_old_password);
        ((EditText) activity.findViewById(R.id.edt_new_password)).setText("newpass1");
        oldPassword.setText("wrong");
        activity.findViewById(R.id.btn_change_password).performClick();
        TestServer.awaitCall("change_password");
        assertEquals("Old password is incorrect", ShadowToast.getTextOfLatestToast());
        assertEquals("secret1", server.find("users", "id", "1").get("password").getAsString());

        oldPassword.setText("secret1");
        activity.findViewById(R.id.btn_change_password).performClick();
        TestServer.awaitCall("change_password");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", server.find("users", "id", "1").get("password").getAsString());
        assertEquals("", oldPassword.getText().toString());
    }
}
