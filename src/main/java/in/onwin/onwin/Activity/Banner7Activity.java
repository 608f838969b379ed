/*
 * Shows a two-column grid of products fetched from the server for the stored user, and keeps the
 * user's profile and balance cache in SharedPrefsManager up to date. onCreate binds the views,
 * wires the back button and pull-to-refresh, attaches the adapter and starts the first product
 * load. onResume fetches the user record each time the screen comes to the front. getProducts
 * refills the shared list field and hands it to the adapter, blocking touches on the progress
 * overlay until the call ends. getUserData writes account fields into preferences and shows the
 * play-coin balance.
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

public class Banner7Activity extends AppCompatActivity {

    @BindView(R.id.redeem_rv)
    RecyclerView redeemRv;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    BuyUcAdapter adapter;
    /**
     * Looked up with findViewById rather than bound by ButterKnife, so unbind does not clear it;
     * getUserData writes the play-coin balance into it.
     */
    TextView tvPlayCoins;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    /**
     * Reused buffer for every load: getProducts clears it before the request and refills it in
     * onResponse, then passes it to the adapter.
     */
    ArrayList<ProductModel> list = new ArrayList<>();

    @BindView(R.id.rl_no_records_found)
    RelativeLayout rlNoRecordsFound;

    /**
     * Holds the binding returned by ButterKnife.bind so onDestroy can release the four bound
     * views.
     */
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner7);
        ImageView imageView = findViewById(R.id.img_back);

        // Opens HomeActivity and finishes this screen, so it does not stay on the back stack under
        // home.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Banner7Activity.this,HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        tvPlayCoins = findViewById(R.id.tv_play_coins);
        // Must run before swipeRefresh, redeemRv and the two layouts are used below, since they
        // are null until bound.
        unbinder = ButterKnife.bind(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProducts();
                // The spinner stops as soon as the request is queued, not when it completes; the
                // touch-blocking overlay in getProducts covers the wait.
                swipeRefresh.setRefreshing(false);
                try {
                    // Wrapped so an exception while queuing the user request does not stop the
                    // refresh from hiding the empty panel.
                    getUserData();
                } catch (Exception e) {

                }
                // Hidden on every refresh; onResponse in getProducts shows it again only if the
                // adapter ends up with zero items.
                rlNoRecordsFound.setVisibility(View.GONE);
            }
        });
        // Two items per row.
        redeemRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new BuyUcAdapter(this, relativeLayoutPb);
        redeemRv.setAdapter(adapter);
        // An exception while starting the first load is printed and the screen still opens.
        try {
            getProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the four ButterKnife fields; relies on onCreate having set unbinder.
        unbinder.unbind();
    }

    /**
     * Reloads the products. The local list is cleared, touches are blocked, and the rebuilt list
     * is handed to the adapter. Touches are re-enabled in onResponse and onFailure.
     */
    public void getProducts() {
        // Clearing first means a rejected or failed response leaves this list empty instead of
        // holding the previous load.
        list.clear();
        // Block touches while the product list is loading
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().get_product(SharedPrefsManager.getInstance().getString("userId"), "UC_for_banner_seven").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);

                try {
                    // String.valueOf turns a null body into "null", which cannot be parsed as an
                    // object and lands in the JSONException catch below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // When the "response" flag is false no items are added and the adapter is left
                    // as it was.
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // Every field is read with getString, so an item missing any key
                            // throws JSONException and ends the loop before addUcList; items read
                            // before it stay in list but are not passed on.
                            ProductModel model = new ProductModel(obj.getString("product_id"), obj.getString("title"), obj.getString("description"), obj.getString("expiry_date"), obj.getString("product_type"), obj.getString("bonus_point_volume"), obj.getString("bonus_point_use_percent"), obj.getString("coins"), obj.getString("product_img"), obj.getString("created_date"), obj.getString("updated_date"), obj.getString("status"), obj.getString("bonus_points"), obj.getString("purchase_by"), obj.getString("is_foreign"));
                            list.add(model);
                        }
                        adapter.addUcList(list);
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        // Runs whether or not the flag was true, so an empty data array, or a
                        // false flag with an empty adapter, shows the no-records panel.
                        if (adapter.getItemCount() == 0) {
                            Log.d("adapter","count-->"+adapter.getItemCount());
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
                // Touches are re-enabled on failure too, so the overlay does not stay blocking
                // after a network error.
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), Banner7Activity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first start as well as on each return, so balances changed on other screens
        // are shown again.
        getUserData();
    }

    public void getUserData() {
        ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("userresponse", String.valueOf(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONObject dataObject = jsonObject.getJSONObject("data");

                        // Inactive account: back to login with a cleared session
                        if (dataObject.getInt("status") == 0) {
                            // The login intent is started, the preferences are cleared, and
                            // System.exit(0) then ends the process, so none of the writes below
                            // run for an inactive account.
                            try {
                                startActivity(new Intent(Banner7Activity.this, LoginActivityNew.class));
                                SharedPrefsManager.getInstance().clearPrefs();
                                System.exit(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // org.json's getString returns the text "null" for a JSON null, so that
                        // string is tested and replaced; for example a null gems value is stored
                        // as "0".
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
                        if (dataObject.getString("play_coins").equals("null")) {
                            SharedPrefsManager.getInstance().setString("coins", "0");
                            tvPlayCoins.setText("0");
                        } else {
                            SharedPrefsManager.getInstance().setString("coins", dataObject.getString("play_coins"));
                            // Reads back the value just stored rather than the JSON field, so the
                            // label shows exactly what the cache holds.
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
                            // Unlike the other fields, a null plan falls back to "Standard"
                            // instead of "0".
                            SharedPrefsManager.getInstance().setString("plan", "Standard");
                        } else {
                            SharedPrefsManager.getInstance().setString("plan", dataObject.getString("plan_name"));
                        }

                        // These keys are copied without the null check, so a JSON null is stored
                        // as the text "null"; a missing key throws JSONException and skips every
                        // write after it.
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
                        if (!dataObject.getString("total_unread_messages").equals("0")) {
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
