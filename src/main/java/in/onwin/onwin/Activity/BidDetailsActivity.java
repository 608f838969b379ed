/*
 * Shows one bid product using only the strings in the starting intent, then loads the user's own
 * bids for its productId into a RecyclerView. doBid parses the amount, posts it through
 * ApiClient2nd and, when the returned status is true, clears the field and reloads the bid list.
 * When the intent's "status" is 1, the amount field and the bid button are hidden and only the bid
 * history remains.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.MyBidsAdapter;
import in.onwin.onwin.Models.DoBidResponse;
import in.onwin.onwin.Models.MybidModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient2nd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One bid product from the extras the Live and Result lists put, the user's bids on it, and a new
 * bid while it is live (a result, extra "status" 1, takes no new bid).
 */
public class BidDetailsActivity extends AppCompatActivity {

    EditText edtBidAmount;
    MyBidsAdapter myBidsAdapter;
    /**
     * Taken from the "productId" extra and sent by both doBid and getMyBids, so it must be set
     * before either of them runs.
     */
    String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_details);
        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");

        // Glide loads the "image" extra's URL into the product image in the background. Each label
        // below puts its own text around the raw extra, so a price of "10" reads "10 UC Coin per
        // bid", and a missing extra shows as "null".
        Glide.with(this).load(intent.getStringExtra("image")).into((ImageView) findViewById(R.id.iv_product));
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_price)).setText(intent.getStringExtra("price") + " UC Coin per bid");
        ((TextView) findViewById(R.id.tv_reward)).setText("Reward: " + intent.getStringExtra("reward"));
        ((TextView) findViewById(R.id.tv_end_date)).setText("Closes: " + intent.getStringExtra("endDate"));
        ((TextView) findViewById(R.id.tv_total_bidder)).setText("Bidders: " + intent.getStringExtra("totalBidder"));
        ((TextView) findViewById(R.id.tv_lead_by)).setText("Lead by: " + intent.getStringExtra("leadBy"));

        edtBidAmount = findViewById(R.id.edt_bid_amount);
        Button btnBid = findViewById(R.id.btn_bid);
        // The default of 0 keeps bidding open when the intent has no "status". The click listener
        // is still attached below, but a hidden button cannot be tapped.
        if (intent.getIntExtra("status", 0) == 1) {
            edtBidAmount.setVisibility(View.GONE);
            btnBid.setVisibility(View.GONE);
        }
        btnBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBid();
            }
        });
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView rvMyBids = findViewById(R.id.rv_my_bids);
        rvMyBids.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; getMyBids fills it later through addList.
        myBidsAdapter = new MyBidsAdapter(new ArrayList<MybidModel>(), this);
        rvMyBids.setAdapter(myBidsAdapter);
        getMyBids();
    }

    /**
     * The trimmed text must parse as a double, so " 25 " becomes 25.0. An empty or non-numeric
     * field raises NumberFormatException, shows the prompt and sends nothing.
     */
    private void doBid() {
        double number;
        try {
            number = Double.parseDouble(edtBidAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            UtilsMethod.ShowToast("Please enter your bid", this);
            return;
        }
        ApiClient2nd.getInterface().doBidNow(SharedPrefsManager.getInstance().getString("userId"), productId, number).enqueue(new Callback<DoBidResponse>() {
            @Override
            public void onResponse(Call<DoBidResponse> call, Response<DoBidResponse> response) {
                DoBidResponse body = response.body();
                // A null body, as Retrofit gives for an error status or a body it could not
                // convert, is reported with the generic error text.
                if (body == null) {
                    UtilsMethod.ShowToast(getString(R.string.went_wrong_err), BidDetailsActivity.this);
                    return;
                }
                UtilsMethod.ShowToast(body.getMessage(), BidDetailsActivity.this);
                // The list is reloaded only when the bid is accepted, so the new bid then appears
                // in it.
                if (body.getStatus()) {
                    edtBidAmount.setText("");
                    getMyBids();
                }
            }

            @Override
            public void onFailure(Call<DoBidResponse> call, Throwable t) {
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), BidDetailsActivity.this);
            }
        });
    }

    /**
     * Builds a MybidModel from each "data" entry's bidding_number and message and passes the whole
     * list to addList. A false response, a parse error or a network failure leaves the adapter as
     * it was.
     */
    private void getMyBids() {
        ApiClient2nd.getInterface().getBidderBid(SharedPrefsManager.getInstance().getString("userId"), productId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        ArrayList<MybidModel> list = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject ob = array.getJSONObject(i);
                            list.add(new MybidModel(ob.getString("bidding_number"), ob.getString("message")));
                        }
                        myBidsAdapter.addList(list);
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
