/*
 * Loads the stored profile from SharedPrefsManager into the form, fills the country and state
 * spinners from the server, and reselects the stored country and state. It sends the edited
 * profile as a multipart update_user request. A picked gallery image is copied into the cache
 * directory, and that copy is uploaded as profile_image. After a successful update the returned
 * fields replace the stored ones and the screen closes. Password change is separate:
 * change_password sends the old and new passwords and clears both fields on success.
 */
package in.onwin.onwin.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import in.onwin.onwin.Fragment.SignUpFragment;
import in.onwin.onwin.Models.CountryModel;
import in.onwin.onwin.Models.StateLivingInModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.Utils.ValidationViews;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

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
 * Edits the stored profile (names, game name, date of birth, gender, country, state and picture)
 * and sends it with update_user; changes the password with change_password.
 */
public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code for the gallery pick; onActivityResult compares against it to recognise that
     * result.
     */
    public static int FROM_GALLERY = 1;
    ImageView civProfile;
    EditText edtFirstName, edtLastName, edtPubgName, edtDob, edtOldPassword, edtNewPassword;
    RadioButton rbMale, rbFemale;
    Spinner spCountry, spState;
    RelativeLayout relativeLayoutPb;
    SignUpFragment.CountryAdapter countryAdapter;
    SignUpFragment.StateLivingInAdapter stateLivingInAdapter;
    ArrayList<CountryModel> countryModelArrayList = new ArrayList<>();
    ArrayList<StateLivingInModel> stateLivingInModelArrayList = new ArrayList<>();
    /**
     * Holds the cached copy of the picked image. It stays null until a pick is copied, and while
     * it is null updateUser sends an empty image part.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ((TextView) findViewById(R.id.tv_title)).setText("Edit Profile");
        civProfile = findViewById(R.id.civ_profile);
        edtFirstName = findViewById(R.id.edt_first_name);
        edtLastName = findViewById(R.id.edt_last_name);
        edtPubgName = findViewById(R.id.edt_pubg_name);
        edtDob = findViewById(R.id.edt_dob);
        edtOldPassword = findViewById(R.id.edt_old_password);
        edtNewPassword = findViewById(R.id.edt_new_password);
        rbMale = findViewById(R.id.rb_male);
        rbFemale = findViewById(R.id.rb_female);
        spCountry = findViewById(R.id.sp_country);
        spState = findViewById(R.id.sp_state);
        relativeLayoutPb = findViewById(R.id.relative_layout_pb);
        // This activity is the one listener for all five views; onClick tells them apart by view
        // id.
        for (int id : new int[]{R.id.img_back, R.id.iv_change_pic, R.id.edt_dob, R.id.btn_update, R.id.btn_change_password}) {
            findViewById(id).setOnClickListener(this);
        }

        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
        edtFirstName.setText(prefs.getString("FIRSTNAME"));
        edtLastName.setText(prefs.getString("LASTNAME"));
        edtPubgName.setText(prefs.getString("pubgname"));
        edtDob.setText(prefs.getString("dob"));
        // Both comparisons ignore case and match only "Male" or "Female"; any other stored value
        // leaves both buttons unchecked.
        rbMale.setChecked("Male".equalsIgnoreCase(prefs.getString("gender")));
        rbFemale.setChecked("Female".equalsIgnoreCase(prefs.getString("gender")));
        Glide.with(this).load(prefs.getString("imageurl")).into(civProfile);

        // The adapters are set on the shared lists before getCountries runs, because its callback
        // notifies countryAdapter and then selects a row in that spinner.
        countryAdapter = new SignUpFragment.CountryAdapter(this, countryModelArrayList);
        spCountry.setAdapter(countryAdapter);
        stateLivingInAdapter = new SignUpFragment.StateLivingInAdapter(this, stateLivingInModelArrayList);
        spState.setAdapter(stateLivingInAdapter);
        // Selecting a position loads that country's states, whether the user chose it or
        // getCountries restored the stored country. The placeholder at 0 loads nothing.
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
        getCountries();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.iv_change_pic:
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, FROM_GALLERY);
                break;
            case R.id.edt_dob:
                // The dialog opens 18 years before today. Because the dialog's month is
                // zero-based, a pick of 7 March 2000 arrives as month 2 and is written
                // "2000-03-07". Locale.US keeps the digits ASCII.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        edtDob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btn_update:
                // Only the names, country and state are required. Game name, date of birth and
                // gender are sent as they are.
                if (!ValidationViews.EditTextNullValidate(edtFirstName)) {
                    UtilsMethod.ShowToast("Please enter your first name", this);
                } else if (!ValidationViews.EditTextNullValidate(edtLastName)) {
                    UtilsMethod.ShowToast("Please enter your last name", this);
                } else if (spCountry.getSelectedItemPosition() <= 0) {
                    UtilsMethod.ShowToast("Please select a country", this);
                } else if (spState.getSelectedItemPosition() <= 0) {
                    UtilsMethod.ShowToast("Please select a state", this);
                } else {
                    updateUser();
                }
                break;
            case R.id.btn_change_password:
                // Only the new password is checked here: it needs at least 4 characters, counted
                // before trimming. The old password is sent exactly as typed.
                if (edtNewPassword.getText().toString().length() < 4) {
                    UtilsMethod.ShowToast("Please enter valid password", this);
                } else {
                    changePassword();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == FROM_GALLERY && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The picked image is copied to a file of the app's, which the update uploads.
            File picked = new File(getCacheDir(), "profile_image.jpg");
            // try-with-resources closes both streams even when the copy fails part way. The fixed
            // file name means each pick overwrites the previous copy.
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(picked)) {
                byte[] buffer = new byte[8192];
                // The data is copied in 8 KB chunks until read returns no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // file is set only after the whole copy succeeds, so a failed copy keeps the
                // earlier value.
                file = picked;
                // The preview loads from the picked URI itself, not from the cached copy.
                Glide.with(this).load(uri).into(civProfile);
            } catch (IOException e) {
                e.printStackTrace();
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), this);
            }
        }
    }

    /**
     * Every text field goes as a text/plain part through text(). Country and state are sent by
     * name from the selected list indexes; those indexes are valid because btn_update reaches here
     * only with both positions above 0.
     */
    public void updateUser() {
        UtilsMethod.tuchOff(relativeLayoutPb);
        MultipartBody.Part profileImage;
        // With no picked image, a profile_image part with an empty file name and empty body is
        // still sent, so the request always contains that part.
        if (file == null) {
            profileImage = MultipartBody.Part.createFormData("profile_image", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));
        } else {
            profileImage = MultipartBody.Part.createFormData("profile_image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        }
        ApiClient.getInterface().update_user(profileImage,
                text(SharedPrefsManager.getInstance().getString("userId")),
                text(edtFirstName.getText().toString().trim()),
                text(edtLastName.getText().toString().trim()),
                text(edtPubgName.getText().toString().trim()),
                text(edtDob.getText().toString().trim()),
                text(rbFemale.isChecked() ? "Female" : "Male"),
                text(countryModelArrayList.get(spCountry.getSelectedItemPosition()).getCountry_name()),
                text(stateLivingInModelArrayList.get(spState.getSelectedItemPosition()).getName())).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    UtilsMethod.ShowToast(jsonObject.getString("message"), EditProfileActivity.this);
                    // On success the server's values, not the form's, are saved, so the stored
                    // profile matches what the server kept. onCreate reads these same keys on the
                    // next visit.
                    if (jsonObject.getBoolean("response")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        SharedPrefsManager prefs = SharedPrefsManager.getInstance();
                        prefs.setString("FIRSTNAME", data.getString("first_name"));
                        prefs.setString("LASTNAME", data.getString("last_name"));
                        prefs.setString("pubgname", data.getString("pubg_name"));
                        prefs.setString("dob", data.getString("dob"));
                        prefs.setString("gender", data.getString("gender"));
                        prefs.setString("COUNTRY", data.getString("country"));
                        prefs.setString("STATE", data.getString("state"));
                        prefs.setString("imageurl", data.getString("img_url"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), EditProfileActivity.this);
            }
        });
    }

    /**
     * Locks with tuchOff like updateUser; both callbacks unlock with tuchOn.
     */
    public void changePassword() {
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().change_password(SharedPrefsManager.getInstance().getString("userId"), edtOldPassword.getText().toString(), edtNewPassword.getText().toString().trim()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    UtilsMethod.ShowToast(jsonObject.getString("message"), EditProfileActivity.this);
                    // The password fields are cleared only on success, so a rejected attempt can
                    // be corrected without retyping everything.
                    if (jsonObject.getBoolean("response")) {
                        edtOldPassword.setText("");
                        edtNewPassword.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), EditProfileActivity.this);
            }
        });
    }

    /**
     * Wraps a string as a text/plain request body so that each multipart field arrives as a plain
     * value.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Same loading as in AddressActivity: the list is reset to just the placeholder, then filled
     * from "data" when the status is "success". It then restores the stored country.
     */
    public void getCountries() {
        countryModelArrayList.clear();
        countryModelArrayList.add(new CountryModel("", "--Select--", "", "", ""));
        ApiClient.getInterface().countries().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            countryModelArrayList.add(new CountryModel(data.getString("id"), data.getString("name"), data.getString("sortname"), data.getString("phonecode"), data.getString("status")));
                        }
                        // The loop starts at 1 to skip the placeholder and has no break, so if
                        // several names matched, the last match would stay selected. Setting the
                        // selection fires the listener, which calls getStates.
                        countryAdapter.notifyDataSetChanged();
                        // The stored country is selected, which loads its states.
                        for (int i = 1; i < countryModelArrayList.size(); i++) {
                            if (countryModelArrayList.get(i).getCountry_name().equals(SharedPrefsManager.getInstance().getString("COUNTRY"))) {
                                spCountry.setSelection(i);
                            }
                        }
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

    public void getStates(String country_id) {
        stateLivingInModelArrayList.clear();
        stateLivingInModelArrayList.add(new StateLivingInModel("", "--Select--", ""));
        // Notifying straight after clearing leaves only the placeholder in the spinner while the
        // new states load.
        stateLivingInAdapter.notifyDataSetChanged();
        ApiClient.getInterface().states(country_id).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getString("status").equals("success")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject data = jsonArray.getJSONObject(i);
                            stateLivingInModelArrayList.add(new StateLivingInModel(data.getString("id"), data.getString("name"), data.getString("country_id")));
                        }
                        stateLivingInAdapter.notifyDataSetChanged();
                        // Restores the stored "STATE" by name, the same way the stored country is
                        // restored. updateUser saves that key from the server's response.
                        for (int i = 1; i < stateLivingInModelArrayList.size(); i++) {
                            if (stateLivingInModelArrayList.get(i).getName().equals(SharedPrefsManager.getInstance().getString("STATE"))) {
                                spState.setSelection(i);
                            }
                        }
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
}
