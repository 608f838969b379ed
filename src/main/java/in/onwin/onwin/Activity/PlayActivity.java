/*
 * Shows a titled screen whose container holds a new PlayGameFragment, and the back image leaves
 * the screen through onBackPressed().
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.onwin.onwin.Fragment.PlayGameFragment;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.Database.SharedPrefsManager;

/**
 * Play and earn: hosts PlayGameFragment, the list of upcoming events.
 */
public class PlayActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // Binding must follow setContentView, because ButterKnife finds the annotated views in the
        // inflated layout; tvTitle is null before this call.
        ButterKnife.bind(this);
        SharedPrefsManager.initialize(this);
        tvTitle.setText("Play and earn");
        // replace() drops any fragment already in the container, and commit() only schedules the
        // transaction, so the fragment appears after onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new PlayGameFragment()).commit();
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
