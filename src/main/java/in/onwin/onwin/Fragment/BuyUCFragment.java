/*
 * Shows the UC products in a grid. getProducts clears the shared list, calls tuchOff on the
 * overlay and requests the products for the stored userId. On success it parses each JSON entry
 * into a ProductModel and hands the list to RedeemUCAdapter. A pull to refresh refetches the
 * products and asks the hosting activity to reload its user data. The adapter also receives the
 * overlay and this fragment.
 */
package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonElement;

import in.onwin.onwin.Activity.BuyUCActivity;
import in.onwin.onwin.Activity.HomeActivity;
import in.onwin.onwin.Adapters.RedeemUCAdapter;
import in.onwin.onwin.Models.ProductModel;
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
 * Lists the UC products in a two-column grid with RedeemUCAdapter; pull to refresh.
 */
public class BuyUCFragment extends Fragment {

    @BindView(R.id.redeem_rv)
    RecyclerView redeemRv;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_no_records_found)
    RelativeLayout rlNoRecordsFound;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    RedeemUCAdapter adapter;
    /**
     * Reused across fetches; getProducts empties it first so a refresh does not duplicate entries.
     */
    ArrayList<ProductModel> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_uc, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getProducts();
                // The refresh spinner stops right away rather than when the request finishes.
                swipeRefresh.setRefreshing(false);
                getUserData();
                // Hidden before the new result arrives; the callback shows it again if the adapter
                // ends up empty.
                rlNoRecordsFound.setVisibility(View.GONE);
            }
        });
        redeemRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RedeemUCAdapter(getContext(), relativeLayoutPb, this);
        redeemRv.setAdapter(adapter);
        getProducts();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getProducts() {
        list.clear();
        // Paired with tuchOn in both callbacks, so whatever tuchOff does to the overlay is undone
        // on success and on failure alike.
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().uc_products(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    // The JsonElement is turned back into text and reparsed with org.json. A null
                    // body becomes the text "null", which JSONObject rejects with a JSONException.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            // Every key is read with getString, which throws when a key is
                            // missing. The catch then skips the remaining entries, and any already
                            // added stay in list without reaching the adapter.
                            list.add(new ProductModel(obj.getString("product_id"), obj.getString("title"), obj.getString("description"), obj.getString("expiry_date"), obj.getString("product_type"), obj.getString("bonus_point_volume"), obj.getString("bonus_point_use_percent"), obj.getString("coins"), obj.getString("product_img"), obj.getString("created_date"), obj.getString("updated_date"), obj.getString("status"), obj.getString("bonus_points"), obj.getString("purchase_by"), obj.getString("is_foreign")));
                        }
                        adapter.addUcList(list);
                    }
                    // Also reached when "response" is false, so a refused request shows the empty
                    // placeholder too.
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
                // After the fragment is detached, getContext returns null and getString would
                // throw, so the toast is skipped.
                if (getContext() != null) UtilsMethod.ShowToast(getString(R.string.went_wrong_err), getContext());
            }
        });
    }

    /** Refreshes the balance shown by the screen hosting this list (after a redeem or a pull). */
    public void getUserData() {
        // Only these two host types are refreshed; any other activity gets no call.
        if (getActivity() instanceof BuyUCActivity) {
            ((BuyUCActivity) getActivity()).getUserData();
        } else if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getUserData();
        }
    }
}
