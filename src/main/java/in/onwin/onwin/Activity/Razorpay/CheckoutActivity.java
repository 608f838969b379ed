/*
 * Buys coins through the Razorpay SDK. onCreate reads the amount and coin count from the intent
 * extras, converts the amount to paise and passes it to startPayment. startPayment creates an
 * order on a background thread, then opens the checkout on the main thread with that order's id
 * and amount. The checkout answers through onPaymentSuccess or onPaymentError; on success the
 * payment is fetched again, and only a captured payment is recorded through saveTransaction.
 * razorpayClient is created by startPayment's task and reused by onPaymentSuccess, so the order
 * step must have run before a success callback is handled.
 */
package in.onwin.onwin.Activity.Razorpay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Models.UserDatum;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.Utils.razorpay.Order;
import in.onwin.onwin.Utils.razorpay.Payment;
import in.onwin.onwin.Utils.razorpay.RazorpayClient;
import in.onwin.onwin.Utils.razorpay.RazorpayException;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CheckoutActivity extends AppCompatActivity implements  PaymentResultWithDataListener {

  /**
   * Credentials handed to RazorpayClient for both order creation and the later payment fetch.
   */
  String keyId = "YOUR_RAZORPAY_KEY_ID";
  String keySecret = "YOUR_RAZORPAY_KEY_SECRET";

  private Order order;
  private Random rand;
  private EditText editTextPayment;
  private UserDatum customer;
  private Button buttonBuyNow;
  /**
   * Written on the background thread in startPayment; it holds the same paise value that is sent
   * with the order.
   */
  Double amountInPaiseToPay;
  private String Amount;
  private boolean flag=false;
  private RazorpayClient razorpayClient;
  Context context;
  /**
   * Coin count from the intent, kept until a captured payment is saved with it.
   */
  private String Coin;
  @BindView(R.id.iv_image)
  ImageView ivImage;
  @BindView(R.id.tv_title)
  TextView tvTitle;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_checkout);
    ButterKnife.bind(this);

    // Both extras are read without checks, so a missing "amount" makes Double.valueOf below throw.
    Bundle bundle = getIntent().getExtras();
    Amount = bundle.getString("amount");
    Coin = bundle.getString("coin");
    rand = new Random();
    findViews();
    // The image and retry button stay hidden until onPaymentError shows them.
    tvTitle.setText("Please wait...\nDo not press refresh..");
    ivImage.setVisibility(View.GONE);
    buttonBuyNow.setVisibility(View.GONE);
    // The amount extra is in whole currency units; for example "49.5" becomes 4950.0 paise.
    startPayment(100.00*Double.valueOf(Amount));
  }

  public void findViews() {
    buttonBuyNow = findViewById(R.id.buttonBuyNow);
    // The button only becomes visible after a failed payment and opens BuyCoinsActivity so the
    // user can start again.
    buttonBuyNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Intent back=new Intent(CheckoutActivity.this,BuyCoinsActivity.class);
        startActivity(back);

      }
    });
  }

  @SuppressLint("StaticFieldLeak")
  public void startPayment(final Double amountInPaise) {
    // customer is always non-null here, so the null check in onPostExecute fails only when order
    // creation failed.
    customer=new UserDatum();

    new AsyncTask<Double, Void, Order>() {

      @Override
      protected Order doInBackground(Double... amountInPaise) {
        try {
          amountInPaiseToPay = amountInPaise[0];

          razorpayClient = new RazorpayClient(keyId, keySecret,true);

          HashMap<String, String> headers = new HashMap<>();
          // An empty header map is passed, so no extra headers are added.
          razorpayClient.addHeaders(headers);
          JSONObject orderRequest = new JSONObject();
          orderRequest.put("amount", amountInPaiseToPay);
          // INR when the saved country equals "india" in any letter case, USD otherwise; the
          // checkout options repeat the same rule so both currencies match.
          orderRequest.put("currency",  SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india") ?"INR":"USD");
          orderRequest.put("payment_capture", true);
          JSONObject notes = new JSONObject();
          notes.put("Customer Name", SharedPrefsManager.getInstance().getString("FIRSTNAME"));
          notes.put("Customer Mobile", SharedPrefsManager.getInstance().getString("usermobile"));
          notes.put("Customer Image", "");
          notes.put("Customer Email","");
          // The notes are attached to the order and carry the customer name, mobile number and
          // order time.
          notes.put("Ordering at Time", new UtilsMethod().formatDateAndTimeForApp(Calendar.getInstance()));
          orderRequest.put("notes", notes);

          // This is a blocking network call, which is why it runs in doInBackground.
          order = razorpayClient.Orders.create(orderRequest);

          return order;
        } catch (RazorpayException e) {
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
        } catch (Exception e) {
          Log.e("Razorpay", "setPaymentGateway: ", e);
        }
        // Any failure above is logged and ends here, and onPostExecute then shows "Failed".
        return null;
      }

      @Override
      protected void onPostExecute(Order order) {
        if (order == null || customer == null ) {
          Toast.makeText(CheckoutActivity.this, "Failed", Toast.LENGTH_SHORT).show();
          return;
        }
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.logo_onwin);
        final Activity activity = CheckoutActivity.this;
        try {
          JSONObject options = new JSONObject();
          options.put("name", "UC APP");
          options.put("description", "Coins Purchase");
          options.put("currency", SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india") ?"INR":"USD");
          // Amount and id come from the created order, so the checkout charges exactly what the
          // order holds.
          options.put("amount", order.get("amount"));
          options.put("payment_capture", true);
          options.put("order_id", order.get("id"));
          // The contact is prefilled with a +91 prefix whatever the currency.
          options.put("prefill.contact", "+91"+SharedPrefsManager.getInstance().getString("usermobile"));
          options.put("prefill.email", "");
          options.put("contact", SharedPrefsManager.getInstance().getString("usermobile"));
          // The result arrives later through onPaymentSuccess or onPaymentError on this activity.
          checkout.open(activity, options);
        } catch (Exception e) {
          Log.e("Razorpay", "Error in starting Razorpay Checkout", e);
          Toast.makeText(CheckoutActivity.this, "Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(order);
      }
    }.execute(amountInPaise);

  }


  @Override
  @SuppressLint("StaticFieldLeak")
  public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
    // The checkout's success report is confirmed by fetching the payment from the server before
    // any balance is added.
    new AsyncTask<String, Void, Payment>() {

      @Override
      protected void onPreExecute() {
        super.onPreExecute();
      }

      @Override
      protected Payment doInBackground(String... params) {
        String paymentId = params[0];
        try {
          return razorpayClient.Payments.fetch(paymentId);
        } catch (RazorpayException e) {
          Log.e("Razorpay", "checkPayment: Exception caused because of ", e);
        }
        return null;
      }

      @Override
      protected void onPostExecute(Payment payment) {
        super.onPostExecute(payment);
        // Fetch failures return null and end with a "Failed" toast, with no balance added.
        if (payment == null) {
          Toast.makeText(CheckoutActivity.this, "Failed", Toast.LENGTH_SHORT).show();
          return;
        }
        try {
          // Only the "captured" status credits coins; any other status shows "Failed".
          if (payment.get("status").equals("captured")) {
            Log.d("Razorpay", "payment captured");
            Log.d("paymentRazorpay",payment.toString());
            // The amount is passed as a paise string, and saveTransaction converts it to whole
            // units; the checksum is empty for this gateway.
            saveTransaction("Success",payment.get("order_id"),payment.get("amount")+"",
                    payment.get("id"),Coin,"");
          } else {
            Toast.makeText(CheckoutActivity.this, "Failed", Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException e) {
          Toast.makeText(CheckoutActivity.this, "Failed", Toast.LENGTH_SHORT).show();
          e.printStackTrace();
        }
      }
    }.execute(razorpayPaymentID);
  }

  @Override
  public void onPaymentError(int i, String s, PaymentData paymentData) {
    // The screen switches to a failure state with the retry button, and nothing is saved.
    tvTitle.setText("Transaction Failed");
    ivImage.setVisibility(View.VISIBLE);
    buttonBuyNow.setVisibility(View.VISIBLE);
  }

  private void saveTransaction(String status, String orderId, String amount, String txnId, String coin, String checkSum) {
        // amount arrives in paise
        int amt = Integer.parseInt(amount) / 100;
    // Arguments in order: user id, payment id, coin count, whole-unit amount, status, order id,
    // gateway label and checksum.
    ApiClient.getInterface().add_balance(SharedPrefsManager.getInstance().getString("userId"),
        txnId,
        coin,
        amt + "",
        status,
        orderId,
            "RazorPay",
        checkSum)
        .enqueue(new retrofit2.Callback<JsonElement>() {
          @Override
          public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
            try {
              // The body is turned into text by concatenation, so a null body becomes "null",
              // fails parsing and is only logged.
              JSONObject jsonObject = new JSONObject(response.body() + "");
              boolean success = jsonObject.getBoolean("response");
              if (success) {
                UtilsMethod.ShowToast("Balance added to wallet", CheckoutActivity.this);
                // The screen closes only when the server replies with response true; any other
                // reply leaves it open with no message.
                onBackPressed();
              }
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }

          // Network failures are ignored, so the user gets no feedback.
          @Override
          public void onFailure(Call<JsonElement> call, Throwable t) {

          }
        });
  }

}
