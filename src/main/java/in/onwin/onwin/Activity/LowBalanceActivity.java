/*
 * ButterKnife fills the five view fields and wires onViewClicked for two ids. Only the back image
 * and the buy button react to a click; the title text is set once in onCreate.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.onwin.onwin.R;

/**
 * Tells the user the balance is too low and offers to buy coins.
 */
public class LowBalanceActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_buy_coins)
    Button btnBuyCoins;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_reset)
    Button btnReset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_low_balance);
        // Must run after setContentView, because binding searches the inflated layout; tvTitle
        // stays null until this call.
        ButterKnife.bind(this);
        tvTitle.setText("Low Balance");
    }

    @OnClick({R.id.img_back, R.id.btn_buy_coins})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_buy_coins:
                startActivity(new Intent(this, BuyCoinsActivity.class));
                // Finishing here keeps this screen off the back stack, so backing out of
                // BuyCoinsActivity skips it.
                finish();
                break;
        }
    }
}
