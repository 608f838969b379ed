/*
 * Registration screen that collects profile fields, an optional photo, and a country and state
 * picked from lists loaded from the server, then posts them all as one multipart form through
 * ApiClient. The country list is requested in onCreate, and picking a country reloads the state
 * list. Both lists keep a "--Select--" row at index 0, and the register checks refuse that row.
 * When the intent extras carry type "fb" or "gm", onCreate prefills the names and a social id,
 * which registerUser sends with the form. The photo path asks for the camera, read and write
 * permissions one at a time; onRequestPermissionsResult moves on to the next missing one and opens
 * the picker once all three pass.
 */
package in.onwin.onwin.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import de.hdodenhof.circleimageview.CircleImageView;

import in.onwin.onwin.Fragment.SignUpFragment;
import in.onwin.onwin.Models.CountryModel;
import in.onwin.onwin.Models.StateLivingInModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.Utils.ValidationViews;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnFocusChangeListener so that one callback, onFocusChange, can toggle the small label
 * TextView above each edit field.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnFocusChangeListener {


    /**
     * ButterKnife fills these view fields in onCreate through ButterKnife.bind. They stay null
     * until then, so no view may be touched before bind runs.
     */
    @BindView(R.id.civ_profile)
    CircleImageView civProfile;
    @BindView(R.id.iv_change_pic)
    ImageView ivChangePic;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.iv_visibility)
    ImageView ivVisibility;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.tv_pubg_name)
    TextView tvPubgName;
    @BindView(R.id.edt_pubg_name)
    EditText edtPubgName;
    @BindView(R.id.tv_promo_code)
    TextView tvPromoCode;
    @BindView(R.id.edt_promo_code)
    EditText edtPromoCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_sign_in)
    TextView btnSignIn;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.cc_picker)
    CountryCodePicker ccPicker;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.sp_country)
    Spinner spCountry;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.tv_character_id)
    TextView tvCharacterId;
    @BindView(R.id.edt_character_id)
    EditText edtCharacterId;
    @BindView(R.id.tv_how_to_find)
    TextView tvHowToFind;
    @BindView(R.id.tv_terms_and_condition)
    TextView tvTermsAndCondition;

    /**
     * Holds the binding made in onCreate so that onDestroy can release the view references.
     */
    Unbinder unbinder;
    /**
     * Both adapters wrap the same list objects declared below. Changing a list and then calling
     * notifyDataSetChanged is how new rows reach the spinners.
     */
    SignUpFragment.CountryAdapter countryAdapter;
    SignUpFragment.StateLivingInAdapter stateLivingInAdapter;
    /**
     * Spinner positions map straight to indices in these lists. registerUser reads the chosen row
     * with get(getSelectedItemPosition()), so index 0 must always be the placeholder row.
     */
    ArrayList<CountryModel> countryModelArrayList = new ArrayList<>();
    ArrayList<StateLivingInModel> stateLivingInModelArrayList = new ArrayList<>();
    /**
     * Request codes passed to startActivityForResult by openDialogForPicture and matched again in
     * onActivityResult to choose the camera or gallery branch.
     */
    public static int FROM_CAMERA = 2;
    public static int FROM_GALLERY = 1;
    /**
     * Request codes for the three permission prompts; onRequestPermissionsResult switches on them
     * to decide which permission to check next.
     */
    final int CAMERA_PERMISSION_REQUEST_CODE = 453;
    final int READ_PERMISSION_REQUEST_CODE = 654;
    final int WRITE_PERMISSION_REQUEST_CODE = 476;
    Dialog settingsDialog;
    /**
     * Set only by the gallery branch of onActivityResult; the camera branch decodes into a local
     * variable of the same name instead.
     */
    Bitmap bitmap;
    /**
     * Null until onActivityResult resolves a picked or captured image. registerUser checks it to
     * choose between an empty profile_image part and the real file.
     */
    File file;
    String pathProfile;
    /**
     * Content URI of the image copy inserted into MediaStore. It is both loaded into civProfile
     * and resolved to pathProfile.
     */
    Uri filePath;
    /**
     * These default to empty strings and are always sent as form parts. At most one gets filled,
     * depending on whether the extras carry type "fb" or "gm".
     */
    String fb_id = "";
    String google_id= "";
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come after setContentView, because ButterKnife looks the annotated ids up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);

        // All nine fields share this activity as their focus listener, and onFocusChange tells
        // them apart by view id.
        edtFirstName.setOnFocusChangeListener(this);
        edtLastName.setOnFocusChangeListener(this);
        edtEmail.setOnFocusChangeListener(this);
        edtMobile.setOnFocusChangeListener(this);
        edtPassword.setOnFocusChangeListener(this);
        edtUsername.setOnFocusChangeListener(this);
        edtPromoCode.setOnFocusChangeListener(this);
        edtPubgName.setOnFocusChangeListener(this);
        edtCharacterId.setOnFocusChangeListener(this);

        // Html.fromHtml renders the <u> tag, so the text shows underlined like a link. The click
        // handler below opens the tutorial dialog.
        tvHowToFind.setText(Html.fromHtml("<u>How to find Game Username and Character ID?</u>"));
        tvHowToFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(RegisterActivity.this);
                dialog.setContentView(R.layout.dialog_character_id_tutorial);
                // A transparent window background plus a full-width, wrap-content height lets the
                // dialog layout set its own look and size.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.show();
            }
        });

        // getCountries adds the placeholder row at once and fills the rest asynchronously.
        // Retrofit delivers the response on the main thread after onCreate returns, so
        // countryAdapter is already assigned when the callback calls notifyDataSetChanged.
        getCountries();
        countryAdapter = new SignUpFragment.CountryAdapter(this, countryModelArrayList);
        spCountry.setAdapter(countryAdapter);

        stateLivingInAdapter = new SignUpFragment.StateLivingInAdapter(this, stateLivingInModelArrayList);
        spState.setAdapter(stateLivingInAdapter);

        // Position 0 is the "--Select--" row, so no state request is made for it. For example,
        // picking the row at position 3 calls getStates with countryModelArrayList.get(3).getId(),
        // which replaces the whole state list.
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                if (position > 0) {
                    getStates(countryModelArrayList.get(position).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // With no extras, extras is null and the exception is swallowed. A single-word name leaves
        // the last name empty for the user to fill in.
        try {
            // Only the first two space-separated words are used. A name like "Ann Lee Ray" puts
            // "Ann" in first name and "Lee" in last name, and the remaining word is dropped.
            Bundle extras = getIntent().getExtras();
            if(extras.getString("type").equalsIgnoreCase("fb")){
                String name = extras.getString("name");
                String[] names = name.split(" ");
                edtFirstName.setText(names[0]);
                edtLastName.setText(names.length > 1 ? names[1] : "");
                fb_id = extras.getString("id");
                type = "social";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The extras are read again in a separate try, so a failure in the "fb" block does not
            // stop this check. For "gm" the email value serves both as google_id and as the
            // prefilled email field.
            Bundle extras = getIntent().getExtras();
            if(extras.getString("type").equalsIgnoreCase("gm")){
                String name = extras.getString("name");
                String[] names = name.split(" ");
                edtFirstName.setText(names[0]);
                edtLastName.setText(names.length > 1 ? names[1] : "");
                google_id = extras.getString("email");
                edtEmail.setText(extras.getString("email"));
                type = "social";
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Installs the press-and-hold listener that shows the password as plain text.
        PasswordToggle();

        cbAgree.setClickable(true);
        // LinkMovementMethod makes the anchor tags in the checkbox text open their links on tap
        // instead of only toggling the box.
        cbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        cbAgree.setText(Html.fromHtml(
                "By creating an account, you agree to <a href=\"https://app.example/privacy-policy-1\" style=\"color: #9a9ca0\"> Privacy Policy</a> and <a href=\"https://app.example/t-%26c\" style=\"color: #9a9ca0\"> Terms and  Conditions</a> "));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding drops the ButterKnife references to the views once the activity is destroyed.
        unbinder.unbind();
    }


    /**
     * One handler serves all four clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_sign_in, R.id.btn_register, R.id.tv_terms_and_condition, R.id.iv_change_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                // Starts LoginActivityNew on top of this screen; this activity is not finished.
                startActivity(new Intent(RegisterActivity.this, LoginActivityNew.class));
                break;
            case R.id.btn_register:

                // The checks run in order and stop at the first failure, which shows its own
                // toast. The mobile number needs at least 8 characters and the password at least
                // 4. Country and state must not be at position 0, the placeholder row.
                if (!ValidationViews.EditTextNullValidate(edtFirstName)) {
                    UtilsMethod.ShowToast("Please enter your first name", RegisterActivity.this);
                } else if (!ValidationViews.EditTextNullValidate(edtLastName)) {
                    UtilsMethod.ShowToast("Please enter your last name", RegisterActivity.this);
                } else if (!ValidationViews.EditTextNullValidate(edtUsername)) {
                    UtilsMethod.ShowToast("Please enter your user name", RegisterActivity.this);
                } else if (!ValidationViews.EditTextNullValidate(edtUsername)) {
                    UtilsMethod.ShowToast("Please enter your user name", RegisterActivity.this);
                } else if (edtMobile.getText().toString().length() < 8) {
                    UtilsMethod.ShowToast("Please enter mobile number", RegisterActivity.this);
                } else if (!ValidationViews.EditTextEmailPatternValidate(edtEmail)) {
                    UtilsMethod.ShowToast("Please enter valid email", RegisterActivity.this);
                } else if (edtPassword.getText().toString().length() < 4) {
                    UtilsMethod.ShowToast("Please enter valid password", RegisterActivity.this);
                } else if (!cbAgree.isChecked()) {
                    UtilsMethod.ShowToast("Please accept to terms and conditions", RegisterActivity.this);
                } else if (spCountry.getSelectedItemPosition() == 0) {
                    UtilsMethod.ShowToast("Please select a country", RegisterActivity.this);
                } else if (spState.getSelectedItemPosition() == 0) {
                    UtilsMethod.ShowToast("Please select a state", RegisterActivity.this);
                }else{

                    // Any exception thrown while registerUser builds the form parts or the call is
                    // caught here and shown as a generic error toast.
                    try {
                        registerUser();
                    }catch (Exception e){
                        e.printStackTrace();
                        UtilsMethod.ShowToast("Something went wrong please try again later",RegisterActivity.this);
                    }

                }
                break;

            case R.id.iv_change_pic:

                // Asks for only the first missing permission. The result callback then checks the
                // other two, so the picker dialog opens only after a chain of prompts.
                if (!checkCameraPermission()) {
                    requestCameraPermission();
                } else if (!checkReadPermission()) {
                    requestReadPermission();
                } else if (!checkWritePermission()) {
                    requestWritePermission();
                } else
                    {
                    openDialogForPicture();
                }

                break;
        }
    }

    /**
     * Shows the password in plain text while the eye icon is pressed (ACTION_DOWN) and masks it
     * again on ACTION_UP. Returning false leaves the touch event unconsumed, so other handlers on
     * the view still receive it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void PasswordToggle() {

        ivVisibility.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;

                    case MotionEvent.ACTION_UP:
                        edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Each field's label is VISIBLE only while that field has focus and GONE otherwise, so at most
     * one label shows at a time.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edt_first_name:
                try {
                    if (hasFocus) {
                        tvFirstName.setVisibility(View.VISIBLE);
                    } else {
                        tvFirstName.setVisibility(View.GONE);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();

                }

                break;
            case R.id.edt_last_name:
                try {
                    if (hasFocus) {
                        tvLastName.setVisibility(View.VISIBLE);
                    } else {
                        tvLastName.setVisibility(View.GONE);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.edt_mobile:
                try {
                    if (hasFocus) {
                        tvMobile.setVisibility(View.VISIBLE);
                    } else {
                        tvMobile.setVisibility(View.GONE);
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


                break;
            case R.id.edt_username:
                try {
                    if (hasFocus) {
                        tvUsername.setVisibility(View.VISIBLE);
                    } else {
                        tvUsername.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.edt_email:
                try {
                    if (hasFocus) {
                        tvEmail.setVisibility(View.VISIBLE);
                    } else {
                        tvEmail.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.edt_password:
                try {
                    if (hasFocus) {
                        tvPassword.setVisibility(View.VISIBLE);
                    } else {
                        tvPassword.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.edt_promo_code:

                try {
                    if (hasFocus) {
                        tvPromoCode.setVisibility(View.VISIBLE);
                    } else {
                        tvPromoCode.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.edt_pubg_name:
                try {
                    if (hasFocus) {
                        tvPubgName.setVisibility(View.VISIBLE);
                    } else {
                        tvPubgName.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.edt_character_id:
                try {
                    if (hasFocus) {
                        tvCharacterId.setVisibility(View.VISIBLE);
                    } else {
                        tvCharacterId.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Builds every form part and enqueues the registration call. tuchOff here is paired with
     * tuchOn in onResponse and in the failure callback.
     */
    public void registerUser() {
        UtilsMethod.tuchOff(relativeLayoutPb);

        // Turn the "+HHMM" offset into "+HH:MM"
        Date date = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        // Calendar's time zone changes only how fields are computed, not the instant. The
        // formatter uses the device's default zone, so the "Z" pattern yields the device offset,
        // such as "+0530" or "-0800".
        String offset = new SimpleDateFormat("Z").format(date);
        // This value is sent only if reformatting the offset throws.
        String timeZone = "+5:30";
        try {
            // Worked example: "+0530" gives substring(0,3) = "+05" and substring(3,5) = "30", so
            // the result is "+05:30". "-0800" becomes "-08:00".
            offset = offset.substring(0, 3) + ":" + offset.substring(3, 5);
            timeZone = offset;
        }catch (Exception e){
            e.printStackTrace();
        }

        MultipartBody.Part profileImage;

        RequestBody requestProfile;

        if(file == null){
            requestProfile = MultipartBody.create(MediaType.parse("image/*"), "");
        }else {
            requestProfile = MultipartBody.create(MediaType.parse("image/*"), file);
        }
        // With no picked file the profile_image part is still sent, with an empty filename and an
        // empty body. Otherwise the file goes up as image/jpeg under its own name.
        if (file == null) {
            profileImage = MultipartBody.Part.createFormData("profile_image", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        } else {
            profileImage = MultipartBody.Part.createFormData("profile_image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }

        RequestBody first_name =
                MultipartBody.create(MediaType.parse("text/plain"), edtFirstName.getText().toString().trim());
        RequestBody last_name =
                MultipartBody.create(MediaType.parse("text/plain"), edtLastName.getText().toString().trim());
        RequestBody email =
                MultipartBody.create(MediaType.parse("text/plain"), edtEmail.getText().toString().trim());
        // The country code from the picker is prefixed to the typed digits. For example, "+44" and
        // "7700900123" are sent as "+447700900123".
        RequestBody mobile =
                MultipartBody.create(MediaType.parse("text/plain"), ccPicker.getSelectedCountryCodeWithPlus() + edtMobile.getText().toString().trim());
        RequestBody password =
                MultipartBody.create(MediaType.parse("text/plain"), edtPassword.getText().toString().trim());
        RequestBody pubgName =
                MultipartBody.create(MediaType.parse("text/plain"), edtPubgName.getText().toString().trim());
        RequestBody username =
                MultipartBody.create(MediaType.parse("text/plain"), edtUsername.getText().toString().trim());
        // The spinner position indexes the backing list directly. The register checks have already
        // refused position 0, so this is a real country or state row.
        RequestBody country =
                MultipartBody.create(MediaType.parse("text/plain"), countryModelArrayList.get(spCountry.getSelectedItemPosition()).getCountry_name());
        RequestBody state =
                MultipartBody.create(MediaType.parse("text/plain"), stateLivingInModelArrayList.get(spState.getSelectedItemPosition()).getName());
        RequestBody token =
                MultipartBody.create(MediaType.parse("text/plain"), "");
        // Unlike the name, email, password and username parts, the promo code and character id are
        // sent without trimming.
        RequestBody promo_code =
                MultipartBody.create(MediaType.parse("text/plain"), edtPromoCode.getText().toString());
        RequestBody facebook_id =
                MultipartBody.create(MediaType.parse("text/plain"), fb_id);
        RequestBody google_id_mine =
                MultipartBody.create(MediaType.parse("text/plain"), google_id);
        RequestBody character_id =
                MultipartBody.create(MediaType.parse("text/plain"), edtCharacterId.getText().toString());
        RequestBody time_zone =
                MultipartBody.create(MediaType.parse("text/plain"), timeZone);

            // Arguments are passed by position, so this order must match the parameter order of
            // userRegister in ApiClient's interface.
            Call<JsonElement> jsonElementCall = ApiClient.getInterface().userRegister
                    (profileImage, mobile, token, first_name, last_name, email, password, pubgName, username, country, state,
                            promo_code, facebook_id, google_id_mine,time_zone,character_id);
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // The overlay is restored before parsing, so a JSONException below still leaves
                // the screen usable.
                UtilsMethod.tuchOn(relativeLayoutPb);

                try {
                    // When body() is null, String.valueOf yields "null", which JSONObject rejects
                    // with a JSONException. That exception is caught and logged without a toast.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    boolean success = jsonObject.getBoolean("response");
                    if (success) {
                        UtilsMethod.ShowToast(jsonObject.getString("message"), RegisterActivity.this);
                        // Only the exact message "User Created" stores the id and moves on to
                        // HomeActivity. Any other successful response just shows its message.
                        if (jsonObject.getString("message").equals("User Created")) {
                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            // The server's user_id is saved under the key "userId" before
                            // HomeActivity starts.
                            SharedPrefsManager.getInstance().setString("userId", jsonObject1.getString("user_id"));
                            startActivity(new Intent(RegisterActivity.this, HomeActivity.class));
                        }
                    } else {
                        UtilsMethod.ShowToast(jsonObject.getString("message"), RegisterActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), RegisterActivity.this);
            }
        });
    }

    /**
     * Resets the list to just the placeholder row, then asks the server for countries. On a
     * "success" status it appends one row per data entry in server order; a failed call leaves
     * only the placeholder.
     */
    public void getCountries() {
        countryModelArrayList.clear();
        countryModelArrayList.add(new CountryModel("", "--Select--", "", "", ""));

        Call<JsonElement> jsonElementCall = ApiClient.getInterface().countries();
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));

                    // Any status other than "success" skips the loop and leaves the list holding
                    // just the placeholder row.
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);

                            CountryModel model = new CountryModel(data.getString("id"), data
                                    .getString("name"), data.getString("sortname"), data
                                    .getString("phonecode"), data.getString("status"));

                            countryModelArrayList.add(model);
                        }
                        // The adapter is notified once, after every row has been appended.
                        countryAdapter.notifyDataSetChanged();

                    }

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
     * Clears the state list down to the placeholder and notifies the adapter at once, so the
     * previous country's states disappear while the request runs. Matching rows are then appended
     * when the response arrives.
     */
    public void getStates(String country_id) {
        stateLivingInModelArrayList.clear();
        stateLivingInModelArrayList.add(new StateLivingInModel("", "--Select--", ""));
        stateLivingInAdapter.notifyDataSetChanged();


        Call<JsonElement> jsonElementCall = ApiClient.getInterface().states(country_id);
        jsonElementCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));

                    // The data array is read only when status equals "success". Each row keeps its
                    // id, name and country_id.
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);

                            StateLivingInModel model = new StateLivingInModel(data.getString("id"), data
                                    .getString("name"), data.getString("country_id"));

                            stateLivingInModelArrayList.add(model);
                        }
                        stateLivingInAdapter.notifyDataSetChanged();

                    }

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
     * Opens a full-width dialog with camera and gallery choices. Each choice starts its activity
     * for result with the matching request code and then dismisses the dialog.
     */
    private void openDialogForPicture() {
        settingsDialog = new Dialog(this);
        settingsDialog.setContentView(R.layout.image_source_dialog);
        settingsDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        settingsDialog.setTitle("Choose your option..");
        LinearLayout ll_camera = settingsDialog.findViewById(R.id.dialog_ll_camera);
        LinearLayout ll_gallery = settingsDialog.findViewById(R.id.dialog_ll_gallery);

        ll_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail Bitmap in
                // the result extras under "data", which onActivityResult reads.
                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(pictureIntent, FROM_CAMERA);
                settingsDialog.dismiss();
            }
        });

        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setAction replaces ACTION_PICK, so the intent actually launched is
                // ACTION_GET_CONTENT filtered to image types.
                Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                galleryIntent.setType("image/*");
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(galleryIntent, FROM_GALLERY);
                settingsDialog.dismiss();
            }
        });
        settingsDialog.show();
    }

    /**
     * Turns a content URI into a filesystem path. With no cursor it falls back to the URI's own
     * path; otherwise it reads the DATA column of the first row and closes the cursor.
     */
    private String getPathFromUri(Uri uri) {
        String data = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            data = uri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            data = cursor.getString(index);
            cursor.close();
        }
        return data;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FROM_CAMERA && resultCode == RESULT_OK) {
            // The camera branch reads the thumbnail Bitmap that the camera app puts in the result
            // extras under "data".
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // insertImage stores the bitmap as a new MediaStore image and returns that image's URI
            // as a string, which getPathFromUri resolves to a file path.
            String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
            filePath = Uri.parse(imageUrl);

            pathProfile = getPathFromUri(filePath);
            file = new File(pathProfile);

            try {
                Glide.with(RegisterActivity.this)
                        .load(filePath)
                        .into(civProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == FROM_GALLERY && resultCode == RESULT_OK) {
            // The picked content URI is decoded to a Bitmap and then inserted as a new MediaStore
            // copy, so the upload always uses a file reached through MediaStore.
            filePath = data.getData();
            try {
                // openInputStream throws FileNotFoundException when the URI cannot be opened. The
                // outer catch then skips the whole update and leaves file as it was.
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(filePath));
                String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                try {
                    filePath = Uri.parse(imageUrl);
                    pathProfile = getPathFromUri(filePath);
                    file = new File(pathProfile);
                    Glide.with(RegisterActivity.this)
                            .load(filePath)
                            .into(civProfile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each request helper asks for a single permission with its own code, so the result callback
     * knows which prompt just closed.
     */
    private void requestCameraPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }

    private void requestReadPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_PERMISSION_REQUEST_CODE);
    }

    private void requestWritePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSION_REQUEST_CODE);
    }

    /**
     * Each check helper compares the current grant state against PERMISSION_GRANTED.
     */
    private boolean checkCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkWritePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkReadPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * grantResults is not read; each branch re-checks the current grants instead. For example,
     * after the camera prompt the code checks read and then write, and opens the picker dialog
     * when neither is missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case READ_PERMISSION_REQUEST_CODE:
                if (!checkCameraPermission()) {
                    requestCameraPermission();
                } else if (!checkWritePermission()) {
                    requestWritePermission();
                } else {
                    openDialogForPicture();
                }
                break;

            case CAMERA_PERMISSION_REQUEST_CODE:
                if (!checkReadPermission()) {
                    requestReadPermission();
                } else if (!checkWritePermission()) {
                    requestWritePermission();
                } else {
                    openDialogForPicture();
                }
                break;

            case WRITE_PERMISSION_REQUEST_CODE:
                if (!checkReadPermission()) {
                    requestReadPermission();
                } else if (!checkCameraPermission()) {
                    requestCameraPermission();
                } else {
                    openDialogForPicture();
                }
                break;
        }
    }

    /**
     * Spinner adapter over a list of StateLivingInModel rows. getView inflates item_spinner and
     * shows the row's name at that position.
     */
    public class StateLivingInAdapter extends BaseAdapter {

        LayoutInflater inflator;

        ArrayList<StateLivingInModel> spinnerArrayList;

        /**
         * Keeps a reference to the caller's list, so later changes to that list show up after
         * notifyDataSetChanged.
         */
        public StateLivingInAdapter(Context context, ArrayList<StateLivingInModel> spinnerArrayList) {
            inflator = LayoutInflater.from(context);
            this.spinnerArrayList = spinnerArrayList;
        }

        @Override
        public int getCount() {
            return spinnerArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = inflator.inflate(R.layout.item_spinner, null);
            TextView textView = view.findViewById(R.id.spinner_text_view);
            textView.setText(spinnerArrayList.get(i).getName());
            return view;
        }
    }

    /**
     * Spinner adapter over a list of CountryModel rows. getView inflates item_spinner and shows
     * getCountry_name for that position.
     */
    public class CountryAdapter extends BaseAdapter {

        LayoutInflater inflator;

        ArrayList<CountryModel> spinnerArrayList;

        /**
         * Like the state adapter, it keeps the caller's list itself, so later changes show up
         * after notifyDataSetChanged.
         */
        public CountryAdapter(Context context, ArrayList<CountryModel> spinnerArrayList) {
            inflator = LayoutInflater.from(context);
            this.spinnerArrayList = spinnerArrayList;
        }

        @Override
        public int getCount() {
            return spinnerArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = inflator.inflate(R.layout.item_spinner, null);
            TextView textView = view.findViewById(R.id.spinner_text_view);
            textView.setText(spinnerArrayList.get(i).getCountry_name());
            return view;
        }
    }

}
