/*
 * Collects a delivery address for the product in Constants.productModel and sends it, with the
 * stored user id, to redeem_product. onCreate prefills name, mobile and email from
 * SharedPrefsManager, starts the country download and attaches both spinners to lists that the
 * network callbacks fill in place. Choosing a real country calls getStates, which rebuilds the
 * state list for that country. Submitting runs a chain of checks that stops at the first failing
 * field, and the screen closes only when the server answers with response true.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import in.onwin.onwin.Fragment.SignUpFragment;
import in.onwin.onwin.Models.CountryModel;
import in.onwin.onwin.Models.ProductModel;
import in.onwin.onwin.Models.StateLivingInModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.Utils.ValidationViews;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Delivery address for a physical product (Constants.productModel): the address goes with the
 * redeem_product request, and the screen closes once the order is placed.
 */
public class AddressActivity extends AppCompatActivity {

    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.sp_country)
    Spinner spCountry;
    @BindView(R.id.sp_state)
    Spinner spState;
    @BindView(R.id.edt_city)
    EditText edtCity;
    @BindView(R.id.edt_address_1)
    EditText edtAddress1;
    @BindView(R.id.edt_address_2)
    EditText edtAddress2;
    @BindView(R.id.edt_zipcode)
    EditText edtZipcode;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;

    /**
     * Read once in onCreate from the static Constants.productModel, whose title is shown at once,
     * so that static must be set before this activity starts.
     */
    ProductModel productModel;
    /**
     * Index 0 always holds the "--Select--" placeholder that getCountries adds, so a spinner
     * position is also a list index and position 0 means no country is chosen.
     */
    ArrayList<CountryModel> countryModelArrayList = new ArrayList<>();
    /**
     * Same layout as the country list: the placeholder sits at index 0 and the states of the
     * chosen country follow it.
     */
    ArrayList<StateLivingInModel> stateLivingInModelArrayList = new ArrayList<>();
    SignUpFragment.CountryAdapter countryAdapter;
    SignUpFragment.StateLivingInAdapter stateLivingInAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        productModel = Constants.productModel;
        tvProductTitle.setText(productModel.getTitle());
        // The name field joins the stored first and last names with one space, so "Ana" and "Li"
        // give "Ana Li".
        edtName.setText(SharedPrefsManager.getInstance().getString("FIRSTNAME") + " " + SharedPrefsManager.getInstance().getString("LASTNAME"));
        edtMobile.setText(SharedPrefsManager.getInstance().getString("usermobile"));
        edtEmail.setText(SharedPrefsManager.getInstance().getString("useremail"));

        // This is called before the adapters below exist. Its callback runs later on the main
        // thread, and by then countryAdapter is assigned for notifyDataSetChanged.
        getCountries();
        // The adapter is given the same list object that getCountries fills, so new entries appear
        // after notifyDataSetChanged without a new adapter.
        countryAdapter = new SignUpFragment.CountryAdapter(this, countryModelArrayList);
        spCountry.setAdapter(countryAdapter);
        stateLivingInAdapter = new SignUpFragment.StateLivingInAdapter(this, stateLivingInModelArrayList);
        spState.setAdapter(stateLivingInAdapter);
        spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and loads no states; any other position passes
                // that country's id to getStates.
                if (position > 0) {
                    getStates(countryModelArrayList.get(position).getId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_submit:
                // Each check runs only if all earlier ones passed, and only the first failure
                // shows a toast. The mobile check is by length alone: 8 or more characters pass.
                // The spinner checks use <= 0, which rejects both the placeholder and -1, the
                // value returned when nothing is selected. redeemProduct runs only when every
                // check passes.
                if (!ValidationViews.EditTextNullValidate(edtName)) {
                    UtilsMethod.ShowToast("Please enter your full name", this);
                } else if (edtMobile.getText().toString().length() < 8) {
                    UtilsMethod.ShowToast("Please enter mobile number", this);
                } else if (!ValidationViews.EditTextEmailPatternValidate(edtEmail)) {
                    UtilsMethod.ShowToast("Please enter valid email", this);
                } else if (spCountry.getSelectedItemPosition() <= 0) {
                    UtilsMethod.ShowToast("Please select a country", this);
                } else if (spState.getSelectedItemPosition() <= 0) {
                    UtilsMethod.ShowToast("Please select a state", this);
                } else if (!ValidationViews.EditTextNullValidate(edtCity)) {
                    UtilsMethod.ShowToast("Please enter your city", this);
                } else if (!ValidationViews.EditTextNullValidate(edtAddress1)) {
                    UtilsMethod.ShowToast("Please enter your address", this);
                } else if (!ValidationViews.EditTextNullValidate(edtZipcode)) {
                    UtilsMethod.ShowToast("Please enter zip code", this);
                } else {
                    redeemProduct();
                }
                break;
        }
    }

    /**
     * Uses the selected spinner positions as indexes into the two lists and sends the country and
     * state names, not their ids. The last three arguments go as empty strings. tuchOff is called
     * before the request, and each callback calls tuchOn.
     */
    private void redeemProduct() {
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().redeem_product(SharedPrefsManager.getInstance().getString("userId"), productModel.getProduct_id(),
                edtEmail.getText().toString(), edtMobile.getText().toString(), edtName.getText().toString(),
                countryModelArrayList.get(spCountry.getSelectedItemPosition()).getCountry_name(),
                stateLivingInModelArrayList.get(spState.getSelectedItemPosition()).getName(),
                edtCity.getText().toString(), edtAddress1.getText().toString(), edtAddress2.getText().toString(),
                edtZipcode.getText().toString(), "", "", "").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    // A null body turns into the text "null" through String.valueOf. The
                    // JSONObject constructor rejects that text with a JSONException, which the
                    // catch below handles.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // The server's message is shown whatever the outcome, but only response true
                    // closes the screen.
                    UtilsMethod.ShowToast(jsonObject.getString("message"), AddressActivity.this);
                    if (jsonObject.getBoolean("response")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure the screen stays open with the form unchanged, so the user
                // can submit again.
                UtilsMethod.tuchOn(relativeLayoutPb);
            }
        });
    }

    /**
     * The list is reset to just the placeholder before the request, so repeated calls never
     * duplicate countries. Each "data" entry adds its id, name, sortname, phonecode and status. A
     * status other than "success" leaves only the placeholder.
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
                            countryModelArrayList.add(new CountryModel(data.getString("id"), data.getString("name"),
                                    data.getString("sortname"), data.getString("phonecode"), data.getString("status")));
                        }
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

    public void getStates(String country_id) {
        // Clearing first keeps states of an earlier country out of the new list. The adapter is
        // notified only after the response's states have been added.
        stateLivingInModelArrayList.clear();
        stateLivingInModelArrayList.add(new StateLivingInModel("", "--Select--", ""));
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
