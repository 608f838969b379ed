/*
 * Shows the top-players list. onCreate binds the views and attaches an adapter over an empty list,
 * and getTopPlayers() fetches the ranking, appends each player in the order received and refreshes
 * the adapter. A failed request shows a toast; a false response leaves the list empty with no
 * further message.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.TopPlayersAdapter;
import in.onwin.onwin.Models.TopPlayersModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists top_players in the order the server ranks them.
 */
public class TopPlayersActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_top_players)
    RecyclerView rvTopPlayers;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    /**
     * Handed to TopPlayersAdapter in onCreate; getTopPlayers() adds to it and then notifies the
     * adapter, so the row order is the server's order.
     */
    ArrayList<TopPlayersModel> topPlayersModelArrayList = new ArrayList<>();
    TopPlayersAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_players);
        // Binding after setContentView fills the @BindView fields; tvTitle and rvTopPlayers are
        // null before it.
        ButterKnife.bind(this);
        tvTitle.setText("Top Players");
        rvTopPlayers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopPlayersAdapter(topPlayersModelArrayList, this);
        rvTopPlayers.setAdapter(adapter);
        getTopPlayers();
    }

    public void getTopPlayers() {
        // tuchOff is paired with tuchOn at the start of both callbacks, so every outcome undoes
        // it.
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().top_players().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                Log.d("response", String.valueOf(response.body()));
                try {
                    // A null body becomes the text "null" and fails here with a JSONException,
                    // which is only logged.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // getString throws if any of the eight keys is missing; the loop
                            // stops, notifyDataSetChanged() is skipped, and players added so far
                            // stay in the list but are not yet displayed.
                            TopPlayersModel topPlayersModel = new TopPlayersModel(jsonObject1.getString("user_id"), jsonObject1.getString("user_name"), jsonObject1.getString("pubg_name"), jsonObject1.getString("level_number"), jsonObject1.getString("rank_name"), jsonObject1.getString("plan_name"), jsonObject1.getString("total_earnings"), jsonObject1.getString("total_kills"));
                            topPlayersModelArrayList.add(topPlayersModel);
                        }
                        // Each call appends to the existing list, so calling getTopPlayers() again
                        // adds the players a second time.
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), TopPlayersActivity.this);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // Same as pressing the system back key.
        onBackPressed();
    }
}
