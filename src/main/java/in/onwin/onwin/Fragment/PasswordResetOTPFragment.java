/*
 * Collects a 6-digit OTP and a new password typed twice, checks them locally, and sends email, new
 * password and OTP to the reset_password endpoint. The email is read from the fragment's arguments
 * under "email" when the view is created, so whoever creates the fragment must supply it. The
 * fragment listens to focus changes on the three inputs and shows each input's label only while
 * that input has focus. ButterKnife binds the views and routes button clicks to onViewClicked, and
 * onDestroyView releases them.
 */
package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.JsonElement;

import in.onwin.onwin.Activity.AuthenticationActivity;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.Utils.ValidationViews;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is the focus listener for all three inputs, and onFocusChange tells them apart by
 * view id.
 */
public class PasswordResetOTPFragment extends Fragment implements View.OnFocusChangeListener {
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;
    @BindView(R.id.tv_new_password)
    TextView tvNewPassword;
    @BindView(R.id.edt_confirmation_password)
    EditText edtConfirmationPassword;
    @BindView(R.id.tv_confirm_password)
    TextView tvConfirmPassword;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.edt_otp)
    EditText edtOtp;
    Unbinder unbinder;
    /**
     * Sent unchanged as the first argument of the reset request. It is null when the arguments
     * lack the "email" key.
     */
    String email;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;

    public PasswordResetOTPFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_password_reset_ot, container, false);
        unbinder = ButterKnife.bind(this, view);

        // All three inputs share this instance as their listener. Inputs not registered here never
        // reach onFocusChange.
        edtConfirmationPassword.setOnFocusChangeListener(this);
        edtNewPassword.setOnFocusChangeListener(this);
        edtOtp.setOnFocusChangeListener(this);

        // The fragment must be created with an arguments Bundle. If getArguments() returns null
        // this line throws, and the view is never returned.
        email=getArguments().getString("email");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_reset, R.id.tv_back})
    public void onViewClicked(View view) {
        // Cancel and back fall through with no action. Only reset does any work.
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_reset:
                // Checks run in this order and stop at the first failure, so only one toast is
                // shown per tap. The OTP is checked with a length of 6 and each password with 4,
                // and the request is sent only when all four checks pass.
                if (!ValidationViews.EditTextNumberOfDigitsValidate(edtOtp, 6)){
                    UtilsMethod.ShowToast("Please enter a valid 6 digit OTP", getContext());
                }
                else  if (!ValidationViews.EditTextNumberOfDigitsValidate(edtNewPassword, 4)){
                    UtilsMethod.ShowToast("Please enter new password", getContext());
                }
                else if (!ValidationViews.EditTextNumberOfDigitsValidate(edtConfirmationPassword, 4)){
                    UtilsMethod.ShowToast("Please enter confirm password", getContext());
                }
                else if (!edtNewPassword.getText().toString().equals(edtConfirmationPassword.getText().toString())){
                    UtilsMethod.ShowToast("Password does not match", getContext());
                }

                else {
                    resetPassword();
                }

                break;
            case R.id.tv_back:
                break;
        }
    }


    /**
     * b is true when the view gains focus and false when it loses it. Each label is VISIBLE only
     * while its own input has focus and GONE otherwise.
     */
    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()){
            case R.id.edt_otp:
                // The OTP input toggles tvEmail, not a label of its own.
                try {
                    if (b) {
                        tvEmail.setVisibility(View.VISIBLE);

                    } else {
                        tvEmail.setVisibility(View.GONE);

                    }
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
                break;
            case R.id.edt_new_password:
                try {
                    if (b) {
                        tvNewPassword.setVisibility(View.VISIBLE);

                    } else {
                        tvNewPassword.setVisibility(View.GONE);

                    }
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
                break;
            case R.id.edt_confirmation_password:
                try {
                    if (b) {
                        tvConfirmPassword.setVisibility(View.VISIBLE);

                    } else {
                        tvConfirmPassword.setVisibility(View.GONE);

                    }
                }catch (NullPointerException ex){
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    public void resetPassword(){
        // Blocks touches while the request runs; any answer or a failure turns them back on.
        UtilsMethod.tuchOff(relativeLayoutPb);

        // Parameters are sent in this order: email, the new password (never the confirmation copy)
        // and the OTP. The request is enqueued, so the method returns at once and Retrofit
        // delivers the result on Android's main thread.
        ApiClient.getInterface().reset_password(email,edtNewPassword.getText().toString(),
                edtOtp.getText().toString()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Touches are restored before any parsing, so a malformed body cannot leave the
                // screen blocked.
                UtilsMethod.tuchOn(relativeLayoutPb);

                Log.d("response",String.valueOf(response.body()));

                try {
                    // The body is turned back into text and parsed again. A null body becomes the
                    // text "null", which JSONObject rejects with JSONException; that exception is
                    // caught below and only logged.
                    JSONObject jsonObject=new JSONObject(String.valueOf(response.body()));
                    // getBoolean accepts a JSON boolean or the strings "true" and "false". A
                    // missing key throws JSONException. A false value shows no message to the
                    // user.
                    if (jsonObject.getBoolean("response")){
                        AuthenticationActivity activity = (AuthenticationActivity) getActivity();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Touches are re-enabled on failure too, so the blocked state from resetPassword
                // always ends.
                UtilsMethod.tuchOn(relativeLayoutPb);
                // The user may have left the screen meanwhile.
                if (getContext() != null) UtilsMethod.ShowToast(getString(R.string.went_wrong_err), getContext());
            }
        });
    }

}
