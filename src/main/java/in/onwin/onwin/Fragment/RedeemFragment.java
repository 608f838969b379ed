/*
 * Shows the products returned by the products endpoint for the userId held in SharedPrefsManager,
 * in a vertical list. Each time the view is created, the views are bound and an adapter is
 * attached over this fragment's own list. getProducts then refills that list from the server, and
 * the adapter picks up the new rows through notifyDataSetChanged. onDestroyView releases the
 * bindings that onCreateView made.
 */
package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.RedeemAdapter;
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
 * The redeem page of the earn pager: lists the products the stored user can redeem with gems.
 */
public class RedeemFragment extends Fragment {
    RedeemAdapter redeemAdapter;
    Unbinder unbinder;
    /**
     * Shared by reference with the adapter, so rows added here appear once the adapter is
     * notified. It outlives each view, which is why getProducts clears it first.
     */
    ArrayList<ProductModel> list = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;

    public RedeemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);
        unbinder = ButterKnife.bind(this, view);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The progress layout is handed to the adapter as well as being used here around the
        // request.
        redeemAdapter = new RedeemAdapter(list, getContext(), relativeLayoutPb);
        recycler.setAdapter(redeemAdapter);
        getProducts();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getProducts() {
        // Without this clear, a recreated view would append a second copy of every product to the
        // rows kept from the last load.
        list.clear();
        // Paired with tuchOn in both callbacks, so every request ends with tuchOn whether it
        // succeeds or fails.
        UtilsMethod.tuchOff(relativeLayoutPb);

        ApiClient.getInterface().products(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Runs before parsing, so it still happens when the body fails to parse.
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    // A null body becomes the text "null", which is not a JSON object and ends in
                    // the catch below.
                    JSONObject ob = new JSONObject(String.valueOf(response.body()));
                    // When response is false, nothing is added and the list stays empty from the
                    // clear above.
                    if (ob.getBoolean("response")) {
                        JSONArray array = ob.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject product = array.getJSONObject(i);
                            // Every key must be present, or getString throws and the remaining
                            // products are skipped. The fifteen values follow the order of
                            // ProductModel's constructor; all are Strings, so a swapped pair would
                            // still compile.
                            list.add(new ProductModel(product.getString("product_id"), product.getString("title"), product.getString("description"),
                                    product.getString("expiry_date"), product.getString("product_type"), product.getString("bonus_point_volume"),
                                    product.getString("bonus_point_use_percent"), product.getString("gems"), product.getString("product_img"),
                                    product.getString("created_date"), product.getString("updated_date"), product.getString("status"),
                                    product.getString("bonus_points"), product.getString("purchase_by"), product.getString("is_foreign")));
                        }
                        redeemAdapter.notifyDataSetChanged();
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
}
