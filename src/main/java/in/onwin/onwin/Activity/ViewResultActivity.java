/*
 * Shows the result of one event. The header details come from the shared static
 * Constants.resultGameModel, and the per-player rows are fetched using the event id from the
 * starting intent's "id" extra. onCreate fills the header, starts the request and then attaches
 * one adapter per list. The request's callback later splits the rows into winners and the rest,
 * adds them to those same list objects and refreshes both adapters.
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

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.ResultUsersRVAdapter;
import in.onwin.onwin.Models.GameResultModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ViewResultActivity extends AppCompatActivity {

    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    /**
     * There is one adapter per RecyclerView: gameResultAdapter for rvResult and wonResultAdapter
     * for rvWonResult.
     */
    ResultUsersRVAdapter gameResultAdapter, wonResultAdapter;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_game_image)
    ImageView ivGameImage;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_price_pool)
    TextView tvPricePool;
    @BindView(R.id.tv_price_per_kill)
    TextView tvPricePerKill;
    @BindView(R.id.tv_entry_fee)
    TextView tvEntryFee;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_fps_ttp)
    TextView tvFpsTtp;
    @BindView(R.id.tv_map)
    TextView tvMap;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_no_kills)
    TextView tvNoKills;
    @BindView(R.id.rv_won_result)
    RecyclerView rvWonResult;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the event id read from the "id" intent extra, which is sent as the only argument of
     * the event_result request.
     */
    String event_id;
    @BindView(R.id.tv_event_title)
    TextView tvEventTitle;
    @BindView(R.id.iv_event_image)
    ImageView ivEventImage;
    /**
     * Rows whose is_won is not "1" go here, and won_list holds the rows whose is_won equals "1".
     * Both lists are filled only from the response and are never cleared.
     */
    ArrayList<GameResultModel> list = new ArrayList<>();
    ArrayList<GameResultModel> won_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_result);
        ButterKnife.bind(this);
        tvTitle.setText("Result");
        // Constants.resultGameModel must already be set before this screen starts, because every
        // header field is read from it here.
        tvEventTitle.setText(Constants.resultGameModel.getEvent_title());
        tvDateTime.setText(Constants.resultGameModel.getEvent_time());
        tvPricePool.setText(Constants.resultGameModel.getPrice_pool());
        tvEntryFee.setText(Constants.resultGameModel.getEntry_fee());
        tvPricePerKill.setText(Constants.resultGameModel.getGems_per_kill());
        // The deduction is shown with a leading minus, so a stored "5" displays as "-5".
        tvNoKills.setText("-" + Constants.resultGameModel.getNo_kills_deduct_coins());
        tvType.setText(Constants.resultGameModel.getTeam_type());
        tvServer.setText(Constants.resultGameModel.getMatch_server());
        tvFpsTtp.setText(Constants.resultGameModel.getMatch_version());
        tvMap.setText(Constants.resultGameModel.getMap());
        // Glide shows the pubg drawable while the event image URL is loading.
        Glide.with(this).load(Constants.resultGameModel.getImage_url()).placeholder(R.drawable.pubg).into(ivEventImage);
        event_id = getIntent().getStringExtra("id");
        // The request is asynchronous, so attaching the adapters after this call still works.
        // Retrofit delivers onResponse on the main thread, which cannot happen until onCreate has
        // returned and the adapters exist.
        getData();
        rvWonResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        wonResultAdapter = new ResultUsersRVAdapter(this, won_list);
        rvWonResult.setAdapter(wonResultAdapter);
        gameResultAdapter = new ResultUsersRVAdapter(this, list);
        rvResult.setAdapter(gameResultAdapter);
    }

    /**
     * The header's back arrow just performs the normal back action.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Sends event_result for event_id and fills the two lists from the JSON reply.
     */
    public void getData() {
        Log.d("calling","api");
        // Touch is blocked and the progress layout shown until a response or a failure arrives.
        UtilsMethod.tuchOff(relativeLayoutPb);
        Log.d("calling","params_event_id-->"+event_id);
        ApiClient.getInterface().event_result(event_id).enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("calling","response");

                // Touch is restored before parsing, so a parse failure still leaves the screen
                // usable.
                UtilsMethod.tuchOn(relativeLayoutPb);
                Log.d("response", String.valueOf(response.body()));
                try {
                    // The Gson body is turned into text and reparsed with org.json. A null body
                    // becomes the text "null", which fails to parse and ends up in the catch
                    // block.
                    JSONObject jsonObject = new JSONObject(response.body() + "");
                    // When "response" is false, nothing is added and neither adapter is notified.
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonResultArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonResultArray.length(); i++) {
                            JSONObject jsonObject1 = jsonResultArray.getJSONObject(i);
                            // getString throws if any of these thirteen keys is missing, which
                            // aborts the loop. Rows added before that point stay in the lists, but
                            // the adapters are not notified.
                            GameResultModel gameResultModel = new GameResultModel(jsonObject1.getString("user_id"), jsonObject1.getString("user_name"), jsonObject1.getString("gems"), jsonObject1.getString("pubg_name"), jsonObject1.getString("level_number"), jsonObject1.getString("rank_name"), jsonObject1.getString("plan_name"), jsonObject1.getString("total_killed"), jsonObject1.getString("is_won"), jsonObject1.getString("user_position"), jsonObject1.getString("reward_value"), jsonObject1.getString("total_killed_as_far"), jsonObject1.getString("total_earning_as_far"));
                            // Only the exact string "1" counts as won. For example, "1" goes to
                            // won_list, while "0", "true" or "" go to list.
                            if (jsonObject1.getString("is_won").equals("1")){
                                won_list.add(gameResultModel);
                                Log.d("adduingh","adding"+gameResultModel.getPubg_name());
                            }else{
                                list.add(gameResultModel);
                            }
                        }
                        // Both adapters are notified once, after the whole array has been read,
                        // not once per row.
                        gameResultAdapter.notifyDataSetChanged();
                        wonResultAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure, touch is restored and a generic error toast is shown; the
                // lists stay as they were.
                UtilsMethod.tuchOn(relativeLayoutPb);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), ViewResultActivity.this);
            }
        });
    }

}
