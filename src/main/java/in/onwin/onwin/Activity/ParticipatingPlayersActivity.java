/*
 * Reads three intent extras in onCreate: "title" and "time" go straight into the header, and "id"
 * is sent to event_participants. Each entry of the response's data array becomes a
 * ParticipantsModel appended to list. That list was given to ParticipatingPlayersAdapter, and a
 * single notifyDataSetChanged after the loop redraws the rows. ButterKnife supplies the view
 * fields and the back click.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.ParticipatingPlayersAdapter;
import in.onwin.onwin.Models.ParticipantsModel;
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
 * Lists the players who joined one event; the extras "id", "title" and "time" name the event.
 */
public class ParticipatingPlayersActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.rv_players)
    RecyclerView rvPlayers;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    ParticipatingPlayersAdapter adapter;
    ArrayList<ParticipantsModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participating_players);
        // Must follow setContentView; the fields used below stay null until this call binds them.
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvDateTime.setText(getIntent().getStringExtra("time"));

        rvPlayers.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParticipatingPlayersAdapter(list, this);
        rvPlayers.setAdapter(adapter);
        // The request starts only after the adapter is attached, so the callback always has an
        // adapter to notify.
        getData(getIntent().getStringExtra("id"));
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        onBackPressed();
    }

    public void getData(String eventId) {
        // relativeLayoutPb goes to tuchOff here and to tuchOn at the start of both callbacks, so
        // it is reset even if the body fails to parse.
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().event_participants(eventId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject ob = array.getJSONObject(i);
                            // All eight keys are read with getString, so a row missing any of them
                            // throws and ends the loop. Rows added before that stay in list, but
                            // notifyDataSetChanged is not reached.
                            list.add(new ParticipantsModel(ob.getString("pubg_name"), ob.getString("user_id"), ob.getString("user_name"),
                                    ob.getString("level_number"), ob.getString("rank_name"), ob.getString("plan_name"),
                                    ob.getString("total_earnings"), ob.getString("total_kills")));
                        }
                        // Called once after the whole array is read, not once per row.
                        adapter.notifyDataSetChanged();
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
