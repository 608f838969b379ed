/*
 * Runs a sign-up form that gathers profile, game and location details, checks them in on-screen
 * order, and sends them with an optional profile picture as one multipart registration request.
 * The country and state spinners fill from two remote lists, and picking a country reloads the
 * states. Both spinners hold a placeholder at position zero that counts as no choice. Arguments
 * from a social login can prefill the names and email and carry an account id into the request.
 * Tapping the picture asks for camera, read and write permissions one at a time, then offers
 * camera or gallery, and stores the chosen image through the media store so a file path exists for
 * the upload.
 */
package in.onwin.onwin.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import in.onwin.onwin.Activity.HomeActivity;
import in.onwin.onwin.Activity.LoginActivityNew;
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
 * Acts as the focus listener of every edit text, so one method shows each field's label only while
 * that field has focus.
 */
public class SignUpFragment extends Fragment implements View.OnFocusChangeListener {
    Unbinder unbinder;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_username)
    EditText edtUsername;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_pubg_name)
    EditText edtPubgName;
    @BindView(R.id.edt_character_id)
    EditText edtCharacterId;
    @BindView(R.id.edt_promo_code)
    EditText edtPromoCode;
    @BindView(R.id.btn_sign_in)
    TextView btnSignIn;
    @BindView(R.id.iv_change_pic)
    ImageView ivChangePic;
    /**
     * Reads countryModelArrayList by reference, so changes the network callback makes to that list
     * appear in the spinner after notifyDataSetChanged.
     */
    CountryAdapter countryAdapter;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Set to social when the arguments come from a login of type fb or gm, and stays empty for a
     * plain sign-up.
     */
    String type = "";
    /**
     * Position zero holds the --Select-- placeholder added by getCountries, so a spinner position
     * and a list index match one to one.
     */
    ArrayList<CountryModel> countryModelArrayList = new ArrayList<>();
    /**
     * Filled by getStates with the same placeholder-first layout, and shared with
     * stateLivingInAdapter.
     */
    ArrayList<StateLivingInModel> stateLivingInModelArrayList = new ArrayList<>();
    @BindView(R.id.civ_profile)
    CircleImageView civProfile;
    /**
     * These three are set together in onActivityResult once a picture is chosen. registerUser
     * reads file and sends an empty image part while it is still null.
     */
    String pathProfile;
    Uri filePath;
    File file;
    @BindView(R.id.tv_terms_and_condition)
    TextView tvTermsAndCondition;
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to tell a camera
     * shot from a gallery pick.
     */
    public static int FROM_GALLERY = 1;
    public static int FROM_CAMERA = 2;
    Dialog settingsDialog;
    /**
     * Permission request codes that onRequestPermissionsResult switches on to decide which
     * permission to ask for next.
     */
    final int CAMERA_PERMISSION_REQUEST_CODE = 453;
    final int READ_PERMISSION_REQUEST_CODE = 654;
    final int WRITE_PERMISSION_REQUEST_CODE = 476;
    @BindView(R.id.sp_country)
    Spinner spCountry;
    @BindView(R.id.cc_picker)
    CountryCodePicker ccPicker;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.iv_visibility)
    ImageView ivVisibility;
    /**
     * Account ids from social login, left empty for a plain sign-up and sent as text fields either
     * way.
     */
    String fb_id = "", google_id = "";
    StateLivingInAdapter stateLivingInAdapter;
    @BindView(R.id.tv_character_id)
    TextView tvCharacterId;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_last_name)
    TextView tvLastName;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_pubg_name)
    TextView tvPubgName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_promo_code)
    TextView tvPromoCode;
    @BindView(R.id.tv_how_to_find)
    TextView tvHowToFind;

    public SignUpFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Binding must come before the listener calls below, because every @BindView field stays
        // null until ButterKnife.bind runs.
        unbinder = ButterKnife.bind(this, view);
        edtFirstName.setOnFocusChangeListener(this);
        edtLastName.setOnFocusChangeListener(this);
        edtEmail.setOnFocusChangeListener(this);
        edtMobile.setOnFocusChangeListener(this);
        edtPassword.setOnFocusChangeListener(this);
        edtUsername.setOnFocusChangeListener(this);
        edtPromoCode.setOnFocusChangeListener(this);
        edtPubgName.setOnFocusChangeListener(this);
        edtCharacterId.setOnFocusChangeListener(this);
        tvHowToFind.setText(Html.fromHtml("<u>How to find Game Username and Character ID?</u>"));
        tvHowToFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getContext());
                dialog.setContentView(R.layout.dialog_character_id_tutorial);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.show();
            }
        });
        // Starts the asynchronous country load before the adapter exists. This works because
        // Retrofit delivers the response on the main thread only after onCreateView has returned,
        // and by then countryAdapter has been assigned.
        getCountries();
        // Both adapters share the fragment's lists rather than copies, which lets the network
        // callbacks fill those lists and then only notify.
        countryAdapter = new CountryAdapter(getContext(), countryModelArrayList);
        spCountry.setAdapter(countryAdapter);
        stateLivingInAdapter = new StateLivingInAdapter(getContext(), stateLivingInModelArrayList);
        spState.setAdapter(stateLivingInAdapter);
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position zero is the placeholder, so choosing it loads no states and leaves the
                // previous state list in place.
                if (i > 0) {
                    getStates(countryModelArrayList.get(i).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // With no arguments, no "type" key or no "name" key, the call here throws and the
        // exception is caught, leaving the form empty. A one-word name sets the first name and
        // leaves the last name empty for the user to fill in.
        try {
            Bundle bundle = getArguments();
            if (bundle.getString("type").equalsIgnoreCase("fb")) {
                // Only the first two words are used. A name such as Ann Marie Lee gives first name
                // Ann and last name Marie, and Lee is dropped.
                String[] str = bundle.getString("name").split(" ");
                edtFirstName.setText(str[0]);
                edtLastName.setText(str.length > 1 ? str[1] : "");
                // A Facebook login fills fb_id from the id argument, and google_id stays empty.
                fb_id = bundle.getString("id");
                type = "social";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Bundle bundle = getArguments();
            if (bundle.getString("type").equalsIgnoreCase("gm")) {
                String[] str = bundle.getString("name").split(" ");
                edtFirstName.setText(str[0]);
                edtLastName.setText(str.length > 1 ? str[1] : "");
                // For a Google login the email serves as the account id and also prefills the
                // email field.
                google_id = bundle.getString("email");
                edtEmail.setText(bundle.getString("email"));
                type = "social";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Installs the press-to-reveal listener on the eye icon next to the password.
        PasswordToggle();
        cbAgree.setClickable(true);
        // LinkMovementMethod makes the anchors in the HTML set below respond to taps inside the
        // checkbox text.
        cbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "By creating an account, you agree to <a href=\"https://signup-portal.example/privacy-policy-1\" style=\"color: #9a9ca0\"> Privacy Policy</a> and <a href=\"https://signup-portal.example/t-%26c\" style=\"color: #9a9ca0\"> Terms and  Conditions</a> ";
        cbAgree.setText(Html.fromHtml(text));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made by ButterKnife.bind in onCreateView.
        unbinder.unbind();
    }

    @OnClick({2131362201, 2131361941, 2131361946, 2131362170})
    public void onViewClicked(View view) {
        // Routes the sign-in link, the register button and the picture icon by view id.
        switch (view.getId()) {
            case R.id.btn_sign_in:
                startActivity(new Intent(getContext(), LoginActivityNew.class));
                break;
            case R.id.btn_register:
                // Checks run top to bottom and stop at the first failure, so one toast names the
                // earliest problem. For example, a 7-digit mobile together with a 3-character
                // password reports only the mobile.
                if (!ValidationViews.EditTextNullValidate(edtFirstName)) {
                    UtilsMethod.ShowToast("Please enter your first name", getContext());
                } else if (!ValidationViews.EditTextNullValidate(edtLastName)) {
                    UtilsMethod.ShowToast("Please enter your last name", getContext());
                } else if (!ValidationViews.EditTextNullValidate(edtUsername)) {
                    UtilsMethod.ShowToast("Please enter your user name", getContext());
                } else if (!ValidationViews.EditTextNullValidate(edtUsername)) {
                    UtilsMethod.ShowToast("Please enter your user name", getContext());
                } else if (edtMobile.getText().toString().length() < 8) {
                    UtilsMethod.ShowToast("Please enter mobile number", getContext());
                } else if (!ValidationViews.EditTextEmailPatternValidate(edtEmail)) {
                    UtilsMethod.ShowToast("Please enter valid email", getContext());
                } else if (edtPassword.getText().toString().length() < 4) {
                    UtilsMethod.ShowToast("Please enter valid password", getContext());
                } else if (!cbAgree.isChecked()) {
                    UtilsMethod.ShowToast("Please accept to terms and conditions", getContext());
                } else if (spCountry.getSelectedItemPosition() == 0) {
                    UtilsMethod.ShowToast("Please select a country", getContext());
                } else if (spState.getSelectedItemPosition() == 0) {
                    UtilsMethod.ShowToast("Please select a state", getContext());
                } else {
                    // An exception thrown while building or enqueuing the request becomes a
                    // generic toast. Problems in the server's answer are handled in the callback
                    // inside registerUser.
                    try {
                        registerUser();
                    } catch (Exception e) {
                        e.printStackTrace();
                        UtilsMethod.ShowToast("Something went wrong please try again later", getContext());
                    }
                }
                break;
            case R.id.iv_change_pic:
                // Permissions are checked camera first, then read, then write. Only one is
                // requested per tap, and onRequestPermissionsResult carries the chain on from
                // there.
                if (!checkCameraPermission()) {
                    requestCameraPermission();
                } else {
                    if (!checkReadPermission()) {
                        requestReadPermission();
                    } else {
                        if (!checkWritePermission()) {
                            requestWritePermission();
                        } else {
                            openDialogForPicture();
                        }

                    }
                }
                break;


        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void PasswordToggle() {

        // A touch listener is used rather than a click listener, so the password stays visible
        // only while the finger is down.
        ivVisibility.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // HideReturnsTransformationMethod shows the characters as typed until the
                        // finger lifts.
                        edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        break;

                    case MotionEvent.ACTION_UP:

                        edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        break;
                }
                // Returning false leaves the event unconsumed, so the icon's other touch handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Each case pairs an edit text with its label. Gaining focus shows the label, and losing
        // focus sets it to GONE, which also frees its space in the layout.
        switch (view.getId()) {
            case R.id.edt_email:
                try {
                    if (b) {
                        tvEmail.setVisibility(View.VISIBLE);
                    } else {
                        tvEmail.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edt_first_name:
                try {
                    if (b) {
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
                    if (b) {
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
                    if (b) {
                        tvMobile.setVisibility(View.VISIBLE);
                    } else {
                        tvMobile.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edt_password:
                try {
                    if (b) {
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
                    if (b) {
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
                    if (b) {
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
                    if (b) {
                        tvCharacterId.setVisibility(View.VISIBLE);
                    } else {
                        tvCharacterId.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.edt_username:
                try {
                    if (b) {
                        tvUsername.setVisibility(View.VISIBLE);
                    } else {
                        tvUsername.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void registerUser() {

        // Each callback below calls tuchOn on the same layout, so whether the request succeeds or
        // fails, the call made here is matched.
        UtilsMethod.tuchOff(relativeLayoutPb);
        RequestBody requestFileOne;
        // With no picture chosen, an empty body is still sent under profile_image with an empty
        // file name, so the request always carries that part.
        if (file == null) {
            requestFileOne = RequestBody.create(MediaType.parse("image/*"), "");
        } else {
            requestFileOne = RequestBody.create(MediaType.parse("image/*"), file);
        }
        // Only the instant matters here. SimpleDateFormat formats in the device's default zone,
        // not the calendar's GMT, so the offset produced is the device's own.
        Date date =
                Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("Z");
        String localTime = sdf.format(date);
        String timeZone = "+5:30";
        try {
            // Z yields an offset such as +0530, whose first three and last two characters are
            // joined as +05:30. If the text is shorter than five characters, substring throws and
            // the +5:30 default is kept.
            timeZone = localTime.substring(0, 3) + ":" + localTime.substring(3, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MultipartBody.Part fileOne = MultipartBody.Part.createFormData("profile_image", file == null ? "" : file.getName(), requestFileOne);
        RequestBody firstName = RequestBody.create(MediaType.parse("text/plain"), edtFirstName.getText().toString().trim());
        RequestBody lastName = RequestBody.create(MediaType.parse("text/plain"), edtLastName.getText().toString().trim());
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), edtEmail.getText().toString().trim());
        // The picker's code is put before the mobile digits, so +91 and 9876543210 are sent as
        // +919876543210.
        RequestBody phoneNumber = RequestBody.create(MediaType.parse("text/plain"), ccPicker.getSelectedCountryCodeWithPlus() + edtMobile.getText().toString().trim());
        RequestBody password = RequestBody.create(MediaType.parse("text/plain"), edtPassword.getText().toString().trim());
        RequestBody pubgName = RequestBody.create(MediaType.parse("text/plain"), edtPubgName.getText().toString().trim());
        RequestBody userName = RequestBody.create(MediaType.parse("text/plain"), edtUsername.getText().toString().trim());
        // The selected position indexes the same list the spinner shows. The validation before
        // this call refuses position zero, so the placeholder name is not sent from there.
        RequestBody country = RequestBody.create(MediaType.parse("text/plain"), countryModelArrayList.get(spCountry.getSelectedItemPosition()).getCountry_name());
        RequestBody state = RequestBody.create(MediaType.parse("text/plain"), stateLivingInModelArrayList.get(spState.getSelectedItemPosition()).getName());
        // The device token is sent as empty text.
        RequestBody deviceToken = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody promo = RequestBody.create(MediaType.parse("text/plain"), "" + edtPromoCode.getText().toString());
        RequestBody fb = RequestBody.create(MediaType.parse("text/plain"), fb_id);
        RequestBody gm = RequestBody.create(MediaType.parse("text/plain"), google_id);
        RequestBody characterId = RequestBody.create(MediaType.parse("text/plain"), "" + edtCharacterId.getText().toString());
        RequestBody tZone = RequestBody.create(MediaType.parse("text/plain"), "" + timeZone);
        // The argument order must follow the parameter order of userRegister, because every part
        // is a RequestBody and a swap would still compile.
        Call<JsonElement> call = ApiClient.getInterface().userRegister(fileOne, phoneNumber, deviceToken, firstName, lastName, email, password, pubgName, userName, country, state, promo, fb, gm, tZone, characterId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                // The user has left this screen: there is nothing to show the answer on.
                if (getActivity() == null) return;
                try {
                    // The body is turned back into text and parsed with org.json. A null body
                    // becomes the text null, which fails to parse as an object and lands in the
                    // catch below.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // A false response flag means the server refused the sign-up, and its message
                    // is shown unchanged.
                    if (object.getBoolean("response")) {
                        UtilsMethod.ShowToast(object.getString("message"), getContext());
                        // Only the exact message User Created opens the home screen; any other
                        // success message just shows its toast.
                        if (object.getString("message").equals("User Created")) {
                            getActivity().startActivity(new Intent(getContext(), HomeActivity.class));

                        }
                        // The user id is stored whether or not the home screen was opened. A
                        // missing data object throws after the toast has already shown, and the
                        // catch ends the handler.
                        JSONObject object1 = object.getJSONObject("data");
                        SharedPrefsManager.getInstance().setString("userId", object1.getString("user_id"));
                    } else {
                        UtilsMethod.ShowToast(object.getString("message"), getContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the layout is handed back with no toast, so register can be
                // tapped again.
                UtilsMethod.tuchOn(relativeLayoutPb);
            }
        });
    }

    public void getCountries() {
        // Clearing and re-adding the placeholder first keeps --Select-- at position zero before
        // the network answers.
        countryModelArrayList.clear();
        countryModelArrayList.add(new CountryModel("", "--Select--", "", "", ""));
        Call<JsonElement> call = ApiClient.getInterface().countries();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // Countries are added only when status equals success; otherwise the spinner
                    // keeps just the placeholder.
                    if (object.getString("status").equals("success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            // Every field is read with getString, so an entry missing any of these
                            // five keys throws, ends the loop and leaves the list as it stood at
                            // that point.
                            CountryModel countryModel = new CountryModel(object1.getString("id"),
                                    object1.getString("name"),
                                    object1.getString("sortname"),
                                    object1.getString("phonecode"),
                                    object1.getString("status"));
                            countryModelArrayList.add(countryModel);
                        }
                        // One notify after the loop redraws the spinner once for the whole list.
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

    public void getStates(String id) {
        // Runs for each real country picked, dropping the previous country's states at once and
        // putting the placeholder back at position zero.
        stateLivingInModelArrayList.clear();
        stateLivingInModelArrayList.add(new StateLivingInModel("", "--Select--", ""));
        // The id of the chosen CountryModel is passed as the filter for the state list.
        Call<JsonElement> call = ApiClient.getInterface().states(id);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (object.getString("status").equals("success")) {
                        JSONArray jsonArray = object.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object1 = jsonArray.getJSONObject(i);
                            // Each state keeps its own id, its name and the id of its country;
                            // only the name is shown and sent.
                            StateLivingInModel stateLivingInModel = new StateLivingInModel(object1.getString("id"),
                                    object1.getString("name"),
                                    object1.getString("country_id"));
                            stateLivingInModelArrayList.add(stateLivingInModel);
                        }
                        // As with countries, the spinner is redrawn only when the whole array has
                        // been read without error.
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

    private void openDialogForPicture() {
        // A new dialog is built on each call and kept in settingsDialog, so both click handlers
        // can dismiss it after starting their activity.
        settingsDialog = new Dialog(getActivity());
        settingsDialog.setContentView(R.layout.image_source_dialog);
        settingsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        settingsDialog.setTitle("Choose your option..");
        LinearLayout cameraLayout, galleyLayout;
        cameraLayout = settingsDialog.findViewById(R.id.dialog_ll_camera);
        galleyLayout = settingsDialog.findViewById(R.id.dialog_ll_gallery);
        cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an output URI, the camera app returns only a small bitmap in the data
                // extra, which onActivityResult reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, FROM_CAMERA);
                settingsDialog.dismiss();
            }
        });
        galleyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // setAction replaces ACTION_PICK with ACTION_GET_CONTENT, so a content picker
                // opens and the type limits it to images.
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, FROM_GALLERY);
                settingsDialog.dismiss();
            }
        });
        settingsDialog.show();
    }


    private String getPathFromUri(Uri contentUri) {
        // Takes the DATA column of the first row as the file path. When the resolver returns no
        // cursor, the URI's own path is used instead.
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(idx);
        }
    }

    /**
     * Holds the bitmap decoded from a gallery pick. The camera branch declares its own local
     * bitmap instead.
     */
    Bitmap bitmap;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches end the same way: the image is inserted into the media store, its file
        // path is read back, and file is set for registerUser to upload.
        if (requestCode == FROM_CAMERA && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // insertImage returns a content URI string for the new entry, and getPathFromUri turns
            // it into a file path.
            filePath = Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Title", null));
            pathProfile = getPathFromUri(filePath);
            file = new File(pathProfile);
            try {
                Glide.with(getActivity())
                        .load(filePath)
                        .into(civProfile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == FROM_GALLERY && resultCode == Activity.RESULT_OK) {
            filePath = data.getData();
            try {
                // The picked image is decoded and inserted again as a new media store entry, so it
                // gets a URI whose DATA column gives a file path.
                bitmap = BitmapFactory.decodeStream(getContext().getContentResolver().openInputStream(filePath));
                String path = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "Title", null);
                try {
                    filePath = Uri.parse(path);
                    pathProfile = getPathFromUri(filePath);
                    file = new File(pathProfile);
                    Glide.with(getActivity())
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
     * Each request asks for a single permission under its own code, so the result callback knows
     * which step of the chain has just finished.
     */
    private void requestCameraPermission() {
        requestPermissions(
                new String[]{Manifest.permission.CAMERA},
                CAMERA_PERMISSION_REQUEST_CODE);
    }

    private void requestReadPermission() {
        requestPermissions(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                READ_PERMISSION_REQUEST_CODE);
    }

    private void requestWritePermission() {
        requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                WRITE_PERMISSION_REQUEST_CODE);
    }


    /**
     * The check runs against the activity, so these helpers need the fragment to be attached.
     */
    private boolean checkCameraPermission() {
        int cameraPermissionStatus = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA);
        return cameraPermissionStatus == PackageManager.PERMISSION_GRANTED;
    }
    private boolean checkWritePermission() {
        int writePermissionStatus = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writePermissionStatus == PackageManager.PERMISSION_GRANTED;
    }


    private boolean checkReadPermission() {
        int readPermissionStatus = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE);
        return readPermissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each granted result checks the other two permissions in a fixed order and requests the next
     * missing one. The dialog opens once the chain finds nothing left to request. A refusal ends
     * the chain, so it does not ask again and again; the next tap on the picture starts it anew.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Looking only at grantResults[0] is enough because each request carries exactly one
        // permission.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
        switch (requestCode) {
            // After a camera grant, read is asked next, then write, then the dialog opens. The
            // other two cases visit the remaining permissions in their own order.
            case CAMERA_PERMISSION_REQUEST_CODE:
                if (!checkReadPermission()) {
                    requestReadPermission();
                } else {
                    if (!checkWritePermission()) {
                        requestWritePermission();
                    } else {
                        openDialogForPicture();

                    }

                }
                break;
            case READ_PERMISSION_REQUEST_CODE:
                if (!checkCameraPermission()) {
                    requestCameraPermission();
                } else {
                    if (!checkWritePermission()) {
                        requestWritePermission();
                    } else {
                        openDialogForPicture();

                    }
                }
                break;
            case WRITE_PERMISSION_REQUEST_CODE:
                if (!checkReadPermission()) {
                    requestReadPermission();
                } else {
                    if (!checkCameraPermission()) {
                        requestCameraPermission();
                    } else {
                        openDialogForPicture();
                    }
                }
                break;
        }
    }

    /**
     * Static, so it holds no fragment reference. It only reads the list it was given, which the
     * fragment fills and then notifies.
     */
    public static class CountryAdapter extends BaseAdapter {
        LayoutInflater inflator;
        ArrayList<CountryModel> spinnerArrayList;

        public CountryAdapter(Context context, ArrayList<CountryModel> spinnerArrayList) {
            inflator = LayoutInflater.from(context);
            this.spinnerArrayList = spinnerArrayList;
        }

        @Override
        public int getCount() {
            // The count follows the shared list with the placeholder included, so a failed load
            // still shows one row.
            return spinnerArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // No item object is returned. The fragment reads selections by position from its own
            // lists.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //assigning the layout to view
            View itemView = inflator.inflate(R.layout.item_spinner, null);
            // A fresh row is inflated on every call and convertView is not reused. The text is the
            // country name at this position, --Select-- at zero.
            TextView spinnerTextView = itemView.findViewById(R.id.spinner_text_view);
            spinnerTextView.setText(spinnerArrayList.get(position).getCountry_name());
            return itemView;
        }
    }

    /**
     * Follows the same pattern as CountryAdapter over the state list and shows each state's name.
     */
    public static class StateLivingInAdapter extends BaseAdapter {
        LayoutInflater inflator;
        ArrayList<StateLivingInModel> spinnerArrayList;

        public StateLivingInAdapter(Context context, ArrayList<StateLivingInModel> spinnerArrayList) {
            inflator = LayoutInflater.from(context);
            this.spinnerArrayList = spinnerArrayList;
        }

        @Override
        public int getCount() {
            // Counts the placeholder too, so the state spinner shows one row before any country is
            // picked.
            return spinnerArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            //assigning the layout to view
            View itemView = inflator.inflate(R.layout.item_spinner, null);

            TextView spinnerTextView = itemView.findViewById(R.id.spinner_text_view);
            // Position zero shows the --Select-- placeholder added by getStates.
            spinnerTextView.setText(spinnerArrayList.get(position).getName());

            return itemView;
        }
    }


}
