/*
 * Starts a card payment in a WebView through a hosted payment gateway, using order details passed
 * in the launching intent. onCreate reads the intent and calls get_RSA_key, which posts the access
 * code and order id to a key URL. A usable reply is kept in vResponse and starts RenderView.
 * RenderView encrypts the amount and currency with that reply off the main thread, then on the
 * main thread configures the WebView and posts the payment form. An error reply or a network
 * failure goes to show_alert, whose OK button closes the activity.
 */
package in.onwin.onwin.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import in.onwin.onwin.R;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.ccAvenue.LoadingDialog;
import in.onwin.onwin.ccAvenue.RSAUtility;
import in.onwin.onwin.ccAvenue.ServiceUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ForeignPaymentActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    /**
     * Reply text from the key request, used by RenderView as the encryption key; it is set before
     * RenderView starts.
     */
    String vResponse;
    Intent mainIntent;
    /**
     * Encrypted amount and currency, written in doInBackground and read in onPostExecute.
     */
    String encVal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_foreign);
        ButterKnife.bind(this);
        mainIntent = getIntent();
        Log.d("orderId",mainIntent.getStringExtra("order_id"));
        // Every extra read here and later must be present in the launching intent: access_code,
        // order_id, rsa_key_url, amount, currency, merchant_id, redirect_url and cancel_url.
        this.get_RSA_key(mainIntent.getStringExtra("access_code"),mainIntent.getStringExtra("order_id"));
    }

    public void get_RSA_key(final String acc_code, final String ord_id) {
        LoadingDialog.showLoadingDialog(ForeignPaymentActivity.this, "Loading...");
        StringRequest stringRequest=new StringRequest(Request.Method.POST, mainIntent.getStringExtra("rsa_key_url"), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LoadingDialog.cancelLoading();
                        // A null or empty reply, or one containing the text ERROR, is shown as an
                        // error instead of starting the render step.
                        if (response != null && !response.equals("")) {
                            vResponse = response;
                            if (vResponse.contains("ERROR")) {
                                show_alert(vResponse);
                            } else {
                                new RenderView().execute();
                            }
                        } else {
                            show_alert("No response");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                                // The loading dialog shown at the start of the request is
                                // dismissed on both the success path and the failure path.
                                LoadingDialog.cancelLoading();
                                show_alert(getString(R.string.went_wrong_err));
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("access_code", acc_code);
                        params.put("order_id", ord_id);
                        return params;
                    }

        };
        // Each attempt waits up to 30000 ms before Volley's default retry count and backoff
        // multiplier apply.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
           // A new request queue is created for each call rather than shared.
           RequestQueue requestQueue=Volley.newRequestQueue(ForeignPaymentActivity.this);
                requestQueue.add(stringRequest);
    }


    public void show_alert(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(ForeignPaymentActivity.this).create();
        alertDialog.setTitle("Error!!!");
        // The pattern is an escaped newline, so every newline character is removed: "ERROR\nbad
        // key" becomes "ERRORbad key".
        if (msg.contains("\n")) {
            msg = msg.replaceAll("\\\n", "");
        }
        alertDialog.setMessage(msg);
        // Pressing OK finishes the activity, so every error ends the payment screen.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,"OK",new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.show();
    }

    private class RenderView extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoadingDialog.showLoadingDialog(ForeignPaymentActivity.this, "Loading...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Repeats the ERROR check from onResponse; chkNull's result must be non-empty and free
            // of ERROR for encVal to be set.
            if(!ServiceUtility.chkNull(vResponse).equals("")&& ServiceUtility.chkNull(vResponse).toString().indexOf("ERROR")==-1){
                StringBuffer vEncVal = new StringBuffer("");
                vEncVal.append(ServiceUtility.addToPostParams("amount", mainIntent.getStringExtra("amount")));
                vEncVal.append(ServiceUtility.addToPostParams("currency", mainIntent.getStringExtra("currency")));
                // The last character of the built parameter string is cut off before the string is
                // encrypted with the key text in vResponse.
                encVal = RSAUtility.encrypt(vEncVal.substring(0, vEncVal.length() - 1),  vResponse);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            LoadingDialog.cancelLoading();
            final WebView webview = findViewById(R.id.webView);
            // JavaScript must be on for both the gateway pages and the HTMLOUT bridge call
            // injected in onPageFinished.
            webview.getSettings().setJavaScriptEnabled(true);
            class MyJavaScriptInterface {
                @JavascriptInterface
                public void processHTML(String html) {
                    // the transaction status in the page is looked at but not acted on
                    if(html.indexOf("Failure")==-1 && html.indexOf("Success")==-1){
                        html.indexOf("Aborted");
                    }
                }

            }
            // Page scripts reach processHTML through the name HTMLOUT.
            webview.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");
            webview.setWebViewClient(new WebViewClient(){
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(webview, url);
                    // Every page start shows the loading dialog and every page finish cancels it,
                    // so the dialog tracks each navigation inside the payment flow.
                    LoadingDialog.cancelLoading();
                    // When the loaded URL contains the response handler path, the injected script
                    // sends the whole page markup, wrapped in a head tag, to processHTML.
                    if(url.indexOf("/ccavResponseHandler.jsp") != -1){
                        webview.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }
                }
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    LoadingDialog.showLoadingDialog(ForeignPaymentActivity.this, "Loading...");
                }
            });
            try {
                // Each value is URL-encoded as UTF-8 and joined into a form body; billing_name
                // joins the FIRSTNAME and LASTNAME preferences with a space, so "A" and "B" give
                // "A B".
                String postData = "access_code="+ URLEncoder.encode(mainIntent.getStringExtra("access_code"), "UTF-8")+"&merchant_id="+ URLEncoder.encode(mainIntent.getStringExtra("merchant_id"), "UTF-8")+
                        "&order_id="+ URLEncoder.encode(mainIntent.getStringExtra("order_id"), "UTF-8")+"&redirect_url="+ URLEncoder.encode(mainIntent.getStringExtra("redirect_url"), "UTF-8")+
                        "&cancel_url="+ URLEncoder.encode(mainIntent.getStringExtra("cancel_url"), "UTF-8")+"&enc_val="+ URLEncoder.encode( encVal, "UTF-8")+ "&billing_name=" + URLEncoder.encode(SharedPrefsManager.getInstance().getString("FIRSTNAME") + " " + SharedPrefsManager.getInstance().getString("LASTNAME"), "UTF-8");
                // postUrl sends postData as the body of a POST to the gateway's transaction start
                // page.
                webview.postUrl("https://secure.ccavenue.com/transaction/initTrans?user_id=59&play_coins=10", postData.getBytes());
            } catch(UnsupportedEncodingException e){
                e.printStackTrace();
            }
        }
    }

}
