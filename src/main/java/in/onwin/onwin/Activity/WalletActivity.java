/*
 * Shows the user's coin, gem and bonus balances read from SharedPrefsManager, and routes taps on
 * each balance row to another screen. The coins row opens BuyCoinsActivity. The gems and bonus
 * rows both set Constants.redirection to 1 and open MainActivity.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.networks.Database.SharedPrefsManager;

public class WalletActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num_of_coins)
    TextView tvNumOfCoins;
    @BindView(R.id.tv_num_of_gems)
    TextView tvNumOfGems;
    @BindView(R.id.tv_num_of_bonus)
    TextView tvNumOfBonus;
    @BindView(R.id.ll_coins)
    LinearLayout llCoins;
    @BindView(R.id.ll_gems)
    LinearLayout llGems;
    @BindView(R.id.ll_bonus)
    LinearLayout llBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        tvTitle.setText("Wallet");
        // Initialization runs before the getInstance calls below. If any read throws, the
        // exception is printed and the balance texts not yet set keep their layout values.
        SharedPrefsManager.initialize(this);
        try {
            tvNumOfCoins.setText(SharedPrefsManager.getInstance().getString("coins"));
            tvNumOfBonus.setText(SharedPrefsManager.getInstance().getString("bonus"));
            tvNumOfGems.setText(SharedPrefsManager.getInstance().getString("gems"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all four views and branches on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.img_back, R.id.ll_coins, R.id.ll_gems, R.id.ll_bonus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ll_coins:
                startActivity(new Intent(this, BuyCoinsActivity.class));
                break;
            case R.id.ll_gems:
                // The gems and bonus rows take the same path. The static flag is set before
                // startActivity, so it already holds 1 when MainActivity is created.
                Constants.redirection = 1;
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.ll_bonus:
                Constants.redirection = 1;
                startActivity(new Intent(this, MainActivity.class));
                break;
        }
    }
}
