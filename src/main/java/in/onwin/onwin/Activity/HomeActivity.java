/*
 * Hosts the main screen: a fragment container, a bottom navigation bar, a custom bottom row of
 * tabs, and a toolbar showing play coins and unread notifications. getUserData fetches the user
 * record on create and on every resume, copies its fields into SharedPrefsManager, and updates the
 * coin and notification views. loadFragment maps a key to a fragment, and callFragment swaps that
 * fragment into the container. Play Core in-app updates start an immediate update when one is
 * available, and an update already in progress is resumed on resume. Exiting takes two back
 * presses within two seconds.
 */
package in.onwin.onwin.Activity;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.gson.JsonElement;

import in.onwin.onwin.Fragment.BuyUCFragment;
import in.onwin.onwin.Fragment.PrimaryBannerFragment;
import in.onwin.onwin.Fragment.ProfileFragment;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE;
import static com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;

public class HomeActivity extends AppCompatActivity {
    private static final String TAG = "Home activity";
    @BindView(R.id.container) LinearLayout container;
    /**
     * bottomNavigation and iv_logo are looked up with findViewById after ButterKnife.bind rather
     * than through annotations.
     */
    BottomNavigationView bottomNavigation;
    /**
     * Set by the first back press and cleared two seconds later; a back press while it is true
     * exits the app.
     */
    boolean doubleBackToExitPressedOnce=false;
    @BindView(R.id.tv_home) TextView tvUc;
    @BindView(R.id.iv_uc) ImageView ivUc;
    @BindView(R.id.iv_play_game) ImageView ivPlayGame;
    @BindView(R.id.tv_earn) TextView tvPlayGame;
    @BindView(R.id.tv_me) TextView tvMe;
    @BindView(R.id.iv_me) ImageView ivMe;
    @BindView(R.id.toolbar_me) LinearLayout toolbar_me;
    @BindView(R.id.toolbar_title_tv) TextView toolbar_title_tv;
    @BindView(R.id.tv_play_coins) public TextView tvPlayCoins;
    @BindView(R.id.ll_coins) LinearLayout llCoins;
    @BindView(R.id.iv_notification) ImageView ivNotification;
    @BindView(R.id.tv_notification_count) TextView tvNotificationCount;
    @BindView(R.id.ll_notification_num) LinearLayout llNotificationNum;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.ll_home) LinearLayout llBuyUc;
    @BindView(R.id.ll_earn) LinearLayout llPlayGame;
    @BindView(R.id.ll_me) LinearLayout llMe;
    ImageView iv_logo;
    /**
     * Request code passed to the update flow and matched again in onActivityResult.
     */
    int MY_REQUEST_CODE = 200;
    AppUpdateManager appUpdateManager ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Preferences must be initialized before getUserData, which reads userId through
        // SharedPrefsManager on the next line.
        SharedPrefsManager.initialize(this);
        getUserData();

        bottomNavigation = findViewById(R.id.navigation);
        iv_logo = findViewById(R.id.iv_logo);
        // The title starts invisible; later code changes its text but never this visibility.
        toolbar_title_tv.setVisibility(View.INVISIBLE);
        BottomNavigationView.OnNavigationItemSelectedListener navigationSelectedListener =
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Home reloads the banner fragment and shows the toolbar row, Earn opens
                        // MainActivity without changing the fragment, and Me loads the profile
                        // fragment and hides the toolbar row; returning true marks the item as
                        // selected.
                        switch (item.getItemId()) {
                            case R.id.navigation_home:
                                loadFragment("PRIMARY_BANNER_FRAGMENT",null);
                                toolbar_me.setVisibility(View.VISIBLE);
                                toolbar_title_tv.setText("Home");
                                return true;
                            case R.id.navigation_earn:
                                toolbar_title_tv.setText("Earn");
                                startActivity(new Intent(HomeActivity.this,MainActivity.class));
                                return true;
                            case R.id.navigation_me:
                                loadFragment("POJECTS_FRAGMENT",null);
                                toolbar_me.setVisibility(View.GONE);
                                return true;
                        }
                        // Unknown items return false, so the bar does not mark them as selected.
                        return false;
                    }
                };
        bottomNavigation.setOnNavigationItemSelectedListener(navigationSelectedListener);
        // The banner fragment is shown on first start, before any tab is chosen.
        loadFragment("PRIMARY_BANNER_FRAGMENT",null);
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // The update check runs asynchronously and only a success listener is attached, so a
        // failed lookup has no visible effect.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            // An immediate update starts only when an update exists and that update type is
            // allowed; the result comes back to onActivityResult with MY_REQUEST_CODE.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, HomeActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User data is fetched again on each resume, so values changed while another screen was
        // open are picked up.
        getUserData();
        toolbar_title_tv.setText("Home");
        // A developer-triggered update already in progress is relaunched as an immediate flow, so
        // returning to the app continues it.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, HomeActivity.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Keys that match no case load nothing; the bundle is passed on only for the banner and UC
     * keys, and the profile key always passes null.
     */
    public void loadFragment(String fragment, Bundle bundle)
    {
        switch (fragment)
        {
            case "POJECTS_FRAGMENT":
                callFragment(new ProfileFragment(), "SigninorUP", null,null);
                break;
            case "BUY_UC_FRAGMENT":
                callFragment(new BuyUCFragment(),"signup",null,bundle);
                break;
            case "PRIMARY_BANNER_FRAGMENT":
                callFragment(new PrimaryBannerFragment(),"PRIMARY_BANNER_FRAGMENT",null,bundle);
                break;
        }
    }

    /**
     * Each call replaces whatever the container holds with a new fragment instance under the given
     * tag; title is not used, and the transaction is not added to the back stack.
     */
    private void callFragment(Fragment fragment,String tag,String title,Bundle bundle){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
           if(bundle!=null){
               fragmentTransaction.replace(R.id.container, fragment,tag).commit();
               fragment.setArguments(bundle);
           }else {
               fragmentTransaction.replace(R.id.container, fragment,tag).commit();
           }
    }
 /**
  * Each call sends one asynchronous Retrofit request for the stored userId; the callback then
  * writes preferences and updates the toolbar views.
  */
 public void getUserData(){
        Call<JsonElement> call = ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId"));
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NotNull Call<JsonElement> call, @NotNull Response<JsonElement> response) {
                Log.d("userresponse", String.valueOf(response.body()));
                try {
                    // The body is turned back into text and parsed with org.json; a null body
                    // becomes the text "null", which is not an object, so parsing throws and
                    // control goes to the JSONException catch.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // A missing response field throws JSONException and skips all updates, and a
                    // false value skips them without any message.
                    boolean status = jsonObject.getBoolean("response");
                    if (status) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        // A status of 0 logs the user out: the activity finishes, the login screen
                        // starts, stored preferences are cleared and the process exits.
                        if(jsonObjectData.getInt("status")==0){
                            try {
                                HomeActivity.this.finish();
                                startActivity(new Intent(HomeActivity.this,LoginActivityNew.class));
                                SharedPrefsManager.getInstance().clearPrefs();
                                System.exit(0);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // getString returns the text "null" for a JSON null, so these checks
                        // replace nulls with defaults: "0" for gems, bonus, coins, rank and level,
                        // and "Standard" for plan.
                        if(jsonObjectData.getString("gems").equals("null")){
                            SharedPrefsManager.getInstance().setString("gems","0");
                        }else{
                            SharedPrefsManager.getInstance().setString("gems",jsonObjectData.getString("gems"));
                        }
                        if(jsonObjectData.getString("bonus_points").equals("null")){
                            SharedPrefsManager.getInstance().setString("bonus","0");
                        }
                        else{
                            SharedPrefsManager.getInstance().setString("bonus",jsonObjectData.getString("bonus_points"));
                        }
                        // Coins are also shown in the toolbar; a null play_coins value is shown as
                        // 0.
                        if(jsonObjectData.getString("play_coins").equals("null")){
                            SharedPrefsManager.getInstance().setString("coins","0");
                            tvPlayCoins.setText("0");
                        }else{
                            SharedPrefsManager.getInstance().setString("coins",jsonObjectData.getString("play_coins"));
                            tvPlayCoins.setText(SharedPrefsManager.getInstance().getString("coins"));
                        }
                        if(jsonObjectData.getString("rank_name").equals("null")){

                            SharedPrefsManager.getInstance().setString("rank","0");
                        }else{
                            SharedPrefsManager.getInstance().setString("rank",jsonObjectData.getString("rank_name"));
                        }
                        if(jsonObjectData.getString("level_number").equals("null")){

                            SharedPrefsManager.getInstance().setString("level","0");
                        }else{
                            SharedPrefsManager.getInstance().setString("level",jsonObjectData.getString("level_number"));
                        }
                        if(jsonObjectData.getString("plan_name").equals("null")){
                            SharedPrefsManager.getInstance().setString("plan","Standard");
                        }else{
                            SharedPrefsManager.getInstance().setString("plan",jsonObjectData.getString("plan_name"));
                        }
                        // These fields are copied without null checks, so a JSON null is stored as
                        // the text "null"; a missing key throws and leaves the fields after it
                        // unwritten.
                        SharedPrefsManager.getInstance().setString("useremail",jsonObjectData.getString("email"));
                        // ForeignPaymentActivity later joins FIRSTNAME and LASTNAME into the
                        // billing name.
                        SharedPrefsManager.getInstance().setString("FIRSTNAME",jsonObjectData.getString("first_name"));
                        SharedPrefsManager.getInstance().setString("LASTNAME",jsonObjectData.getString("last_name"));
                        SharedPrefsManager.getInstance().setString("usermobile",jsonObjectData.getString("phone"));
                        SharedPrefsManager.getInstance().setString("pubgname",jsonObjectData.getString("pubg_name"));
                        SharedPrefsManager.getInstance().setString("dob",jsonObjectData.getString("dob"));
                        SharedPrefsManager.getInstance().setString("username",jsonObjectData.getString("user_name"));
                        SharedPrefsManager.getInstance().setString("userstatus",jsonObjectData.getString("status"));
                        SharedPrefsManager.getInstance().setString("gender",jsonObjectData.getString("gender"));
                        SharedPrefsManager.getInstance().setString("imageurl",jsonObjectData.getString("img_url"));
                        SharedPrefsManager.getInstance().setString("usermobile",jsonObjectData.getString("phone"));
                        SharedPrefsManager.getInstance().setString("characterId",jsonObjectData.getString("charactor_id"));
                        SharedPrefsManager.getInstance().setString("COUNTRY",jsonObjectData.getString("country"));
                        SharedPrefsManager.getInstance().setString("STATE",jsonObjectData.getString("state"));

                        // Only the exact text "0" hides the badge; any other text, including
                        // "null", is shown as the count.
                        if(jsonObjectData.getString("total_unread_messages").equals("0")){
                            llNotificationNum.setVisibility(View.GONE);
                        }else{
                            llNotificationNum.setVisibility(View.VISIBLE);
                            tvNotificationCount.setText(jsonObjectData.getString("total_unread_messages"));
                        }

                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Network failures are ignored, so views and preferences keep their previous values.
            @Override
            public void onFailure(@NotNull Call<JsonElement> call, @NotNull Throwable t) {

            }
        });
    }
    /**
     * Handles the custom bottom row; Home and Me also recolor the tabs so the chosen one is sky
     * blue and the other two are white.
     */
    @OnClick({R.id.iv_notification,R.id.ll_coins,R.id.ll_earn,R.id.ll_home,R.id.ll_me})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Earn and Coins open other activities and leave the tab colors unchanged.
            case R.id.ll_earn:
                toolbar_title_tv.setText("Earn");
                startActivity(new Intent(this,MainActivity.class));
                break;
            case R.id.ll_home:
                loadFragment("PRIMARY_BANNER_FRAGMENT",null);
                tvUc.setTextColor(getResources().getColor(R.color.sky_blue_back));
                ivUc.setColorFilter(ContextCompat.getColor(this, R.color.sky_blue_back), android.graphics.PorterDuff.Mode.SRC_IN);
                ivPlayGame.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                tvPlayGame.setTextColor(getResources().getColor(R.color.white));
                tvMe.setTextColor(getResources().getColor(R.color.white));
                ivMe.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                toolbar_me.setVisibility(View.VISIBLE);
                toolbar_title_tv.setText("Home");
                break;
            case R.id.ll_coins:
                startActivity(new Intent(this, BuyCoinsActivity.class));
                toolbar_title_tv.setText("Coins");
                break;
            case R.id.ll_me:
                loadFragment("POJECTS_FRAGMENT",null);
                tvMe.setTextColor(getResources().getColor(R.color.sky_blue_back));
                ivMe.setColorFilter(ContextCompat.getColor(this, R.color.sky_blue_back), android.graphics.PorterDuff.Mode.SRC_IN);
                ivPlayGame.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                tvPlayGame.setTextColor(getResources().getColor(R.color.white));
                ivUc.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                tvUc.setTextColor(getResources().getColor(R.color.white));
                toolbar_me.setVisibility(View.GONE);
                break;
            // The notification icon opens NotificationActivity; the badge count is refreshed by
            // getUserData when this activity resumes.
            case R.id.iv_notification:
                toolbar_title_tv.setText("Notification");
                startActivity(new Intent(this, NotificationActivity.class));
                break;
        }

    }
    @Override
    public void onBackPressed() {
        // On a second press within the window, the task moves to the back and the process is
        // killed, ending the whole app rather than only this activity.
        if (doubleBackToExitPressedOnce) {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(HomeActivity.this,"Please click BACK again to exit",Toast.LENGTH_SHORT).show();

        // Example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s only show the toast
        // twice, because the flag was reset at 2 s.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the update flow are checked; a non-OK result is logged and the app
        // keeps running.
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.i("Update flow failed: ", String.valueOf(resultCode));
            }
        }
    }

    @OnClick({ R.id.ll_earn})
    public void onViewClicked() {

    }
}
