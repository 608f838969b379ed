package in.onwin.onwin.payUmoney;

import android.support.v7.app.AppCompatActivity;

public class PayuMoneyActivity extends AppCompatActivity {
}
