/*
 * Lists the past events that the past_events endpoint returns for the stored userId. onCreateView
 * binds the views, attaches an adapter over the fragment's list and calls getData. getData empties
 * the list, brackets the request with tuchOff and tuchOn, and turns each element of the data array
 * into a ResultGameModel. The adapter is told of the new rows once the whole array has been read.
 * onDestroyView undoes the binding made in onCreateView.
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

import in.onwin.onwin.Adapters.ResultGameRVAdapter;
import in.onwin.onwin.Models.ResultGameModel;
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
 * The results page of the earn pager: lists the past events, each opening its result.
 */
public class ResultGameFragment extends Fragment {
    ResultGameRVAdapter resultGameRVAdapter;
    Unbinder unbinder;
    /**
     * The same object the adapter reads from, so filling it and notifying is enough to update the
     * screen. It survives view recreation.
     */
    ArrayList<ResultGameModel> list = new ArrayList<>();
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;

    public ResultGameFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_game, container, false);
        unbinder = ButterKnife.bind(this, view);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Unlike the redeem adapter, this one gets only the list and the context.
        resultGameRVAdapter = new ResultGameRVAdapter(list, getContext());
        recycler.setAdapter(resultGameRVAdapter);
        getData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getData() {
        // Needed because the list outlives the view; without it, each new view would add the
        // events again after the old ones.
        list.clear();
        // Every path out of the request calls tuchOn, including a failed call, so the two stay
        // paired.
        UtilsMethod.tuchOff(relativeLayoutPb);

        ApiClient.getInterface().past_events(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Called before parsing, so a malformed body cannot skip it.
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    // A null body turns into the text "null", which fails to parse and is caught
                    // below.
                    JSONObject ob = new JSONObject(String.valueOf(response.body()));
                    // A false response adds nothing, leaving the list empty after the clear.
                    if (ob.getBoolean("response")) {
                        JSONArray array = ob.getJSONArray("data");
                        // Each element must be an object, or getJSONObject throws and the rest are
                        // skipped.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject event = array.getJSONObject(i);
                            // Twenty-eight values in the order of ResultGameModel's constructor.
                            // All are Strings, so a reordering compiles; a missing key throws
                            // JSONException.
                            list.add(new ResultGameModel(event.getString("event_id"), event.getString("event_title"), event.getString("event_time"),
                                    event.getString("win_price"), event.getString("gems_per_kill"), event.getString("map"), event.getString("entry_fee"),
                                    event.getString("no_kills_deduct_coins"), event.getString("bonus_point_volume"), event.getString("bonus_point_use_percent"),
                                    event.getString("match_version"), event.getString("team_type"), event.getString("participants_limit"),
                                    event.getString("image_url"), event.getString("created_date"), event.getString("updated_date"),
                                    event.getString("match_server"), event.getString("join_player"), event.getString("first_runner"),
                                    event.getString("second_runner"), event.getString("is_declared"), event.getString("room_id"),
                                    event.getString("room_password"), event.getString("price_pool"), event.getString("is_deleted"),
                                    event.getString("is_joined"), event.getString("total_participants"), event.getString("youtube_link")));
                        }
                        // Notified once after the loop, not per row.
                        resultGameRVAdapter.notifyDataSetChanged();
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
