/*
 * Shows the user's coin balance above a BuyUCFragment placed in the container. On each onResume it
 * fetches the user with get_user, saves coins, gems and bonus in SharedPrefsManager and writes the
 * coins to the top label. A user whose status is 0 is sent to the login screen, the stored
 * preferences are cleared and the process ends.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import in.onwin.onwin.Fragment.BuyUCFragment;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Buy UC banner's screen: the user's coins above BuyUCFragment's list of UC products.
 */
public class BuyUCActivity extends AppCompatActivity {

    TextView tvPlayCoins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_uc);
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back opens HomeActivity and finishes this screen, instead of returning to
                // whatever screen started it.
                startActivity(new Intent(BuyUCActivity.this, HomeActivity.class));
                finish();
            }
        });
        tvPlayCoins = findViewById(R.id.tv_play_coins);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new BuyUCFragment()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume keeps the coin label current after the user returns from
        // another screen.
        getUserData();
    }

    //userDetails api call: stores the balances and shows the coins
    public void getUserData() {
        ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // System.exit ends the process, so the balance lines below run only when
                        // the status is not 0.
                        if (data.getInt("status") == 0) {
                            startActivity(new Intent(BuyUCActivity.this, LoginActivityNew.class));
                            SharedPrefsManager.getInstance().clearPrefs();
                            System.exit(0);
                        }
                        // org.json's getString returns a JSON null as the text "null", which is
                        // saved as "0". So a null play_coins stores "0", and the label then shows
                        // it.
                        SharedPrefsManager.getInstance().setString("coins", data.getString("play_coins").equals("null") ? "0" : data.getString("play_coins"));
                        SharedPrefsManager.getInstance().setString("gems", data.getString("gems").equals("null") ? "0" : data.getString("gems"));
                        SharedPrefsManager.getInstance().setString("bonus", data.getString("bonus_points").equals("null") ? "0" : data.getString("bonus_points"));
                        tvPlayCoins.setText(SharedPrefsManager.getInstance().getString("coins"));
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
