package in.onwin.onwin.Activity;

import android.support.v7.app.AppCompatActivity;

public class NotificationActivity extends AppCompatActivity {
}
