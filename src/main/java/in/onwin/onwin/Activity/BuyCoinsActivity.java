/*
 * Shows a two-column grid of coin packs to buy and receives the payment result when the payment
 * screen returns. onCreate binds the views and stores this instance in Constants.buyCoinsActivity.
 * It then starts three requests that run at the same time. The gateway-flag and credentials
 * requests only copy server values into static Constants fields. The pack request is getData or
 * getForeginData, chosen by the stored COUNTRY; it appends rows to buyCoinsModelArrayList and then
 * calls adapter.notifyDataSetChanged. Both pack loaders parse the string form of the response body
 * with org.json and pair UtilsMethod.tuchOff with tuchOn in each callback.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.payumoney.sdkui.ui.utils.ResultModel;

import in.onwin.onwin.Adapters.BuyCoinsRVAdapter;
import in.onwin.onwin.Models.BuyCoinsModel;
import in.onwin.onwin.Models.PaymentModeFlag;
import in.onwin.onwin.Models.PaytmCredentials;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient2nd;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyCoinsActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_buy_coins)
    RecyclerView rvBuyCoins;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.rl_no_records_found)
    RelativeLayout rlNoRecordsFound;
    /**
     * Nothing in this class clears the list, so it only grows within one activity instance;
     * onCreate fills it once through one of the two loaders.
     */
    ArrayList<BuyCoinsModel> buyCoinsModelArrayList = new ArrayList<>();
    BuyCoinsRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coins);
        ButterKnife.bind(this);
        SharedPrefsManager.initialize(BuyCoinsActivity.this);
        // Stores this instance in a static field so code outside the activity can reach it.
        Constants.buyCoinsActivity = this;
        tvTitle.setText("Buy Coins");
        // Two columns per row; each cell is one BuyCoinsModel drawn by BuyCoinsRVAdapter.
        rvBuyCoins.setLayoutManager(new GridLayoutManager(BuyCoinsActivity.this, 2));
        adapter = new BuyCoinsRVAdapter(buyCoinsModelArrayList, BuyCoinsActivity.this);
        rvBuyCoins.setAdapter(adapter);

        // These two requests only fill static Constants fields and never touch the grid. They run
        // asynchronously, so they may finish before or after the pack list.
        getPaymentGatwayFlag();
        getPaytmCredentials();


        // COUNTRY is one of the values that getUserData in BuyDiamondsActivity stores. Any value
        // equal to "india" ignoring case, such as "India", loads rupee-priced packs; every other
        // value loads dollar-priced packs.
        if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india")) {
            getData();
        } else {
            getForeginData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MainActivity", "request code " + requestCode + " resultcode " + resultCode);

        // Only a PayUmoneyFlowManager payment request that returned RESULT_OK with a data intent
        // is handled. Any other result leaves nothing but the log line above.
        if (requestCode == PayUmoneyFlowManager.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            TransactionResponse transactionResponse = data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE);
            ResultModel resultModel = data.getParcelableExtra("result");
            // A transaction response carrying a gateway payload takes precedence. Otherwise the
            // error inside the "result" ResultModel is logged. If neither is present, a fallback
            // message is logged.
            if (transactionResponse != null && transactionResponse.getPayuResponse() != null) {
                // Only the SUCCESSFUL status gives visible feedback, a toast; any other status
                // shows nothing here.
                if (transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
                    //Success Transaction
                    Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
                }

                transactionResponse.getPayuResponse();
                transactionResponse.getTransactionDetails();

            } else if (resultModel != null && resultModel.getError() != null) {
                Log.d("", "Error response : " + resultModel.getError().getTransactionResponse());
            } else {
                Log.d("", "Both objects are null!");
            }
        }
    }

    /**
     * Loads the non-India coin packs and labels each with "$". The parsing is the same as in
     * getData except for the endpoint and the currency symbol.
     */
    private void getForeginData() {
        UtilsMethod.tuchOff(relativeLayoutPb);
        // The overlay is switched off before the call and switched back on in onResponse and
        // onFailure.
        ApiClient.getInterface().purchase_coins_ccAvenue().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("response", String.valueOf(response.body()));
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    // String.valueOf turns a null body into the text "null", which JSONObject
                    // rejects with a JSONException. A body-less response therefore ends in the
                    // catch below, updating neither the grid nor the no-records view.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // When "response" is false the data array is not read, but the empty check
                    // below still runs and can show the no-records view.
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each pack is built from purchase_coins_id, play_coins and rupees,
                            // then an empty fourth argument and the currency symbol. The price key
                            // is "rupees" even for this dollar list. A missing key throws and ends
                            // the loop.
                            BuyCoinsModel buyCoinsModel = new BuyCoinsModel(jsonObject1.getString("purchase_coins_id"), jsonObject1.getString("play_coins"), jsonObject1.getString("rupees"), "", "$");
                            buyCoinsModelArrayList.add(buyCoinsModel);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // The check uses the adapter's count rather than the JSON array, so the
                    // no-records view appears only when the grid has nothing to show. This is the
                    // only place it is made visible, and it is never hidden again.
                    if (adapter.getItemCount() == 0) {
                        rlNoRecordsFound.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {
                // On a network failure, tuchOn and a generic toast run. The grid stays empty, and
                // the no-records view is not shown.
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), BuyCoinsActivity.this);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Same flow as getForeginData, but the request is purchase_coins and each pack is labelled
     * "₹".
     */
    public void getData() {
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().purchase_coins().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("response", String.valueOf(response.body()));
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            BuyCoinsModel buyCoinsModel = new BuyCoinsModel(jsonObject1.getString("purchase_coins_id"), jsonObject1.getString("play_coins"), jsonObject1.getString("rupees"), "", "₹");
                            buyCoinsModelArrayList.add(buyCoinsModel);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    if (adapter.getItemCount() == 0) {
                        rlNoRecordsFound.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), BuyCoinsActivity.this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs SharedPrefsManager.initialize again with this activity as context on every resume,
        // just as onCreate does before it reads COUNTRY.
        SharedPrefsManager.initialize(BuyCoinsActivity.this);
    }

    //api call for getting payment gateway flag with values
    private void getPaymentGatwayFlag() {
        ApiClient2nd.getInterface().getPaymentFlag().enqueue(new Callback<PaymentModeFlag>() {
            @Override
            public void onResponse(@NotNull Call<PaymentModeFlag> call, @NotNull Response<PaymentModeFlag> response) {
                if (response.isSuccessful()) {
                    Log.d("responseGateWay", new Gson().toJson(response.body()));

                    // Gateway entries are read by fixed position. Index 3 feeds the RAZORPAY
                    // constants, index 2 the PAYUMONEY constants, and indices 0 and 1 are the two
                    // candidates for PAYTM. The list must hold at least four entries, or get
                    // throws inside this callback.
                    List<PaymentModeFlag.Data> dataList = response.body().getData();
                    Constants.RAZORPAY_NATIONAL = dataList.get(3).getNational();
                    Constants.PAYUMONEY_NATIONAL = dataList.get(2).getNational();
                    // If entry 0 has status flag "1", it supplies PAYTM and PAYTM_NATIONAL. For
                    // any other flag, entry 1's values are used, whatever entry 1's own flag is.
                    // Example: flags "0" and "1" give PAYTM = "1", taken from entry 1.
                    if (dataList.get(0).getStatusFlag().equals("1")) {
                        Constants.PAYTM = dataList.get(0).getStatusFlag();
                        Constants.PAYTM_NATIONAL = dataList.get(0).getNational();
                    } else {
                        Constants.PAYTM = dataList.get(1).getStatusFlag();
                        Constants.PAYTM_NATIONAL = dataList.get(1).getNational();
                    }
                    Constants.RAZORPAY = dataList.get(3).getStatusFlag();
                    Constants.PAYUMONEY = dataList.get(2).getStatusFlag();
                    Log.d("kdsjfk", "paytm1-->" + dataList.get(0).getNational() + "  paytm2--->" + dataList.get(1).getNational()
                            + "   payU-->" + Constants.PAYUMONEY_NATIONAL + "   razor--->" + Constants.RAZORPAY_NATIONAL);
                    Log.d("kdsjfk", "paytm-->" + Constants.PAYTM_NATIONAL);

                }

            }

            @Override
            public void onFailure(@NotNull Call<PaymentModeFlag> call, @NotNull Throwable t) {
                // A failure leaves every Constants gateway field at its previous value and only
                // shows a toast.
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), BuyCoinsActivity.this);
            }
        });
    }

    //api call for getting paytm credentials
    private void getPaytmCredentials() {
        ApiClient2nd.getInterface().getPaytmCredentialsCall().enqueue(new Callback<PaytmCredentials>() {
            @Override
            public void onResponse(@NotNull Call<PaytmCredentials> call, @NotNull Response<PaytmCredentials> response) {
                if (response.isSuccessful()) {

                    PaytmCredentials credentialsModel = response.body();
                    Log.d("responsePaytm", new Gson().toJson(response.body()));
                    // The four credential values are copied into static Constants fields for use
                    // elsewhere. A non-successful HTTP status leaves them unchanged and shows
                    // nothing.
                    PaytmCredentials.Data data = credentialsModel.getData();
                    Constants.PAYTM_MID = data.getMID();
                    Constants.PAYTM_CHANNEL_ID = data.getCHANNEL_ID();
                    Constants.PAYTM_INDUSTRY_TYPE_ID = data.getINDUSTRY_TYPE_ID();
                    Constants.PAYTM_WEBSITE = data.getWEBSITE();


                }

            }

            @Override
            public void onFailure(@NotNull Call<PaytmCredentials> call, @NotNull Throwable t) {
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), BuyCoinsActivity.this);
            }
        });

    }
}
