/*
 * Runs a prize wheel screen. onCreate loads the segments into list and shows them as text; a spin
 * click is refused while list is empty, and otherwise disables the button and asks the server for
 * permission. On permission the wheel image rotates to a random segment, and when the animation
 * ends that segment's number is sent and the server's message is shown. The spin button stays
 * disabled from the click until permission is refused, the result arrives, or a request or parse
 * fails.
 */
package in.onwin.onwin.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import in.onwin.onwin.Models.SpinnerModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Spin and win: "spin" gives the wheel's segments, "do_spin" checks the user may spin now, the
 * wheel stops on a random segment and "spin_result" credits that segment's reward.
 */
public class SpinWheelActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_wheel)
    ImageView ivWheel;
    @BindView(R.id.tv_wheel_values)
    TextView tvWheelValues;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.btn_spin)
    Button btnSpin;

    /**
     * Filled by getWheel() in server order; a segment's index here is what spinWheel() turns the
     * wheel to. It stays empty until the first response parses.
     */
    ArrayList<SpinnerModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_wheel);
        ButterKnife.bind(this);
        // initialize runs before the spin requests read "userId" through getInstance().
        SharedPrefsManager.initialize(this);
        tvTitle.setText("Spin and win");
        getWheel();
    }

    private void getWheel() {
        ApiClient.getInterface().spin().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // A null body turns into the text "null", which JSONObject rejects with a
                    // JSONException, so nothing is added.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        StringBuilder values = new StringBuilder();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject child = jsonArray.getJSONObject(i);
                            // getString throws on a missing key, which ends the loop; segments
                            // already added stay in list, but the text view is not updated.
                            SpinnerModel model = new SpinnerModel(child.getString("spin_wheel_id"), child.getString("spin_wheel_number"), child.getString("reward"), child.getString("reward_type"));
                            list.add(model);
                            // Each segment adds one line: number 3, reward 50 and reward_type
                            // "a_b" give "3: 50 a b".
                            values.append(model.getSpin_wheel_number()).append(": ").append(model.getReward()).append(" ").append(model.getReward_type().replace('_', ' ')).append("\n");
                        }
                        // trim() removes the newline after the last line.
                        tvWheelValues.setText(values.toString().trim());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed load leaves list empty, so every spin click then shows the unavailable
            // toast.
            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    @OnClick({R.id.img_back, R.id.btn_spin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_spin:
                if (list.isEmpty()) {
                    UtilsMethod.ShowToast("Wheel unavailable, please try again later", this);
                    break;
                }
                // The button is disabled before the request, so a second click cannot start
                // another check or spin while one is running.
                btnSpin.setEnabled(false);
                doSpin();
                break;
        }
    }

    /** Asks the server whether the user may spin; only a true response turns the wheel. */
    private void doSpin() {
        ApiClient.getInterface().do_spin(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // On success the button stays disabled through the animation and the result
                    // request, and sendResult's callbacks enable it again.
                    if (jsonObject.getBoolean("response")) {
                        spinWheel();
                    } else {
                        btnSpin.setEnabled(true);
                        UtilsMethod.ShowToast(jsonObject.getString("message"), SpinWheelActivity.this);
                    }
                } catch (JSONException e) {
                    btnSpin.setEnabled(true);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                btnSpin.setEnabled(true);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), SpinWheelActivity.this);
            }
        });
    }

    /** Picks the segment, turns the wheel five times and on to it, then sends the result. */
    private void spinWheel() {
        // nextInt(size) gives each index from 0 to size-1 the same chance; size is above zero
        // because the click handler refuses an empty list.
        final SpinnerModel model = list.get(new Random().nextInt(list.size()));
        // The angle is five full turns plus the segment's share of a circle: with 8 segments and
        // index 3, 1800 + 360*3/8 = 1935 degrees. The float operands keep the fraction.
        float angle = 360f * 5 + 360f * list.indexOf(model) / list.size();
        // Each spin starts from 0, so the image jumps back to its rest position before turning.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivWheel, "rotation", 0f, angle);
        animator.setDuration(3000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The result is sent only after the 3000 ms rotation ends, so the message appears
                // once the wheel stops.
                sendResult(model);
            }
        });
        animator.start();
    }

    private void sendResult(SpinnerModel model) {
        ApiClient.getInterface().spin_result(SharedPrefsManager.getInstance().getString("userId"), model.getSpin_wheel_number()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("spin_result", String.valueOf(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    tvResult.setText(jsonObject.getString("message"));
                    UtilsMethod.ShowToast(jsonObject.getString("message"), SpinWheelActivity.this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so the button is enabled even when the body
                // cannot be parsed.
                btnSpin.setEnabled(true);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                btnSpin.setEnabled(true);
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), SpinWheelActivity.this);
            }
        });
    }
}
