/*
 * onCreate starts two independent requests. membership_plans fills pladetailsModelArrayList and
 * the three price labels, and membership_expire_on fills tvMembershipValidity. A tap on a plan
 * card is turned into an index by its position in PLAN_VIEWS, and that same index picks the model
 * in the list and the layout in DIALOGS. After a purchase succeeds, get_user stores the new plan
 * and coin balance in SharedPrefsManager, and the validity line is fetched again. Each
 * user-started request calls UtilsMethod.tuchOff on relativeLayoutPb before it is sent and tuchOn
 * in both of its callbacks.
 */
package in.onwin.onwin.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;

import in.onwin.onwin.Models.PladetailsModel;
import in.onwin.onwin.R;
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

/**
 * The Gold, Platinum and Diamond plans of membership_plans, bought with coins as on the profile:
 * check_valid_membership, the plan's dialog, then purchase_membership.
 */
public class MembershipActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The three arrays are parallel and indexed by plan position: 0 is Gold, 1 Platinum, 2
     * Diamond. The same index selects the entry in pladetailsModelArrayList, so the server's plan
     * order has to match this order.
     */
    static final int[] PLAN_VIEWS = {R.id.ll_gold_membership, R.id.ll_platinum_membership, R.id.ll_diamond_membership};
    static final int[] PRICE_VIEWS = {R.id.tv_gold_price, R.id.tv_platinum_price, R.id.tv_diamond_price};
    static final int[] DIALOGS = {R.layout.dialog_gold_membership, R.layout.dialog_platinum_membership, R.layout.dialog_diamond_membership};
    RelativeLayout relativeLayoutPb;
    TextView tvMembershipValidity;
    /**
     * Filled only by getMembershipDetails, in server order. It stays empty until that response
     * arrives, and stays empty if the request fails.
     */
    ArrayList<PladetailsModel> pladetailsModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership);
        ((TextView) findViewById(R.id.tv_title)).setText("Membership");
        relativeLayoutPb = findViewById(R.id.relative_layout_pb);
        tvMembershipValidity = findViewById(R.id.tv_membership_validity);
        findViewById(R.id.img_back).setOnClickListener(this);
        // All three cards share this activity as their listener; onClick tells them apart by id.
        for (int id : PLAN_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        getMembershipDetails();
        getMembershipValidity();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
            return;
        }
        // Scans the three card ids to find the tapped card's index. The size check ignores taps
        // made before the plans have loaded, or on a plan the server did not return. For example,
        // with two plans loaded, a Diamond tap (i = 2, size 2) does nothing.
        for (int i = 0; i < PLAN_VIEWS.length; i++) {
            if (view.getId() == PLAN_VIEWS[i] && pladetailsModelArrayList.size() > i) {
                getUserValidforMembership(i);
            }
        }
    }

    public void getMembershipDetails() {
        ApiClient.getInterface().membership_plans().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("response", String.valueOf(response.body()));
                try {
                    // String.valueOf turns a null body into the text "null", which org.json
                    // rejects as not an object. An error response therefore ends in the
                    // JSONException catch with nothing shown.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            PladetailsModel pladetailsModel = new PladetailsModel(jsonObject1.getString("plan_id"), jsonObject1.getString("plan_name"), jsonObject1.getString("required_rank"), jsonObject1.getString("plan_price"), jsonObject1.getString("plan_do_level_up"), jsonObject1.getString("plan_gives_extra_gems"), jsonObject1.getString("plan_gives_extra_bonus_points"), jsonObject1.getString("plan_valid_for_month"), jsonObject1.getString("referer_percentage_coins"));
                            pladetailsModelArrayList.add(pladetailsModel);
                            // Extra plans beyond three are still added to the list, but they have
                            // no card or price label to fill.
                            if (i < PRICE_VIEWS.length) {
                                ((TextView) findViewById(PRICE_VIEWS[i])).setText(pladetailsModel.getPlan_price() + " coins");
                            }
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

    public void getMembershipValidity() {
        ApiClient.getInterface().membership_expire_on(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // A false response shows the server's message in place of the expiry text.
                    if (jsonObject.getBoolean("response")) {
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        tvMembershipValidity.setText("Your " + jsonObject2.getString("plan_name") + " membership expires on " + jsonObject2.getString("membership_expiry_date"));
                    } else {
                        tvMembershipValidity.setText(jsonObject.getString("message"));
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

    public void getUserValidforMembership(final int plan) {
        // Paired with tuchOn at the top of both callbacks, so relativeLayoutPb is reset whether
        // the check succeeds, fails to parse, or fails on the network.
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().check_valid_membership(SharedPrefsManager.getInstance().getString("userId"), pladetailsModelArrayList.get(plan).getPlan_id()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // The server's message is toasted on both outcomes. Only a true response goes
                    // on to the dialog, and it passes the same index so the dialog matches the
                    // tapped card.
                    UtilsMethod.ShowToast(jsonObject.getString("message"), MembershipActivity.this);
                    if (jsonObject.getBoolean("response")) {
                        openPlanDialog(plan);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
            }
        });
    }

    /** The plan's own dialog; Gold shows the referral share where the others show the rank needed. */
    public void openPlanDialog(final int plan) {
        final Dialog dialog = new Dialog(this);
        // DIALOGS[plan] picks the plan's own layout. Every view looked up below without a null
        // check must therefore exist in all three layouts.
        dialog.setContentView(DIALOGS[plan]);
        // The transparent window background leaves only the layout's own drawing visible. The
        // window is then stretched to full width and wrapped to its content's height.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final PladetailsModel pladetailsModel = pladetailsModelArrayList.get(plan);
        ((TextView) dialog.findViewById(R.id.tv_plan_price)).setText(pladetailsModel.getPlan_price());
        TextView tvReferralCoins = dialog.findViewById(R.id.tv_referral_coins);
        // Null when the chosen layout lacks this view, so the text is set only in layouts that
        // contain it; the rank view below works the same way.
        if (tvReferralCoins != null) {
            tvReferralCoins.setText(pladetailsModel.getReferer_percentage_coins() + "%");
        }
        TextView tvRankRequired = dialog.findViewById(R.id.tv_rank_required);
        if (tvRankRequired != null) {
            tvRankRequired.setText(pladetailsModel.getRequired_rank());
        }
        ((TextView) dialog.findViewById(R.id.tv_level_up)).setText(pladetailsModel.getPlan_do_level_up());
        ((TextView) dialog.findViewById(R.id.tv_extra_gems)).setText(pladetailsModel.getPlan_gives_extra_gems() + "%");
        ((TextView) dialog.findViewById(R.id.tv_extra_bonus)).setText(pladetailsModel.getPlan_gives_extra_bonus_points() + "%");
        ((TextView) dialog.findViewById(R.id.tv_plan_validity)).setText(pladetailsModel.getPlan_valid_for_month() + " month");
        Button btnJoin = dialog.findViewById(R.id.btn_join);
        dialog.show();
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() closes the dialog first. The purchase then sends the id and price of
                // the model captured when the dialog was opened.
                dialog.cancel();
                purchaseMembership(pladetailsModel.getPlan_id(), pladetailsModel.getPlan_price());
            }
        });
    }

    public void purchaseMembership(String membership_id_purchsed, String plan_amount) {
        UtilsMethod.tuchOff(relativeLayoutPb);
        // Four of the seven arguments are empty strings; only the user id, the plan id and the
        // plan price carry values.
        ApiClient.getInterface().purchase_membership(SharedPrefsManager.getInstance().getString("userId"), membership_id_purchsed, "", plan_amount, "", "", "").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        UtilsMethod.ShowToast("Purchase Membership", MembershipActivity.this);
                        // Both refreshes run in parallel. get_user updates the stored plan and
                        // coins, and membership_expire_on rewrites the validity line.
                        getUserData();
                        getMembershipValidity();
                    } else {
                        UtilsMethod.ShowToast(jsonObject.getString("message"), MembershipActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
            }
        });
    }

    /** Stores the plan and the coins left after a purchase. */
    public void getUserData() {
        ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // org.json's getString returns the text "null" for a JSON null, and that
                        // is how a user without a plan is detected. For example, {"plan_name":
                        // null} stores "Standard" and {"plan_name": "Gold"} stores "Gold".
                        SharedPrefsManager.getInstance().setString("plan", data.getString("plan_name").equals("null") ? "Standard" : data.getString("plan_name"));
                        // Coins are stored as the server's string, without parsing.
                        SharedPrefsManager.getInstance().setString("coins", data.getString("play_coins"));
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
