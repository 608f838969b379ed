/*
 * Shows a two-column grid of products fetched for the "UC_for_banner_six" product type and keeps a
 * play-coin label in step with the user's account. onCreate binds the views and starts the first
 * product load. getProducts refills the shared list, hands it to the BuyUcAdapter, and shows an
 * empty-state layout when the adapter ends up with no items. getUserData runs on every resume and
 * on pull-to-refresh, copies profile fields into SharedPrefsManager, updates the coin label, and
 * ends the app after opening login when the account status is 0. Both requests use the "userId"
 * stored in preferences and answer through Retrofit callbacks.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.BuyUcAdapter;
import in.onwin.onwin.Models.ProductModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Banner6Activity extends AppCompatActivity {

    /**
     * Holds the models parsed from the latest product response; getProducts clears it before each
     * request, so every parse starts from an empty list.
     */
    ArrayList<ProductModel> list = new ArrayList<>();
    @BindView(R.id.redeem_rv)
    RecyclerView redeemRv;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Built in onCreate with the progress layout passed in; getProducts feeds it through
     * addUcList, and its item count decides whether the empty-state layout appears.
     */
    BuyUcAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.rl_no_records_found)
    RelativeLayout rlNoRecordsFound;
    TextView tvPlayCoins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner6);

        // The back arrow starts HomeActivity and finishes this screen, so this activity is removed
        // rather than left beneath home.
        ImageView backBtn = findViewById(R.id.img_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Banner6Activity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

        tvPlayCoins = findViewById(R.id.tv_play_coins);

        // Binding must come before the swipe listener, layout manager and adapter setup below,
        // since those fields are null until ButterKnife assigns them.
        unbinder = ButterKnife.bind(this);

        // Pull-to-refresh queues both requests and stops the spinner as soon as they are queued.
        // It hides the empty-state layout so that getProducts can show it again if the new result
        // is empty.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProducts();
                swipeRefresh.setRefreshing(false);

                // An exception while queuing the user request is swallowed, so the empty-state
                // reset below still runs.
                try {
                    getUserData();
                } catch (Exception e) {
                }

                rlNoRecordsFound.setVisibility(View.GONE);
            }
        });

        redeemRv.setLayoutManager(new GridLayoutManager(Banner6Activity.this, 2));
        adapter = new BuyUcAdapter(Banner6Activity.this, relativeLayoutPb);
        redeemRv.setAdapter(adapter);

        // onResume only refreshes user data, so this is the one automatic product load; later
        // loads come from pull-to-refresh.
        try {
            getProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the four views ButterKnife bound; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Touch over the progress layout is blocked before the call and restored first thing in either
     * callback, so a parse error below still leaves the screen usable.
     */
    public void getProducts() {
        list.clear();

        // Blocks touches over the progress layout until the response or a network failure
        // arrives.
        UtilsMethod.tuchOff(relativeLayoutPb);

        Call<JsonElement> call = ApiClient.getInterface().get_product(SharedPrefsManager.getInstance().getString("userId"), "UC_for_banner_six");
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);

                try {
                    // The Gson body is turned back into text and reparsed with org.json; a null
                    // body becomes the text "null", which is not an object, so it lands in the
                    // JSONException catch.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));

                    // When "response" is false nothing is added, but the empty-state check below
                    // still runs.
                    if (object.getBoolean("response")) {
                        JSONArray dataArray = object.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject detailObject = dataArray.getJSONObject(i);

                            // Each item must carry all fifteen keys. A missing key throws
                            // JSONException, which skips the adapter update and the empty-state
                            // check for the whole response.
                            ProductModel model = new ProductModel(detailObject.getString("product_id"), detailObject.getString("title"), detailObject.getString("description"), detailObject.getString("expiry_date"),
                                    detailObject.getString("product_type"), detailObject.getString("bonus_point_volume"), detailObject.getString("bonus_point_use_percent"), detailObject.getString("coins"), detailObject.getString("product_img"),
                                    detailObject.getString("created_date"), detailObject.getString("updated_date"), detailObject.getString("status"), detailObject.getString("bonus_points"), detailObject.getString("purchase_by"),
                                    detailObject.getString("is_foreign"));
                            list.add(model);
                        }

                        adapter.addUcList(list);
                        adapter.notifyDataSetChanged();
                    }

                    try {
                        // Checked after any update, including when "response" was false. For
                        // example, a successful reply with an empty "data" array and an adapter
                        // that held nothing before gives a count of 0 and shows the no-records
                        // layout, which only the refresh listener hides again.
                        if (adapter.getItemCount() == 0) {
                            Log.d("adapter", "count-->" + adapter.getItemCount());
                            rlNoRecordsFound.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On network failure, touch is restored and a generic error toast is shown; the
                // grid is left as it was.
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), Banner6Activity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so user data loads on first open and again on
        // each return to this screen.
        getUserData();
    }

    //Get user data
    public void getUserData() {
        // Fetches the profile for the stored "userId" and mirrors it into preferences and the coin
        // label.
        Call<JsonElement> call = ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId"));
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("userresponse", String.valueOf(response.body()));

                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (object.getBoolean("response")) {

                        JSONObject dataObject = object.getJSONObject("data");
                        // Status 0 opens LoginActivityNew, clears the stored preferences and then
                        // ends the process with System.exit(0), so the writes below are never
                        // reached in that case.
                        if (dataObject.getInt("status") == 0) {
                            try {
                                Intent intent = new Intent(Banner6Activity.this, LoginActivityNew.class);
                                startActivity(intent);
                                SharedPrefsManager.getInstance().clearPrefs();
                                System.exit(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // org.json hands a JSON null back through getString as the text "null", so
                        // each of these checks swaps in a default. For example, "gems": null is
                        // stored as "0" and a null "plan_name" becomes "Standard".
                        if (dataObject.getString("gems").equals("null")) {
                            SharedPrefsManager.getInstance().setString("gems", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("gems", dataObject.getString("gems"));
                        }

                        if (dataObject.getString("bonus_points").equals("null")) {
                            SharedPrefsManager.getInstance().setString("bonus", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("bonus", dataObject.getString("bonus_points"));
                        }

                        // The label is set from the value just stored, so it shows exactly what
                        // was saved.
                        if (dataObject.getString("play_coins").equals("null")) {
                            SharedPrefsManager.getInstance().setString("coins", "0");
                            tvPlayCoins.setText("0");
                        } else {
                            SharedPrefsManager.getInstance().setString("coins", dataObject.getString("play_coins"));
                            tvPlayCoins.setText(SharedPrefsManager.getInstance().getString("coins"));
                        }

                        if (dataObject.getString("rank_name").equals("null")) {
                            SharedPrefsManager.getInstance().setString("rank", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("rank", dataObject.getString("rank_name"));
                        }

                        if (dataObject.getString("level_number").equals("null")) {
                            SharedPrefsManager.getInstance().setString("level", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("level", dataObject.getString("level_number"));
                        }

                        if (dataObject.getString("plan_name").equals("null")) {
                            SharedPrefsManager.getInstance().setString("plan", "Standard");
                        } else {
                            SharedPrefsManager.getInstance().setString("plan", dataObject.getString("plan_name"));
                        }

                        // These fields are copied with no null check, so a JSON null is stored as
                        // the text "null". A missing key throws JSONException and skips the
                        // remaining writes, while the earlier ones stay saved.
                        SharedPrefsManager.getInstance().setString("useremail", dataObject.getString("email"));
                        SharedPrefsManager.getInstance().setString("FIRSTNAME", dataObject.getString("first_name"));
                        SharedPrefsManager.getInstance().setString("LASTNAME", dataObject.getString("last_name"));
                        SharedPrefsManager.getInstance().setString("usermobile", dataObject.getString("phone"));
                        SharedPrefsManager.getInstance().setString("pubgname", dataObject.getString("pubg_name"));
                        SharedPrefsManager.getInstance().setString("dob", dataObject.getString("dob"));
                        SharedPrefsManager.getInstance().setString("username", dataObject.getString("user_name"));
                        SharedPrefsManager.getInstance().setString("userstatus", dataObject.getString("status"));
                        SharedPrefsManager.getInstance().setString("gender", dataObject.getString("gender"));
                        SharedPrefsManager.getInstance().setString("imageurl", dataObject.getString("img_url"));
                        SharedPrefsManager.getInstance().setString("usermobile", dataObject.getString("phone"));
                        SharedPrefsManager.getInstance().setString("characterId", dataObject.getString("charactor_id"));
                        SharedPrefsManager.getInstance().setString("COUNTRY", dataObject.getString("country"));
                        SharedPrefsManager.getInstance().setString("STATE", dataObject.getString("state"));

                        dataObject.getString("total_unread_messages").equals("0");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failure is ignored; preferences and the coin label keep their previous values.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }
}
