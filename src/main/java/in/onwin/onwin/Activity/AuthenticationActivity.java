/*
 * Places a PasswordResetOTPFragment in the container and passes the intent's "email" extra to it
 * as its "email" argument. The fragment is added under the tag Constants.PasswordResetOTPFragment,
 * so it can be found by that tag.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import in.onwin.onwin.Fragment.PasswordResetOTPFragment;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;

/**
 * Hosts the password reset: PasswordResetOTPFragment, given the email the OTP was sent to.
 */
public class AuthenticationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        Bundle bundle = new Bundle();
        // If the starting intent has no "email" extra, null is passed on as the argument.
        bundle.putString("email", getIntent().getStringExtra("email"));
        PasswordResetOTPFragment fragment = new PasswordResetOTPFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, Constants.PasswordResetOTPFragment).commit();
    }
}
