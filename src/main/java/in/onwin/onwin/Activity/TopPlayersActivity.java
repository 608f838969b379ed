package in.onwin.onwin.Activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopPlayersActivity extends AppCompatActivity {
    ImageView imgBack;
    TextView tvTitle;
    RecyclerView rvTopPlayers;
    RelativeLayout relativeLayoutPb;

    public void onViewClicked() {
    }
}
