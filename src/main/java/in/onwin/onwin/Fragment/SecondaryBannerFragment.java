/*
 * Builds the Earn list from the secondary-banner endpoint and, alongside it, reloads the daily
 * login rewards for the stored userId into a static list in Constants. Both requests are enqueued
 * from onCreateView and run independently, so neither reply waits for the other. The banner reply
 * is converted by Retrofit into SecondaryBanner. The rewards reply arrives as raw JSON and is
 * walked by hand.
 */
package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.SecondaryBannerAdapter;
import in.onwin.onwin.Models.DailyRewardModel;
import in.onwin.onwin.Models.SecondaryBanner;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Earn page: lists the secondary banners and loads the daily login rewards that the
 * adapter's reward dialog reads from Constants.
 */
public class SecondaryBannerFragment extends Fragment {

    /**
     * Starts empty and is passed to the adapter; the banners are handed over with addList, not
     * added here.
     */
    ArrayList<SecondaryBanner.TableData> arrayList;

    public SecondaryBannerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earn_new, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Recreated with each view, so banners from an earlier view are not carried over.
        arrayList = new ArrayList<>();
        final SecondaryBannerAdapter adapter = new SecondaryBannerAdapter(arrayList, getContext(), recyclerView);
        recyclerView.setAdapter(adapter);

        ApiClient.getInterface().getSecondaryBanners().enqueue(new Callback<SecondaryBanner>() {
            @Override
            public void onResponse(Call<SecondaryBanner> call, Response<SecondaryBanner> response) {
                // Non-success replies and a false status leave the list empty. onFailure does
                // nothing either, so no error is shown.
                if (response.isSuccessful()) {
                    SecondaryBanner body = response.body();
                    if (body.isStatus()) {
                        List<SecondaryBanner.TableData> tableData = body.getTableDataList();
                        // Gson builds List fields as ArrayList by default, which is what this cast
                        // relies on.
                        adapter.addList((ArrayList<SecondaryBanner.TableData>) tableData);
                    }
                }
            }

            @Override
            public void onFailure(Call<SecondaryBanner> call, Throwable t) {

            }
        });
        // Enqueued right after the banner request; the two callbacks may arrive in either order.
        getDailyRewardData();
        return view;
    }

    /**
     * Fills Constants.dailyRewardModelArrayList with the seven days, in the server's order.
     */
    private void getDailyRewardData() {
        ApiClient.getInterface().daily_login_rewards(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Logs the raw body under the tag response before any parsing.
                Log.d("response", String.valueOf(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        // Built locally and assigned only after the whole array parses. A
                        // JSONException or a false response therefore leaves the previous
                        // Constants value in place.
                        ArrayList<DailyRewardModel> list = new ArrayList<>();
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject child = jsonArray.getJSONObject(i);
                            // Eleven values in the order of DailyRewardModel's constructor; each
                            // key must exist or getString throws.
                            list.add(new DailyRewardModel(child.getString("login_reward_id"), child.getString("reward_type"), child.getString("reward_value"), child.getString("reward_pay_coins"), child.getString("reward_pay_gems"), child.getString("reward_pay_bonus_points"), child.getString("reward_date"), child.getString("created_date"), child.getString("updated_date"), child.getString("day"), child.getString("collecting_status")));
                        }
                        // Replaces the reference instead of filling the old list, so anything
                        // still holding the earlier list keeps the old days.
                        Constants.dailyRewardModelArrayList = list;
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
