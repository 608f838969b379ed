/*
 * Runs a Paytm payment for a coin purchase. onCreate reads the order id, customer id, amount and
 * coin count from intent extras and starts sendUserDetailTOServerdd. That task posts the order
 * parameters to the app's server to get a checksum, then starts the Paytm transaction on the main
 * thread with the same parameters plus that checksum. Paytm reports back through the
 * PaytmPaymentTransactionCallback methods, and a TXN_SUCCESS response is recorded through
 * saveTransaction. The String fields are set in onCreate and read by both the task and
 * saveTransaction, so the checksum request and the payment use the same values.
 */
package in.onwin.onwin.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.JsonElement;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.JSONParser;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class checksum extends AppCompatActivity implements PaytmPaymentTransactionCallback {
    /**
     * Filled once in onCreate and shared by the checksum task and saveTransaction.
     */
    String custid = "", orderId = "", mid = "", txn_amount = "", coins = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent args = getIntent();
        // getExtras() is called without a check, so starting this activity without extras throws
        // here.
        orderId = args.getExtras().getString("orderid");
        custid = args.getExtras().getString("custid");
        txn_amount = args.getExtras().getString("amount");
        coins = args.getExtras().getString("coins");
        mid = Constants.PAYTM_MID;

        // The thread pool executor lets the task run alongside other AsyncTasks instead of waiting
        // in the default serial queue.
        new sendUserDetailTOServerdd().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onTransactionResponse(Bundle bundle) {
        Log.e("checksum ", " respon true " + bundle.toString());
        Log.e("checksum ", " respon true " + bundle);
        String status, orderId, txamount, txId, checksum;
        status = bundle.getString("STATUS");
        orderId = bundle.getString("ORDERID");
        txamount = bundle.getString("TXNAMOUNT");
        txId = bundle.getString("TXNID");
        checksum = bundle.getString("CHECKSUMHASH");
        // Only TXN_SUCCESS saves; any other status shows "Order Failed" and leaves. A missing
        // STATUS key would throw here.
        if (status.equalsIgnoreCase("TXN_SUCCESS")) {
            // The amount and transaction id come from Paytm's response, but the coin count comes
            // from the intent.
            saveTransaction(status, orderId, txamount, txId, coins, checksum);
        } else {
            UtilsMethod.ShowToast("Order Failed", this);
            onBackPressed();
        }
    }

    @Override
    public void networkNotAvailable() {

    }

    @Override
    public void clientAuthenticationFailed(String s) {

    }

    @Override
    public void someUIErrorOccurred(String s) {

    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {

    }

    @Override
    public void onBackPressedCancelTransaction() {
        // Cancelling from Paytm's screen closes this activity without saving anything.
        onBackPressed();
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {

    }


    public class sendUserDetailTOServerdd extends AsyncTask<ArrayList<String>, Void, String> {

        private ProgressDialog dialog = new ProgressDialog(checksum.this);
        /**
         * Two checksum endpoints: url_Enterprise when the industry type is "Retail" (any case),
         * url otherwise.
         */
        String url = ApiClient.BASE_URL_SECOND + "/paytm/paytm_uc/generateChecksum.php";
        String url_Enterprise = ApiClient.BASE_URL_SECOND + "/paytm/paytm_gamia/generateChecksum.php";
        /**
         * This callback URL goes into both the checksum request and the Paytm order map, so the
         * two parameter sets stay identical.
         */
        String varifyurl = "https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";
        String CHECKSUMHASH = "";

        @Override
        protected void onPreExecute() {
            this.dialog.setMessage("Please wait");
            this.dialog.show();
        }

        protected String doInBackground(ArrayList<String>... alldata) {
            JSONParser jsonParser = new JSONParser(checksum.this);
            // The same keys and values as paramMap in onPostExecute, except CHECKSUMHASH, which
            // this request returns.
            String param =
                    "MID=" + mid +
                            "&ORDER_ID=" + orderId +
                            "&CUST_ID=" + custid +
                            "&CHANNEL_ID=" + Constants.PAYTM_CHANNEL_ID +
                            "&TXN_AMOUNT=" + txn_amount +
                            "&WEBSITE=" + Constants.PAYTM_WEBSITE +
                            "&CALLBACK_URL=" + varifyurl +
                            "&INDUSTRY_TYPE_ID=" + Constants.PAYTM_INDUSTRY_TYPE_ID;
            Log.d("params", param);
            // JSONParser sends the form string as a POST and returns the parsed reply, which is
            // checked for null below.
            JSONObject jsonObject = jsonParser.makeHttpRequest(Constants.PAYTM_INDUSTRY_TYPE_ID.equalsIgnoreCase("Retail") ? url_Enterprise : url, "POST", param);

            if (jsonObject != null) {
                try {
                    // A null reply, a missing key or a parse error leaves CHECKSUMHASH empty, and
                    // the transaction is still started with that empty value.
                    CHECKSUMHASH = jsonObject.has("CHECKSUMHASH") ? jsonObject.getString("CHECKSUMHASH") : "";
                    Log.e("CheckSum result >>", CHECKSUMHASH);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return CHECKSUMHASH;
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e(" setup acc ", "  signup result  " + result);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }

            // Uses the production environment, with the MID and website taken from Constants.
            PaytmPGService Service = PaytmPGService.getProductionService();
            HashMap<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("MID", mid);
            paramMap.put("ORDER_ID", orderId);
            paramMap.put("CUST_ID", custid);
            paramMap.put("CHANNEL_ID", Constants.PAYTM_CHANNEL_ID);
            paramMap.put("TXN_AMOUNT", txn_amount);
            paramMap.put("WEBSITE", Constants.PAYTM_WEBSITE);
            paramMap.put("CALLBACK_URL", varifyurl);
            // The checksum returned by the server is the only value here that did not come from
            // onCreate or Constants.
            paramMap.put("CHECKSUMHASH", result);
            paramMap.put("INDUSTRY_TYPE_ID", Constants.PAYTM_INDUSTRY_TYPE_ID);
            PaytmOrder Order = new PaytmOrder(paramMap);
            Service.initialize(Order, null);
            // This activity is both the context and the callback, so Paytm's result comes back to
            // onTransactionResponse.
            Service.startPaymentTransaction(checksum.this, true, true, checksum.this);

        }
    }

    private void saveTransaction(String status, String orderId, String amount, String txnId, String coins, String checkSum) {
        // The gateway label follows the same Retail test as the endpoint choice, so the saved
        // record names the endpoint that signed the order.
        String gateway = Constants.PAYTM_INDUSTRY_TYPE_ID.equalsIgnoreCase("Retail") ? "Paytm E" : "Paytm";
        // Unlike the Razorpay flow, the amount is passed on exactly as Paytm returned it, with no
        // unit conversion.
        ApiClient.getInterface().add_balance(SharedPrefsManager.getInstance().getString("userId"),
                txnId,
                coins,
                amount,
                status,
                orderId,
                gateway,
                checkSum)
                .enqueue(new retrofit2.Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {
                            // A null body becomes the text "null", fails parsing and is only
                            // logged.
                            JSONObject jsonObject = new JSONObject(response.body() + "");
                            boolean success = jsonObject.getBoolean("response");
                            if (success) {
                                UtilsMethod.ShowToast("Balance added to wallet", checksum.this);
                                // The screen closes only on response true; other replies and
                                // network failures leave it open with no message.
                                onBackPressed();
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
