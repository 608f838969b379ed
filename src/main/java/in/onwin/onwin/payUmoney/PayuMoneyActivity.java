/*
 * Takes a coin pack's price and coin count from the starting intent, builds PayUmoney payment
 * params with a SHA-512 hash over those same values, and starts the PayUmoney flow as soon as the
 * activity is created. The flow's answer comes back to onActivityResult. A successful answer has
 * its payment id and txnid parsed out and sent with the pack to add_balance. Any other answer
 * shows "Transaction Failed" and finishes. The user's name, email, phone and id come from
 * SharedPrefsManager, and amount, coin and txnId are set once in onCreate and reused by both the
 * hash and the credit.
 */
package in.onwin.onwin.payUmoney;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.JsonElement;
import com.payumoney.core.PayUmoneySdkInitializer;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;

import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Pays for a coin pack (extras "amount" and "coin") through the PayUmoney flow and credits a
 * successful payment with add_balance.
 */
public class PayuMoneyActivity extends AppCompatActivity {

    /**
     * The key and salt both go into the merchant hash, and the key also goes to setKey, so the two
     * uses have to agree or PayUmoney rejects the hash.
     */
    String merchantKey = "YOUR_PAYU_MERCHANT_KEY";
    String merchantId = "YOUR_PAYU_MERCHANT_ID";
    String salt = "YOUR_PAYU_SALT";
    /**
     * Given to PayUmoney as the success and failure URLs of the payment.
     */
    String surl = "https://www.payumoney.com/mobileapp/payumoney/success.php";
    String furl = "https://www.payumoney.com/mobileapp/payumoney/failure.php";
    /**
     * amount and coin stay as the intent's strings, so the same text goes into the params, the
     * hash and add_balance.
     */
    String amount, coin, txnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // launchPayUMoneyFlow calls getInstance, whose static instance stays null until initialize
        // has run, so this must come first.
        SharedPrefsManager.initialize(this);
        amount = getIntent().getStringExtra("amount");
        coin = getIntent().getStringExtra("coin");
        // The current time in milliseconds as text; for example, 1700000000000 becomes the txnid
        // "1700000000000".
        txnId = "" + System.currentTimeMillis();
        launchPayUMoneyFlow();
    }

    private void launchPayUMoneyFlow() {
        // The same productName string goes to setProductName and into the hash; building it twice
        // could let the two drift apart.
        String productName = coin + " coins";
        String firstName = SharedPrefsManager.getInstance().getString("FIRSTNAME");
        String email = SharedPrefsManager.getInstance().getString("useremail");
        PayUmoneySdkInitializer.PaymentParam paymentParam = new PayUmoneySdkInitializer.PaymentParam.Builder()
                .setAmount(amount)
                .setTxnId(txnId)
                .setPhone(SharedPrefsManager.getInstance().getString("usermobile"))
                .setProductName(productName)
                .setFirstName(firstName)
                .setEmail(email)
                .setsUrl(surl)
                .setfUrl(furl)
                .setIsDebug(false)
                .setKey(merchantKey)
                .setMerchantId(merchantId)
                .build();
        // key|txnid|amount|productinfo|firstname|email|udf1..udf10|salt, as PayUmoney checks it
        paymentParam.setMerchantHash(sha512(merchantKey + "|" + txnId + "|" + amount + "|" + productName + "|"
                + firstName + "|" + email + "|||||||||||" + salt));
        // The result comes back through onActivityResult with
        // PayUmoneyFlowManager.REQUEST_CODE_PAYMENT as its request code.
        PayUmoneyFlowManager.startPayUMoneyFlow(paymentParam, this, R.style.AppTheme, false);
    }

    /**
     * Hex of the digest, two lowercase digits per byte, so the 64-byte SHA-512 gives 128
     * characters; "%02x" prints a byte of -1 as "ff" and 10 as "0a".
     */
    private static String sha512(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Every Java platform has to provide SHA-512, so this is not expected; wrapping it as
            // unchecked spares the caller a throws clause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of any other request are ignored, so they never show the failure toast.
        if (requestCode != PayUmoneyFlowManager.REQUEST_CODE_PAYMENT) {
            return;
        }
        // The response is read only for RESULT_OK with data; any other result leaves it null and
        // takes the failure path below.
        TransactionResponse transactionResponse = resultCode == RESULT_OK && data != null
                ? data.getParcelableExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE) : null;
        // A credit needs a response, its PayU JSON and a SUCCESSFUL status; that JSON carries a
        // "result" object holding paymentId and txnid.
        if (transactionResponse != null && transactionResponse.getPayuResponse() != null
                && transactionResponse.getTransactionStatus().equals(TransactionResponse.TransactionStatus.SUCCESSFUL)) {
            try {
                JSONObject result = new JSONObject(transactionResponse.getPayuResponse()).getJSONObject("result");
                // Returning skips the failure toast; the activity then stays open until
                // add_balance answers.
                saveTransaction(result.getString("paymentId"), result.getString("txnid"));
                return;
            } catch (JSONException e) {
                // Malformed JSON falls through to the failure toast and finish.
                Log.e("PayUmoney", "bad response", e);
            }
        }
        UtilsMethod.ShowToast("Transaction Failed", this);
        finish();
    }

    /**
     * The orderId parameter receives PayUmoney's txnid, and the method name "PayUmoney" is sent
     * along with the pack's coin and amount.
     */
    private void saveTransaction(String paymentId, String orderId) {
        ApiClient.getInterface().add_balance(SharedPrefsManager.getInstance().getString("userId"),
                paymentId,
                coin,
                amount,
                "Success",
                orderId,
                "PayUmoney",
                "")
                .enqueue(new retrofit2.Callback<JsonElement>() {
                    @Override
                    public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
                        try {
                            // Concatenating with "" turns the JsonElement into its JSON text; a
                            // null body becomes "null", which is not an object, so the parse
                            // throws and is caught.
                            JSONObject jsonObject = new JSONObject(response.body() + "");
                            // Only a true "response" shows the toast and leaves; a missing key
                            // throws JSONException and is caught below.
                            if (jsonObject.getBoolean("response")) {
                                UtilsMethod.ShowToast("Balance added to wallet", PayuMoneyActivity.this);
                                onBackPressed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {

                    }
                });
    }
}
