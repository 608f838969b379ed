package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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

import in.onwin.onwin.Adapters.PlayGameRVAdapter;
import in.onwin.onwin.Models.UpcomingGameModel;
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

/**
 * Shows the list of upcoming events for the stored user, with pull-to-refresh and an empty-state
 * panel.
 */
public class PlayGameFragment extends Fragment {
    PlayGameRVAdapter playGameRVAdapter;
    Unbinder unbinder;
    ArrayList<UpcomingGameModel> list = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_no_records_found)
    RelativeLayout rlNoRecordsFound;

    public PlayGameFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Stores this instance in a static field so other screens can reach it.
        Constants.playGameFragment = this;

        try {
            // getData() runs before the adapter exists, so the callback relies on it being set
            // before the response arrives.
            getData();
        }catch (Exception e){
            e.printStackTrace();
        }

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner stops at once, not when the new data arrives.
                getData();
                Constants.mainActivity.getUserData();
                swipeRefresh.setRefreshing(false);
                // The empty panel is hidden on refresh and shown again only if the new result is
                // empty.
                rlNoRecordsFound.setVisibility(View.GONE);
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        playGameRVAdapter = new PlayGameRVAdapter(list, getContext());
        recycler.setAdapter(playGameRVAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getData() {
        // The list is cleared before the request, so the old rows disappear even if the request
        // fails.
        list.clear();
        UtilsMethod.tuchOff(relativeLayoutPb);

        ApiClient.getInterface().upcoming_events(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);


                try {
                    JSONObject ob = new JSONObject(String.valueOf(response.body()));
                    if (ob.getBoolean("response")) {

                        JSONArray array = ob.optJSONArray("data");

                        // A missing "data" array gives null and throws here; only a JSONException
                        // is caught, not this.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obb = array.getJSONObject(i);

                            // Every event must have a "rules" array of objects with
                            // "rule_description", or parsing stops with a JSONException.
                            JSONArray array2 = obb.getJSONArray("rules");
                            ArrayList<String> rules = new ArrayList<>();
                            for (int p = 0; p < array2.length(); p++) {
                                JSONObject obbb=array2.getJSONObject(p);
                                rules.add(obbb.getString("rule_description"));
                            }

                            // Only events whose "is_deleted" is "0" are shown; their rules are
                            // read first either way.
                            if (obb.getString("is_deleted").equals("0")) {
                                UpcomingGameModel model = new UpcomingGameModel(
                                        obb.getString("event_id"),
                                        obb.getString("event_title"),
                                        obb.getString("event_time"),
                                        obb.getString("win_price"),
                                        obb.getString("gems_per_kill"),
                                        obb.getString("map"),
                                        obb.getString("entry_fee"),
                                        obb.getString("no_kills_deduct_coins"),
                                        obb.getString("bonus_point_volume"),
                                        obb.getString("bonus_point_use_percent"),
                                        obb.getString("match_version"),
                                        obb.getString("team_type"),
                                        obb.getString("participants_limit"),
                                        obb.getString("image_url"),
                                        obb.getString("created_date"),
                                        obb.getString("updated_date"),
                                        obb.getString("match_server"),
                                        obb.getString("join_player"),
                                        obb.getString("first_runner"),
                                        obb.getString("second_runner"),
                                        obb.getString("is_declared"),
                                        obb.getString("room_id"),
                                        obb.getString("room_password"),
                                        obb.getString("price_pool"),
                                        obb.getString("is_deleted"),
                                        obb.getString("is_joined"),
                                        obb.getString("total_participants"),
                                        rules
                                );
                                // Any missing field throws JSONException and leaves the events
                                // added so far in the list.
                                list.add(model);
                            }
                        }

                        playGameRVAdapter.notifyDataSetChanged();
                    }

                    try {
                        // This runs even when "response" is false, so an empty list then shows the
                        // empty panel.
                        if (playGameRVAdapter.getItemCount() == 0){
                            rlNoRecordsFound.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception ec){
                        ec.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                playGameRVAdapter.notifyDataSetChanged();
                // The user may have left the page meanwhile, and its views with it.
                if (getView() == null) return;
                rlNoRecordsFound.setVisibility(View.VISIBLE);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), getContext());
            }
        });

    }
}
