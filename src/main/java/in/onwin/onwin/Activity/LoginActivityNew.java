/*
 * Decides at launch whether sign-in can be skipped; otherwise it handles four entry actions from
 * one click handler. A stored userId sends the user straight to HomeActivity. A password login, or
 * a Google account the server knows, stores the user id and does the same. A Google sign-in comes
 * back through onActivityResult, which starts googleLogin and the YouTube subscription check side
 * by side. The subscription check chains a token request into a subscription query and only writes
 * a preference. The two login callbacks release the progress overlay before they parse anything.
 */
package in.onwin.onwin.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;

import in.onwin.onwin.Helpers.retrofit.OAuthServerClient;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.Utils.ValidationViews;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher and sign-in screen: a stored user goes straight to HomeActivity; otherwise the user
 * signs in with user name and password or with Google, registers, or asks for a password reset.
 */
public class LoginActivityNew extends AppCompatActivity {

    /**
     * The app's OAuth client id and YouTube channel; a Google sign-in asks for a server auth code,
     * which is exchanged for a token to check the channel subscription the daily rewards need.
     */
    private static final String GOOGLE_CLIENT_ID = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    /**
     * Used only as the channel filter of the subscription query in checkYoutubeSubscription.
     */
    private static final String YOUTUBE_CHANNEL_ID = "EXAMPLE_CHANNEL_ID";
    /**
     * The request code that onActivityResult matches to pick the Google sign-in result out of any
     * other activity result.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;

    /**
     * Stays null when onCreate redirects early, which is why onDestroy checks it before unbinding.
     */
    Unbinder unbinder;
    GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any non-null stored userId counts as signed in. Returning before setContentView skips
        // binding and Google setup, so unbinder and mGoogleSignInClient stay null on this path.
        if (SharedPrefsManager.getInstance().getString("userId") != null) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login_new);
        unbinder = ButterKnife.bind(this);

        // requestServerAuthCode makes the returned account carry a one-time code, and
        // checkYoutubeSubscription exchanges that code. The extra read-only scope is what makes
        // the later subscription query possible.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(GOOGLE_CLIENT_ID)
                .requestScopes(new Scope("https://www.googleapis.com/auth/youtube.readonly"))
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_google_sign_in, R.id.tv_forgot_password, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The checks run in order, user name first, so only the first failing field is
                // reported and no request is sent.
                if (!ValidationViews.EditTextNullValidate(edtUserName)) {
                    UtilsMethod.ShowToast("Please enter your user name", this);
                } else if (!ValidationViews.EditTextNullValidate(edtPassword)) {
                    UtilsMethod.ShowToast("Please enter your password", this);
                } else {
                    userLogin();
                }
                break;
            case R.id.btn_google_sign_in:
                // The result arrives in onActivityResult under RC_GOOGLE_SIGN_IN.
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN);
                break;
            case R.id.tv_forgot_password:
                openForgotPasswordDialog();
                break;
            case R.id.tv_register:
                // This screen is not finished here, so pressing back in registration returns to
                // it.
                startActivity(new Intent(this, RegisterActivity.class));
                break;
        }
    }

    public void userLogin() {
        UtilsMethod.tuchOff(relativeLayoutPb);
        // The user name is trimmed but the password is sent exactly as typed, so leading or
        // trailing spaces count as part of it.
        ApiClient.getInterface().user_login(edtUserName.getText().toString().trim(), edtPassword.getText().toString())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        UtilsMethod.tuchOn(relativeLayoutPb);
                        try {
                            // A null body becomes the text "null" and fails to parse. That case
                            // lands in the catch below and shows the generic error toast.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            if (jsonObject.getBoolean("response")) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // The userId written here is what onCreate checks on the next
                                // launch. The other four keys are stored only on this password
                                // path.
                                SharedPrefsManager.getInstance().setString("userId", data.getString("user_id"));
                                SharedPrefsManager.getInstance().setString("username", data.getString("user_name"));
                                SharedPrefsManager.getInstance().setString("useremail", data.getString("email"));
                                SharedPrefsManager.getInstance().setString("FIRSTNAME", data.getString("first_name"));
                                SharedPrefsManager.getInstance().setString("LASTNAME", data.getString("last_name"));
                                startActivity(new Intent(LoginActivityNew.this, HomeActivity.class));
                                // Finishing removes the login screen, so back from HomeActivity
                                // does not return here.
                                finish();
                            } else {
                                // On a false "response" flag, the server's own "message" is shown
                                // and the fields keep their text.
                                UtilsMethod.ShowToast(jsonObject.getString("message"), LoginActivityNew.this);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UtilsMethod.ShowToast(getString(R.string.went_wrong_err), LoginActivityNew.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        UtilsMethod.tuchOn(relativeLayoutPb);
                        UtilsMethod.ShowToast(getString(R.string.went_wrong_err), LoginActivityNew.this);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when the sign-in did not succeed. Both follow-up
                // calls are then skipped and only a toast is shown.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                googleLogin(account);
                // Both requests start at once. The subscription check does not wait for
                // googleLogin and runs whether the account is known or new.
                checkYoutubeSubscription(account.getServerAuthCode());
            } catch (ApiException e) {
                e.printStackTrace();
                UtilsMethod.ShowToast("Google sign in failed", this);
            }
        }
    }

    /**
     * A known Google account signs in; a new one goes on to RegisterActivity, prefilled from the
     * account (the email serves as the Google id there).
     */
    public void googleLogin(final GoogleSignInAccount account) {
        UtilsMethod.tuchOff(relativeLayoutPb);
        // Only the email and the display name are sent, and the server's "response" flag decides
        // whether this is a known account.
        ApiClient.getInterface().google_login(account.getEmail(), account.getDisplayName())
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        UtilsMethod.tuchOn(relativeLayoutPb);
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            if (jsonObject.getBoolean("response")) {
                                // Unlike userLogin, this path stores only userId.
                                SharedPrefsManager.getInstance().setString("userId", jsonObject.getJSONObject("data").getString("user_id"));
                                startActivity(new Intent(LoginActivityNew.this, HomeActivity.class));
                                finish();
                            } else {
                                // The "type" extra "gm" tells RegisterActivity that the data comes
                                // from Google. This screen stays open beneath it.
                                Intent intent = new Intent(LoginActivityNew.this, RegisterActivity.class);
                                intent.putExtra("type", "gm");
                                intent.putExtra("name", account.getDisplayName());
                                intent.putExtra("email", account.getEmail());
                                startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            UtilsMethod.ShowToast(getString(R.string.went_wrong_err), LoginActivityNew.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        UtilsMethod.tuchOn(relativeLayoutPb);
                        UtilsMethod.ShowToast(getString(R.string.went_wrong_err), LoginActivityNew.this);
                    }
                });
    }

    /**
     * Exchanges the server auth code for an access token, then stores under "subscribed_yotube"
     * whether the account subscribes to the channel ("yes" or "no"). A failed call stores nothing.
     */
    public void checkYoutubeSubscription(String serverAuthCode) {
        // This is the OAuth authorization-code exchange: the one-time code and the client id are
        // traded for a token. A reply without "access_token" throws, and the chain ends with only
        // a logged error.
        OAuthServerClient.getTokenInterface().requestTokenForm(serverAuthCode, GOOGLE_CLIENT_ID, "", "authorization_code")
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            String accessToken = new JSONObject(String.valueOf(response.body())).getString("access_token");
                            // The access token is used right away for this one query and is never
                            // stored.
                            OAuthServerClient.getYoutubeInterface().subscriptions(accessToken, "snippet", "true", YOUTUBE_CHANNEL_ID)
                                    .enqueue(new Callback<JsonElement>() {
                                        @Override
                                        public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                                            try {
                                                JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                                                // An empty "items" array stores "no". That separates
                                                // "checked and not subscribed" from "never checked",
                                                // where the key is absent.
                                                SharedPrefsManager.getInstance().setString(Constants.SUBSCRIBED_TO_YOUTUBE,
                                                        jsonObject.getJSONArray("items").length() > 0 ? "yes" : "no");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Both failure callbacks are empty, so a network error
                                        // leaves any value stored by an earlier check unchanged.
                                        @Override
                                        public void onFailure(Call<JsonElement> call, Throwable t) {

                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {

                    }
                });
    }

    /**
     * Sends an OTP to the entered email; on success AuthenticationActivity takes the OTP and the
     * new password.
     */
    private void openForgotPasswordDialog() {
        // A new dialog is built on every tap, and it captures the views it needs as finals for the
        // listener below.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_forgot_password);
        // setLayout comes after setContentView and widens the dialog to the full screen width.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final EditText edtEmail = dialog.findViewById(R.id.edt_forgot_email);
        Button btnSend = dialog.findViewById(R.id.btn_send_otp);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An email that fails the pattern check stops here without a request, and the
                // dialog stays open.
                if (!ValidationViews.EditTextEmailPatternValidate(edtEmail)) {
                    UtilsMethod.ShowToast("Please enter valid email", LoginActivityNew.this);
                    return;
                }
                final String email = edtEmail.getText().toString().trim();
                ApiClient.getInterface().send_otp(email).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            // The server message is shown on both outcomes. Unlike login, no
                            // progress overlay covers this request.
                            UtilsMethod.ShowToast(jsonObject.getString("message"), LoginActivityNew.this);
                            if (jsonObject.getBoolean("response")) {
                                dialog.dismiss();
                                // Only on success does the dialog close and the same trimmed email
                                // travel to AuthenticationActivity as the "email" extra.
                                startActivity(new Intent(LoginActivityNew.this, AuthenticationActivity.class).putExtra("email", email));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // On failure the dialog stays open, so the user can tap send again.
                        UtilsMethod.ShowToast(getString(R.string.went_wrong_err), LoginActivityNew.this);
                    }
                });
            }
        });
        dialog.show();
    }
}
