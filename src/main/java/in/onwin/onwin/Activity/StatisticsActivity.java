/*
 * Lists the user's wallet history. onCreate wires the title, the back action and the RecyclerView,
 * then getHistory() fetches rows for the stored user id, appends them to the list given to the
 * adapter and refreshes the adapter. When the request succeeds but leaves the adapter empty, a
 * no-records layout is shown; a failed request shows a toast instead.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.StaticsRVAdapter;
import in.onwin.onwin.Models.StasticsModel;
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
 * The user's history from user_wallet_history: what each match or purchase cost and won.
 */
public class StatisticsActivity extends AppCompatActivity {
    RecyclerView rvStatistics;
    RelativeLayout relativeLayoutPb;
    RelativeLayout rlNoRecordsFound;
    /**
     * Passed to the adapter in onCreate; getHistory() adds to it and then notifies the adapter.
     */
    ArrayList<StasticsModel> stasticsModelArrayList = new ArrayList<>();
    StaticsRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ((TextView) findViewById(R.id.tv_title)).setText("Statistics");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rvStatistics = findViewById(R.id.rv_statistics);
        relativeLayoutPb = findViewById(R.id.relative_layout_pb);
        rlNoRecordsFound = findViewById(R.id.rl_no_records_found);
        // The adapter is attached empty before the request, so the list shows nothing until
        // getHistory()'s callback fills it.
        rvStatistics.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaticsRVAdapter(stasticsModelArrayList, this);
        rvStatistics.setAdapter(adapter);
        getHistory();
    }

    public void getHistory() {
        // tuchOff runs before the request and tuchOn at the start of both callbacks, so the two
        // calls stay paired on every outcome.
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().user_wallet_history(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                Log.d("response", String.valueOf(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // A false "response" adds nothing, and the empty check below then shows the
                    // no-records layout.
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // getString throws when any of the ten keys is absent, which stops the
                            // loop and skips both the notify and the empty check; rows added
                            // before that stay in the list.
                            StasticsModel stasticsModel = new StasticsModel(jsonObject1.getString("id"), jsonObject1.getString("match_info"), jsonObject1.getString("paid"), jsonObject1.getString("won"), jsonObject1.getString("time"), jsonObject1.getString("won_type"), jsonObject1.getString("paid_type"), jsonObject1.getString("event_name"), jsonObject1.getString("paid_type2"), jsonObject1.getString("paid2"));
                            stasticsModelArrayList.add(stasticsModel);
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Checked against the adapter after the loop, so it covers both a false
                    // response and an empty data array. The layout is not hidden again here.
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
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), StatisticsActivity.this);
            }
        });
    }
}
