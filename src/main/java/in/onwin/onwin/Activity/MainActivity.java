/*
 * Runs the main dashboard: a ViewPager of fragment pages, a bottom bar of LinearLayout tabs, and a
 * toolbar with logo, title, coin count and unread badge. onCreate binds the views, initialises
 * SharedPrefsManager, sends the FCM token, starts a user fetch and picks the first page; a page
 * listener then recolours the tabs to mark the current page. getUserData copies the server's user
 * record into SharedPrefsManager, updates the coin text and badge, and signs the user out when the
 * status is 0; it runs again on every onResume. Leaving with back takes two presses within two
 * seconds.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.DashboardFragmentPager;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.SessionManager;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Built in onCreate from mFragmentTitleList and set as the adapter of viewPager.
     */
    DashboardFragmentPager dashboardFragmentPager;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    /**
     * Both are read from the navigation view's menu in onCreate; menu is used to change the earn
     * item's icon.
     */
    Menu menuNav, menu;

    MenuItem prevMenuItem;
    /**
     * Badge container around tvNotificationCount; getUserData makes it visible only when the
     * server reports unread messages.
     */
    @BindView(R.id.ll_notification_num)
    public LinearLayout llNotificationNum;
    @BindView(R.id.iv_logo)
    public ImageView iv_logo;
    @BindView(R.id.tv_notification_count)
    public TextView tvNotificationCount;
    @BindView(R.id.iv_notification)
    public ImageView ivNotification;
    /**
     * Shows the play_coins value that getUserData stores under "coins", or 0 when the server sends
     * null.
     */
    @BindView(R.id.tv_play_coins)
    public TextView tvPlayCoins;

    @BindView(R.id.toolbar_title_tv)
    TextView toolbar_title_tv;
    /**
     * llEarn, llOngoing and llProfile, with their icons and labels, act as the page tabs that
     * onPageSelected recolours; llCoins opens another screen instead.
     */
    @BindView(R.id.ll_ongoing)
    LinearLayout llOngoing;
    @BindView(R.id.ll_coins)
    LinearLayout llCoins;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.iv_ongoing)
    ImageView ivOngoing;
    @BindView(R.id.iv_profile)
    ImageView ivProfile;
    @BindView(R.id.iv_earn)
    ImageView ivEarn;
    @BindView(R.id.tv_ongoing)
    TextView tvOngoing;
    @BindView(R.id.tv_earn)
    TextView tvEarn;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    /**
     * density and paddingPixel are filled in onCreate from paddingDp.
     */
    float density;

    int paddingPixel, paddingDp = 25;
    /**
     * Titles handed to DashboardFragmentPager when it is constructed, so every entry must be added
     * before the adapter is built.
     */
    private List<String> mFragmentTitleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        iv_logo = findViewById(R.id.iv_logo);

        density = getResources().getDisplayMetrics().density;
        // Converts 25 dp to pixels: at density 2.0 this gives 50, and at 1.5 the int cast
        // truncates 37.5 to 37.
        paddingPixel = (int) (paddingDp * density);
        // Puts this instance in the static Constants.mainActivity, where it stays until some code
        // replaces it.
        Constants.mainActivity = this;
        // Fills every @BindView field and attaches the @OnClick handler; all later view access in
        // onCreate depends on this running first.
        ButterKnife.bind(this);
        // Must run before updateFCMToken and getUserData, which both read "userId" through
        // SharedPrefsManager.getInstance().
        SharedPrefsManager.initialize(this);
        mFragmentTitleList.add("SecondaryBannerResponse");
        mFragmentTitleList.add("Ongoing");
        mFragmentTitleList.add("Me");
        // Both calls only enqueue Retrofit requests, so onCreate carries on at once. On Android,
        // Retrofit delivers the callbacks on the main thread, which lets getUserData update views
        // directly.
        updateFCMToken();
        getUserData();
        mFragmentTitleList.add("SecondaryBannerResponse");
        // The fourth title is added only now, so the adapter receives all four entries.
        dashboardFragmentPager = new DashboardFragmentPager(getSupportFragmentManager(), this, mFragmentTitleList);
        viewPager.setAdapter(dashboardFragmentPager);

        // A Constants.redirection of 1 opens the Ongoing page. It is reset to 0 first, so a later
        // creation of this activity starts on page 0 again.
        if (Constants.redirection == 1) {
            Constants.redirection = 0;
            viewPager.setCurrentItem(1);
            // The page listener is added only further down, so this initial setCurrentItem never
            // reaches onPageSelected; that is why the Ongoing tab is highlighted by hand here.
            ivOngoing.setColorFilter(ContextCompat.getColor(this, R.color.dark_blue_back), android.graphics.PorterDuff.Mode.SRC_IN);
            llOngoing.setBackgroundResource(R.drawable.nav_white_back);
            tvOngoing.setTextColor(getResources().getColor(R.color.dark_blue_back));
            iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
        } else {
            // Default start on page 0 with the Earn title, and with the notification icon and
            // badge hidden. No tab is recoloured here because the listener is not registered yet.
            toolbar_title_tv.setText("Earn");
            viewPager.setCurrentItem(0);
            llNotificationNum.setVisibility(View.GONE);
            ivNotification.setVisibility(View.GONE);
            iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
        }
        menu = navigation.getMenu();
        // Sets the icon of the navigation menu's earn item; menuNav is read from the same
        // navigation view.
        menu.findItem(R.id.earn).setIcon(R.drawable.money_bag);
        menuNav = navigation.getMenu();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("Pos", "" + position);
                // Pages 0, 1 and 4 highlight Earn, Ongoing and Profile. Pages 2, 3 and 5 set all
                // three tabs to the dark style. Any other index falls to default and leaves the
                // tabs and logo as they were.
                switch (position) {
                    case 0:
                        iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                        ivEarn.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.dark_blue_back), android.graphics.PorterDuff.Mode.SRC_IN);
                        llEarn.setBackgroundResource(R.drawable.nav_white_back);
                        tvEarn.setTextColor(getResources().getColor(R.color.dark_blue_back));
                        ivProfile.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llProfile.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvProfile.setTextColor(getResources().getColor(R.color.white));
                        ivOngoing.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llOngoing.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvOngoing.setTextColor(getResources().getColor(R.color.white));

                        break;

                    case 1:
                        ivOngoing.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.dark_blue_back), android.graphics.PorterDuff.Mode.SRC_IN);
                        llOngoing.setBackgroundResource(R.drawable.nav_white_back);
                        tvOngoing.setTextColor(getResources().getColor(R.color.dark_blue_back));

                        iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                        ivEarn.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llEarn.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvEarn.setTextColor(getResources().getColor(R.color.white));
                        ivProfile.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llProfile.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvProfile.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case 2:

                        iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                        ivEarn.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llEarn.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvEarn.setTextColor(getResources().getColor(R.color.white));
                        ivProfile.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llProfile.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvProfile.setTextColor(getResources().getColor(R.color.white));
                        ivOngoing.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llOngoing.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvOngoing.setTextColor(getResources().getColor(R.color.white));

                        break;
                    case 3:

                        iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                        ivEarn.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llEarn.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvEarn.setTextColor(getResources().getColor(R.color.white));
                        ivProfile.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llProfile.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvProfile.setTextColor(getResources().getColor(R.color.white));
                        ivOngoing.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llOngoing.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvOngoing.setTextColor(getResources().getColor(R.color.white));

                        break;
                    case 4:
                        // Page 4 is the page the profile tab selects in onViewClicked.
                        ivProfile.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.dark_blue_back), android.graphics.PorterDuff.Mode.SRC_IN);
                        llProfile.setBackgroundResource(R.drawable.nav_white_back);
                        tvProfile.setTextColor(getResources().getColor(R.color.dark_blue_back));
                        ivEarn.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llEarn.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvEarn.setTextColor(getResources().getColor(R.color.white));
                        iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                        ivOngoing.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llOngoing.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvOngoing.setTextColor(getResources().getColor(R.color.white));

                        break;
                    case 5:
                        ivEarn.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llEarn.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvEarn.setTextColor(getResources().getColor(R.color.white));
                        iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                        ivProfile.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llProfile.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvProfile.setTextColor(getResources().getColor(R.color.white));
                        ivOngoing.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        llOngoing.setBackgroundResource(R.drawable.navigation_back_dark);
                        tvOngoing.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /*Sends the stored FCM token to the server*/
    private void updateFCMToken() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        Log.d("fcm_token", "token-->>" + sessionManager.getStringData("fcmID"));
        Log.d("fcm_token", "user_id-->>" + SharedPrefsManager.getInstance().getString("userId"));
        // Sends the stored user id and token to update_fcm; the response body is only logged, and
        // a failed request is dropped with no retry or message.
        ApiClient.getInterface().update_fcm(SharedPrefsManager.getInstance().getString("userId"), sessionManager.getStringData("fcmID")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("responseToken", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * One handler serves the two toolbar images and the four bottom tabs, told apart by view id;
     * an id added to this list needs a matching case below or its click does nothing.
     */
    @OnClick({R.id.iv_notification, R.id.iv_logo, R.id.ll_coins, R.id.ll_earn, R.id.ll_ongoing, R.id.ll_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notification:
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case R.id.iv_logo:
                // Starts HomeActivity on top without finishing this activity, so back returns
                // here.
                startActivity(new Intent(this, HomeActivity.class));
                break;
            case R.id.ll_coins:
                // The coins tab opens BuyCoinsActivity rather than changing page. It still
                // retitles this toolbar to "Coins" and hides the notification icon, so on return
                // the title stays "Coins" until another tab is clicked.
                startActivity(new Intent(this, BuyCoinsActivity.class));
                llNotificationNum.setVisibility(View.GONE);
                ivNotification.setVisibility(View.GONE);
                iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                toolbar_title_tv.setText("Coins");
                break;
            case R.id.ll_earn:
                viewPager.setCurrentItem(0);
                llNotificationNum.setVisibility(View.GONE);
                ivNotification.setVisibility(View.GONE);
                iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                toolbar_title_tv.setText("Earn");
                break;
            case R.id.ll_ongoing:
                // The Ongoing tab selects page 1 but titles the toolbar "Redeem".
                viewPager.setCurrentItem(1);
                llNotificationNum.setVisibility(View.GONE);
                ivNotification.setVisibility(View.GONE);
                iv_logo.setImageDrawable(getDrawable(R.drawable.ic_arrow_back_black_24dp));
                toolbar_title_tv.setText("Redeem");
                break;
            case R.id.ll_profile:
                // Leaves the toolbar title unchanged, unlike the other tabs.
                viewPager.setCurrentItem(4);
                llNotificationNum.setVisibility(View.GONE);
                ivNotification.setVisibility(View.GONE);
                // setCurrentItem(4) runs onPageSelected, which puts the back arrow in iv_logo.
                // Setting the logo after that call lets onwin_logo be what remains showing.
                iv_logo.setImageDrawable(getDrawable(R.drawable.onwin_logo));
                break;
        }
    }

    /**
     * Fetches the user record for the stored "userId". When "response" is true, it caches the
     * record's fields in SharedPrefsManager and refreshes tvPlayCoins and the unread badge. It
     * runs from onCreate and again from each onResume, so on first start two requests go out. A
     * failed request is ignored and the previously cached values stay.
     */
    public void getUserData() {
        ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("userresponse", String.valueOf(response.body()));
                try {
                    // A null body, as on an error response, becomes the text "null". JSONObject
                    // rejects that with a JSONException, caught below, so nothing is updated.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // getBoolean and getJSONObject throw if "response" or "data" is missing, which
                    // lands in the same catch.
                    if (jsonObject.getBoolean("response")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int user_status = data.getInt("status");
                        // Status 0 signs the user out: this activity finishes, the login screen is
                        // started, all preferences are cleared and System.exit(0) ends the
                        // process, so the caching below never runs for that user.
                        if (user_status == 0) {
                            try {
                                finish();
                                startActivity(new Intent(MainActivity.this, LoginActivityNew.class));
                                SharedPrefsManager.getInstance().clearPrefs();
                                System.exit(0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // org.json's getString returns the text "null" for a JSON null, so each
                        // balance field is compared against it and given a default. For example, a
                        // null play_coins stores "0" under "coins" and shows 0, while 150 stores
                        // and shows "150". Rank and level default to "0", and the plan to
                        // "Standard".
                        if (data.getString("gems").equals("null")) {
                            SharedPrefsManager.getInstance().setString("gems", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("gems", data.getString("gems"));
                        }
                        if (data.getString("bonus_points").equals("null")) {
                            SharedPrefsManager.getInstance().setString("bonus", "0");

                        } else {
                            SharedPrefsManager.getInstance().setString("bonus", data.getString("bonus_points"));
                        }
                        if (data.getString("play_coins").equals("null")) {
                            SharedPrefsManager.getInstance().setString("coins", "0");
                            tvPlayCoins.setText("0");

                        } else {
                            SharedPrefsManager.getInstance().setString("coins", data.getString("play_coins"));
                            // Reads the value back from preferences rather than from data; it is
                            // the same text just stored.
                            tvPlayCoins.setText(SharedPrefsManager.getInstance().getString("coins"));

                        }

                        if (data.getString("rank_name").equals("null")) {
                            SharedPrefsManager.getInstance().setString("rank", "0");
                        } else {
                            SharedPrefsManager.getInstance().setString("rank", data.getString("rank_name"));

                        }
                        if (data.getString("level_number").equals("null")) {
                            SharedPrefsManager.getInstance().setString("level", "0");

                        } else {
                            SharedPrefsManager.getInstance().setString("level", data.getString("level_number"));
                        }
                        if (data.getString("plan_name").equals("null")) {
                            SharedPrefsManager.getInstance().setString("plan", "Standard");

                        } else {
                            SharedPrefsManager.getInstance().setString("plan", data.getString("plan_name"));
                        }
                        // The remaining fields are stored as received, with no default, so a JSON
                        // null here is kept as the text "null". A missing key throws and skips
                        // every later store and the badge update.
                        SharedPrefsManager.getInstance().setString("useremail", data.getString("email"));
                        SharedPrefsManager.getInstance().setString("FIRSTNAME", data.getString("first_name"));
                        SharedPrefsManager.getInstance().setString("LASTNAME", data.getString("last_name"));
                        SharedPrefsManager.getInstance().setString("usermobile", data.getString("phone"));
                        SharedPrefsManager.getInstance().setString("pubgname", data.getString("pubg_name"));
                        SharedPrefsManager.getInstance().setString("dob", data.getString("dob"));
                        SharedPrefsManager.getInstance().setString("username", data.getString("user_name"));
                        SharedPrefsManager.getInstance().setString("userstatus", data.getString("status"));
                        SharedPrefsManager.getInstance().setString("gender", data.getString("gender"));
                        SharedPrefsManager.getInstance().setString("imageurl", data.getString("img_url"));
                        SharedPrefsManager.getInstance().setString("usermobile", data.getString("phone"));
                        SharedPrefsManager.getInstance().setString("characterId", data.getString("charactor_id"));
                        SharedPrefsManager.getInstance().setString("COUNTRY", data.getString("country"));
                        SharedPrefsManager.getInstance().setString("STATE", data.getString("state"));

                        // The badge shows only for a nonzero count, with that count as its text.
                        if (data.getString("total_unread_messages").equals("0")) {
                            llNotificationNum.setVisibility(View.GONE);
                        } else {
                            llNotificationNum.setVisibility(View.VISIBLE);
                            tvNotificationCount.setText(data.getString("total_unread_messages"));
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors only print a stack trace; values already written before the
                    // failing key stay in preferences.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });

    }

    /**
     * Armed by the first back press and cleared by a task posted for 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A press while armed goes to the default back handling. For example, a press at 0 s arms
        // the flag and a press at 1.5 s leaves, but a press at 2.5 s only arms it again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // The first press is consumed here: it only sets the flag and schedules the reset, showing
        // nothing on screen.
        this.doubleBackToExitPressedOnce = true;

        // new Handler() uses the current thread's looper, the main thread in onBackPressed, so the
        // reset runs on the same thread that reads the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cached balances and the unread badge each time the activity returns to the
        // foreground.
        getUserData();
    }
}
