/*
 * Shows the saved user name as the referral code and lets the user share it as plain text through
 * the system chooser; the back image closes the screen.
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
import in.onwin.onwin.networks.Database.SharedPrefsManager;

/**
 * Refer and earn: the referral code is the user name, which a new user types as the promo code
 * when registering (sent as refer_by); the code is shared as text.
 */
public class ReferActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_refer_code)
    TextView tvReferCode;
    @BindView(R.id.btn_share)
    Button btnShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer);
        ButterKnife.bind(this);
        // initialize runs before getInstance() reads the stored "username" on the next line.
        SharedPrefsManager.initialize(this);
        tvTitle.setText("Refer and earn");
        tvReferCode.setText(SharedPrefsManager.getInstance().getString("username"));
    }

    @OnClick({R.id.img_back, R.id.btn_share})
    public void onViewClicked(View view) {
        // Both clickable views deliver their clicks here, so the view id chooses the action; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_share:
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                // The code is read back from tvReferCode rather than from preferences, so the
                // shared text matches what the screen shows.
                i.putExtra(Intent.EXTRA_TEXT, "Join me on OnWin and use my referral code " + tvReferCode.getText() + " when you sign up.\n https://play.google.com/store/apps/details?id=in.onwin.onwin");
                // createChooser always shows the app picker instead of going straight to a default
                // share target.
                startActivity(Intent.createChooser(i, "Share via"));
                break;
        }
    }
}
