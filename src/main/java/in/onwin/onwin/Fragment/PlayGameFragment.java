/*
 * Lists upcoming game events for the saved user. onCreateView binds views, stores the fragment in
 * Constants.playGameFragment, starts a fetch, and wires pull-to-refresh and a PlayGameRVAdapter
 * that shares the list field. getData clears that list, blocks touches, and calls upcoming_events
 * with the "userId" from SharedPrefsManager. On a true "response" it adds one UpcomingGameModel
 * per event whose is_deleted is "0" and notifies the adapter. An empty result or a failed call
 * shows the no-records panel.
 */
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

public class PlayGameFragment extends Fragment {
    PlayGameRVAdapter playGameRVAdapter;
    Unbinder unbinder;
    /**
     * This same instance is passed to the adapter. getData mutates it in place and notifies the
     * adapter, so assigning a new list here would leave the adapter showing the old one.
     */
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

        // Stored in a static field so code outside this class can reach this instance.
        Constants.playGameFragment = this;

        // getData runs before the adapter is created below. This works because Retrofit posts the
        // callback to the main thread, which cannot run it until onCreateView returns. The
        // try/catch only logs exceptions thrown while starting the request.
        try {
            getData();
        }catch (Exception e){
            e.printStackTrace();
        }

        // The spinner is stopped at once while the request is still running; the touch-blocking
        // overlay shows progress instead. Hiding the no-records panel here still happens before
        // the callback, so an empty new result shows it again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                getData();
                // Constants.mainActivity must already be set, or the refresh throws
                // NullPointerException.
                Constants.mainActivity.getUserData();
                swipeRefresh.setRefreshing(false);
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
        // The list is cleared before the request, so a failed request ends with an empty list,
        // which onFailure then notifies.
        list.clear();
        UtilsMethod.tuchOff(relativeLayoutPb);

        // The user id is read from shared preferences on every call, so a changed id takes effect
        // on the next refresh.
        ApiClient.getInterface().upcoming_events(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);


                try {
                    // A null body becomes the text "null", which JSONObject rejects with
                    // JSONException. The catch below only logs it, and no panel or toast is shown.
                    JSONObject ob = new JSONObject(String.valueOf(response.body()));
                    if (ob.getBoolean("response")) {

                        JSONArray array = ob.optJSONArray("data");

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject event = array.getJSONObject(i);

                            // A missing or mistyped key anywhere in an event throws JSONException.
                            // That exception skips the rest of the loop and the notify below, and
                            // events added before it stay in the list.
                            JSONArray rulesArray = event.getJSONArray("rules");
                            ArrayList<String> rules = new ArrayList<>();
                            // Each rule object adds its rule_description, so the rule strings keep
                            // the array's order.
                            for (int p = 0; p < rulesArray.length(); p++) {
                                JSONObject rule=rulesArray.getJSONObject(p);
                                rules.add(rule.getString("rule_description"));
                            }

                            // getString turns a JSON number 0 into "0" as well, so both forms keep
                            // the event. Any other value, such as "1", skips it, but its rules
                            // have already been parsed.
                            if (event.getString("is_deleted").equals("0")) {
                                // Arguments are positional and all strings, so they must follow
                                // UpcomingGameModel's parameter order; a swapped pair compiles
                                // without error. All 27 keys must be present in the event.
                                UpcomingGameModel model = new UpcomingGameModel(
                                        event.getString("event_id"),
                                        event.getString("event_title"),
                                        event.getString("event_time"),
                                        event.getString("win_price"),
                                        event.getString("gems_per_kill"),
                                        event.getString("map"),
                                        event.getString("entry_fee"),
                                        event.getString("no_kills_deduct_coins"),
                                        event.getString("bonus_point_volume"),
                                        event.getString("bonus_point_use_percent"),
                                        event.getString("match_version"),
                                        event.getString("team_type"),
                                        event.getString("participants_limit"),
                                        event.getString("image_url"),
                                        event.getString("created_date"),
                                        event.getString("updated_date"),
                                        event.getString("match_server"),
                                        event.getString("join_player"),
                                        event.getString("first_runner"),
                                        event.getString("second_runner"),
                                        event.getString("is_declared"),
                                        event.getString("room_id"),
                                        event.getString("room_password"),
                                        event.getString("price_pool"),
                                        event.getString("is_deleted"),
                                        event.getString("is_joined"),
                                        event.getString("total_participants"),
                                        rules
                                );
                                list.add(model);
                            }
                        }

                        playGameRVAdapter.notifyDataSetChanged();
                    }

                    // This also runs when "response" is false, since that branch is skipped rather
                    // than returning.
                    try {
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
                // Notifying reflects the list that getData cleared, so stale rows do not stay on
                // screen after a failed call.
                playGameRVAdapter.notifyDataSetChanged();
                // The user may have left the page meanwhile, and its views with it.
                if (getView() == null) return;
                rlNoRecordsFound.setVisibility(View.VISIBLE);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), getContext());
            }
        });

    }
}
