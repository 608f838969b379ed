package in.onwin.onwin.Activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class LowBalanceActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView tvTitle;
    Button btnBuyCoins;
    Button btnCancel;
    Button btnReset;

    public void onViewClicked(View view) {
    }
}
