/*
 * Shows a two-page tabbed screen whose pages come from BidPageAdapter; the tabs are labelled and
 * given icons after the TabLayout is linked to the ViewPager. The back image returns to
 * HomeActivity and finishes this activity.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.onwin.onwin.Adapters.BidPageAdapter;
import in.onwin.onwin.Models.BidAndWinResponse;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.Database.SharedPrefsManager;

import java.util.ArrayList;

public class BidAndWinActivity extends AppCompatActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.tv_view_pager)
    ViewPager tvViewPager;

    ArrayList<BidAndWinResponse.Data> arrayList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_and_win);
        // Must come before any use of tabLayout and tvViewPager, which stay null until bound.
        ButterKnife.bind(this);
        SharedPrefsManager.initialize(BidAndWinActivity.this);
        ImageView imageView=findViewById(R.id.img_back);
        BidPageAdapter adapter = new BidPageAdapter(getSupportFragmentManager());
        tvViewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the icons and text
        // below must be set after it; getTabAt(0) and getTabAt(1) need the adapter to offer at
        // least two pages.
        tabLayout.setupWithViewPager(tvViewPager);
        // Same colour for normal and selected states, so tab text does not change when a tab is
        // chosen.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));

        tabLayout.getTabAt(0).setIcon(R.drawable.console).setText("Live");

        tabLayout.getTabAt(1).setIcon(R.drawable.result_notepad).setText("Result");

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HomeActivity and finishes this screen, so it is not left on the back
                // stack.
                Intent intent=new Intent(BidAndWinActivity.this,HomeActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }



}
