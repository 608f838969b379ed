/*
 * Lists Diamond products in a two-column grid and keeps the user's profile cached in
 * SharedPrefsManager. getProducts clears list, requests type "Diamond" products for the stored
 * userId, builds a ProductModel per entry and passes the list to BuyUcAdapter, which also receives
 * the relativeLayoutPb view. getUserData runs on every onResume and on swipe-to-refresh. It copies
 * profile fields into shared preferences under fixed keys, writes the play-coin count into
 * tvPlayCoins, and ends the process when the account status is 0. ButterKnife is bound in onCreate
 * and unbound in onDestroy.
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

public class BuyDiamondsActivity extends AppCompatActivity {

    Unbinder unbinder;
    BuyUcAdapter adapter;

    TextView tvPlayCoins;
    @BindView(R.id.redeem_rv)
    RecyclerView redeemRv;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Reused by each getProducts run: it is cleared at the start of the call and refilled in
     * onResponse before being passed to the adapter.
     */
    ArrayList<ProductModel> list = new ArrayList<>();
    @BindView(R.id.rl_no_records_found)
    RelativeLayout rlNoRecordsFound;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_diamonds);
        // The back image opens HomeActivity and finishes this screen, instead of simply returning
        // to the previous screen.
        ImageView imgBack=findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(BuyDiamondsActivity.this,HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });
        tvPlayCoins=findViewById(R.id.tv_play_coins);
        // Binding follows setContentView so the annotated views exist. The swipe listener below
        // uses swipeRefresh, so it must come after this call.
        unbinder = ButterKnife.bind(this);

        // A pull reloads the products and stops the refresh spinner at once, without waiting for
        // either response. It then refreshes the user data and hides the no-records view, so
        // getProducts can show it again if the new result is empty.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProducts();
                swipeRefresh.setRefreshing(false);
                try {
                    getUserData();
                } catch (Exception e) {

                }
                rlNoRecordsFound.setVisibility(View.GONE);

            }
        });
        redeemRv.setLayoutManager(new GridLayoutManager(this, 2));
        // Besides this activity, the adapter receives relativeLayoutPb.
        adapter = new BuyUcAdapter(this,relativeLayoutPb);
        redeemRv.setAdapter(adapter);
        try {
            getProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        unbinder.unbind();
    }

    public void getProducts() {
        // list is emptied before the request and refilled only in onResponse.
        list.clear();
        UtilsMethod.tuchOff(relativeLayoutPb);
        // The product type is fixed to "Diamond", and the user id comes from the "userId"
        // preference.
        ApiClient.getInterface().get_product(SharedPrefsManager.getInstance().getString("userId"),"Diamond").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // A false "response" flag skips parsing, but the empty check below still runs.
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // All fifteen keys are read with getString. One missing key in any
                            // entry throws JSONException, which skips the rest of the loop, the
                            // adapter update and the empty check.
                            ProductModel productModel = new ProductModel(jsonObject1.getString("product_id")
                                    , jsonObject1.getString("title"),
                                    jsonObject1.getString("description"),
                                    jsonObject1.getString("expiry_date"),
                                    jsonObject1.getString("product_type"),
                                    jsonObject1.getString("bonus_point_volume"),
                                    jsonObject1.getString("bonus_point_use_percent"),
                                    jsonObject1.getString("coins"),
                                    jsonObject1.getString("product_img"),
                                    jsonObject1.getString("created_date"),
                                    jsonObject1.getString("updated_date"),
                                    jsonObject1.getString("status"),
                                    jsonObject1.getString("bonus_points"),
                                    jsonObject1.getString("purchase_by"),
                                    jsonObject1.getString("is_foreign"));
                            list.add(productModel);
                        }
                        adapter.addUcList(list);
                        adapter.notifyDataSetChanged();

                    }
                    try {
                        // This only ever shows the no-records view; onRefresh is what hides it
                        // again before a reload.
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
                // On failure, tuchOn and a toast run, and list stays cleared from the start of the
                // call.
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), BuyDiamondsActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserData();
    }
    //userDetails api call for getting user details
    public void getUserData() {
        ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("userresponse", String.valueOf(response.body()));
                try {
                    // Parsed the same way as the product reply; "data" is read only when
                    // "response" is true.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // Status 0 opens LoginActivityNew, wipes all preferences and calls
                        // System.exit(0), which ends the whole process. System.exit does not
                        // return, so the rest of this method does not run in that case.
                        if (jsonObject1.getInt("status") == 0) {
                            try {
                                Intent i = new Intent(BuyDiamondsActivity.this, LoginActivityNew.class);
                                startActivity(i);
                                SharedPrefsManager.getInstance().clearPrefs();
                                System.exit(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // For a JSON null, org.json's getString returns the text "null", so these
                        // checks catch server nulls. gems, bonus, coins, rank and level fall back
                        // to "0", and plan falls back to "Standard". Example: a null play_coins
                        // stores "0" and shows 0 in tvPlayCoins.
                        if (jsonObject1.getString("gems").equals("null")) {
                            SharedPrefsManager.getInstance().setString("gems", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("gems", jsonObject1.getString("gems"));
                        }
                        if (jsonObject1.getString("bonus_points").equals("null")) {
                            SharedPrefsManager.getInstance().setString("bonus", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("bonus", jsonObject1.getString("bonus_points"));
                        }
                        if (jsonObject1.getString("play_coins").equals("null")) {
                            SharedPrefsManager.getInstance().setString("coins", "0");
                            tvPlayCoins.setText("0");
                        } else {
                            SharedPrefsManager.getInstance().setString("coins", jsonObject1.getString("play_coins"));
                            tvPlayCoins.setText(SharedPrefsManager.getInstance().getString("coins"));
                        }
                        if (jsonObject1.getString("rank_name").equals("null")) {
                            SharedPrefsManager.getInstance().setString("rank", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("rank", jsonObject1.getString("rank_name"));
                        }
                        if (jsonObject1.getString("level_number").equals("null")) {
                            SharedPrefsManager.getInstance().setString("level", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("level", jsonObject1.getString("level_number"));
                        }
                        if (jsonObject1.getString("plan_name").equals("null")) {
                            SharedPrefsManager.getInstance().setString("plan", "Standard");

                        } else {
                            SharedPrefsManager.getInstance().setString("plan", jsonObject1.getString("plan_name"));

                        }

                        // The remaining fields are stored without a null check, so a JSON null is
                        // saved as the string "null". The COUNTRY stored here is what
                        // BuyCoinsActivity compares with "india" to choose which coin packs to
                        // load.
                        SharedPrefsManager.getInstance().setString("useremail", jsonObject1.getString("email"));
                        SharedPrefsManager.getInstance().setString("FIRSTNAME", jsonObject1.getString("first_name"));
                        SharedPrefsManager.getInstance().setString("LASTNAME", jsonObject1.getString("last_name"));
                        SharedPrefsManager.getInstance().setString("usermobile", jsonObject1.getString("phone"));
                        SharedPrefsManager.getInstance().setString("pubgname", jsonObject1.getString("pubg_name"));
                        SharedPrefsManager.getInstance().setString("dob", jsonObject1.getString("dob"));
                        SharedPrefsManager.getInstance().setString("username", jsonObject1.getString("user_name"));
                        SharedPrefsManager.getInstance().setString("userstatus", jsonObject1.getString("status"));
                        SharedPrefsManager.getInstance().setString("gender", jsonObject1.getString("gender"));
                        SharedPrefsManager.getInstance().setString("imageurl", jsonObject1.getString("img_url"));
                        SharedPrefsManager.getInstance().setString("usermobile", jsonObject1.getString("phone"));
                        SharedPrefsManager.getInstance().setString("characterId", jsonObject1.getString("charactor_id"));
                        SharedPrefsManager.getInstance().setString("COUNTRY", jsonObject1.getString("country"));
                        SharedPrefsManager.getInstance().setString("STATE", jsonObject1.getString("state"));
                        jsonObject1.getString("total_unread_messages").equals("0");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            // A failed request is ignored: no toast is shown, and the cached values and
            // tvPlayCoins keep what they had.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }
}
