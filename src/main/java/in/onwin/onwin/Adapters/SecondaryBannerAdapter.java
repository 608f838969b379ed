/*
 * Binds secondary banners into RecyclerView rows, each row showing a title and an image loaded
 * with Glide, and turns a tap on a banner's image into navigation chosen by its redirect key. The
 * login_rewards key is gated on a stored subscription flag. Subscribed users get a seven-day
 * reward dialog built from the shared Constants.dailyRewardModelArrayList; others get a dialog
 * whose button opens a web page and signs out of Google. In the reward dialog each day's
 * collecting_status picks one of three styling helpers, and a tap on a day either sends a plain
 * collect or first asks which wallet balance pays for a missed day. doCollect checks that balance
 * against stored wallet values and sends the request; on success it shows a confirmation and
 * refetches the days, which refills the shared list and reopens the dialog.
 */
package in.onwin.onwin.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;

import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.MembershipActivity;
import in.onwin.onwin.Activity.PlayActivity;
import in.onwin.onwin.Activity.ReferActivity;
import in.onwin.onwin.Activity.LoginActivityNew;
import in.onwin.onwin.Activity.SpinWheelActivity;
import in.onwin.onwin.Activity.WinnersActivity;
import in.onwin.onwin.Models.DailyRewardModel;
import in.onwin.onwin.Models.SecondaryBanner;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One adapter instance both backs the banner list and owns the reward dialogs, so the
 * ButterKnife-bound fields below live on it and are rebound each time the reward dialog opens.
 */
public class SecondaryBannerAdapter extends RecyclerView.Adapter<SecondaryBannerAdapter.SecondaryBannerHolder> {
    private Context context;
    RecyclerView recyclerView;
    ArrayList<SecondaryBanner.TableData> list = new ArrayList<>();

    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Keeps the caller's list reference instead of copying it, so later changes the caller makes
     * to that list show after a notify call. context must be an Activity for signOut, which casts
     * it.
     */
    public SecondaryBannerAdapter(ArrayList<SecondaryBanner.TableData> list, Context context, RecyclerView recyclerView) {
        this.list = list;
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public SecondaryBannerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_earn_new, viewGroup, false);

        return new SecondaryBannerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SecondaryBannerHolder secondaryBannerHolder, final int i) {
        // Title and image come from the entry at position i; Glide loads the URL asynchronously
        // into the row's image view.
        secondaryBannerHolder.textView.setText(list.get(i).getTitle());
        Glide.with(context).load(list.get(i).getUrl()).into(secondaryBannerHolder.imageView);

        // Only the image is clickable. The listener captures the bound position i and reads
        // list.get(i) when tapped, so after addList it reads whatever the new list holds at that
        // index.
        secondaryBannerHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A redirect key not listed below does nothing; a null key makes the String switch
                // throw NullPointerException.
                switch (list.get(i).getRedirect()) {
                    // Each navigation case starts its activity with a plain explicit intent
                    // carrying no extras.
                    case "buy_coins":
                        context.startActivity(new Intent(context, BuyCoinsActivity.class));
                        break;
                    case "refer_n_earn":
                        context.startActivity(new Intent(context, ReferActivity.class));
                        break;
                    case "login_rewards":

                       // Any exception in this branch, including one raised while reading the
                       // preference or building the dialog, is printed and ends in the "Please
                       // login with google" toast.
                       try {
                           // The flag is compared with equals, so any stored value other than
                           // exactly "yes" leads to the not-subscribed dialog.
                           if (SharedPrefsManager.getInstance().getString("subscribed_yotube").equals("yes")) {
                               // openDailyRewardsDialog reads days by index 0 to 6, so it is
                               // called only when the shared list exists and holds at least seven
                               // entries; otherwise the user sees the unavailable toast.
                               if (Constants.dailyRewardModelArrayList != null) {
                                   if (Constants.dailyRewardModelArrayList.size()>6){
                                       openDailyRewardsDialog();
                                   }
                                   else {
                                       UtilsMethod.ShowToast("Rewards unavailable for the day",context);
                                   }
                               } else {
                                   UtilsMethod.ShowToast("Rewards unavailable for the day", context);
                               }
                           } else {
                               final Dialog dialog=new Dialog(context);
                               dialog.setContentView(R.layout.dialog_not_subcribed);
                               Button cancel=dialog.findViewById(R.id.dialog_cancel);
                               Button logout=dialog.findViewById(R.id.dialog_logout);
                               // The transparent window background lets the layout draw its own
                               // shape, and together with the full-width, wrap-height size set
                               // next it is applied before show.
                               dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                               dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                               dialog.show();
                               cancel.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // Cancel only dismisses; no sign-out or navigation happens.
                                       dialog.cancel();
                                   }
                               });
                               logout.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       // The page is opened with ACTION_VIEW before signOut
                                       // starts, so the viewer launches while the sign-out task
                                       // runs in the background.
                                       Uri uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                                       Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                       context.startActivity(intent);
                                       signOut();

                                   }
                               });

                           }
                       }
                       catch (Exception e){
                           e.printStackTrace();
                           UtilsMethod.ShowToast("Please login with google",context);
                       }
                        break;
                    case "spin_to_win":
                        context.startActivity(new Intent(context, SpinWheelActivity.class));
                        break;
                    case "purchase_membership":
                        context.startActivity(new Intent(context, MembershipActivity.class));
                        break;
                    case "play_n_earn":
                        context.startActivity(new Intent(context, PlayActivity.class));
                        break;
                    case "winners":
                        context.startActivity(new Intent(context, WinnersActivity.class));
                        break;

                }

            }
        });
    }
    /**
     * Builds a client with the default sign-in options plus email and signs out. The completion
     * listener is tied to context cast to Activity, so context must be an Activity or the cast
     * throws ClassCastException. On completion, whether or not the task succeeded, clearPrefs runs
     * and the login screen is started.
     */
    private void signOut() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();


        mGoogleSignInClient = GoogleSignIn.getClient(Objects.requireNonNull(context), gso);

        // Google sign out
        mGoogleSignInClient.signOut().addOnCompleteListener((Activity) Objects.requireNonNull(context),
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

// This runs before the login screen starts, so the prefs that other methods here read, such as
// userId, the subscription flag and wallet values, go through clearPrefs first.
SharedPrefsManager.getInstance().clearPrefs();
                        Intent intent = new Intent(context, LoginActivityNew.class);
                        context.startActivity(intent);


                    }
                });
    }
    /**
     * Replaces the list reference and redraws every row; notifyDataSetChanged gives no per-item
     * animations.
     */
    public void addList(ArrayList<SecondaryBanner.TableData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list; an empty list shows no rows.
        return list.size();
    }

    /**
     * Holds the two row views looked up once per inflated row, so binding does not search the
     * hierarchy again.
     */
    class SecondaryBannerHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        public SecondaryBannerHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.tv_earn_image);
            textView = itemView.findViewById(R.id.item_title_tv);

        }
    }

///Daily reward dialog

    @BindView(R.id.iv_day1)
    ImageView ivDay1;
    /**
     * Each day slot binds up to six views: icon, divider, day label, reward value, status text and
     * the clickable container. ButterKnife.bind fills them from the reward dialog layout each time
     * openDailyRewardsDialog runs, so they point at the most recently opened dialog and are null
     * before the first one.
     */
    @BindView(R.id.v_day1)
    View vDay1;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_reward_day1)
    TextView tvRewardDay1;
    @BindView(R.id.tv_collected_day1)
    TextView tvCollectedDay1;
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;


    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.v_day2)
    View vDay2;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_reward_day2)
    TextView tvRewardDay2;
    @BindView(R.id.tv_collected_day2)
    TextView tvCollectedDay2;
    @BindView(R.id.ll_day2)
    LinearLayout llDay2;


    @BindView(R.id.iv_day3)
    ImageView ivDay3;
    @BindView(R.id.v_day3)
    View vDay3;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_reward_day3)
    TextView tvRewardDay3;
    @BindView(R.id.tv_collected_day3)
    TextView tvCollectedDay3;
    @BindView(R.id.ll_day3)
    LinearLayout llDay3;


    @BindView(R.id.iv_day4)
    ImageView ivDay4;
    @BindView(R.id.v_day4)
    View vDay4;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_reward_day4)
    TextView tvRewardDay4;
    @BindView(R.id.tv_collected_day4)
    TextView tvCollectedDay4;
    @BindView(R.id.ll_day4)
    LinearLayout llDay4;

    @BindView(R.id.iv_day5)
    ImageView ivDay5;
    @BindView(R.id.v_day5)
    View vDay5;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_reward_day5)
    TextView tvRewardDay5;
    @BindView(R.id.tv_collected_day5)
    TextView tvCollectedDay5;
    @BindView(R.id.ll_day5)
    LinearLayout llDay5;


    @BindView(R.id.iv_day6)
    ImageView ivDay6;
    @BindView(R.id.v_day6)
    View vDay6;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_reward_day6)
    TextView tvRewardDay6;
    @BindView(R.id.tv_collected_day6)
    TextView tvCollectedDay6;
    @BindView(R.id.ll_day6)
    LinearLayout llDay6;

    /**
     * Day seven binds no icon view, so its calls in openDailyRewardsDialog pass null for the icon.
     */
    @BindView(R.id.v_day7)
    View vDay7;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    @BindView(R.id.tv_reward_day7)
    TextView tvRewardDay7;
    @BindView(R.id.tv_collected_day7)
    TextView tvCollectedDay7;
    @BindView(R.id.ll_day7)
    LinearLayout llDay7;


    /**
     * openDailyRewardsDialog looks up its own local btnClose, which shadows this field; both
     * resolve to R.id.btn_close in the same dialog.
     */
    @BindView(R.id.btn_close)
    Button btnClose;

    /**
     * The current reward dialog; onViewClicked cancels it before acting on a tap.
     */
    Dialog dialog_main;

    /**
     * Once the dialog has opened this is the same list object as
     * Constants.dailyRewardModelArrayList, so clearing it in getNewDailyrewardData also empties
     * the shared list.
     */
    ArrayList<DailyRewardModel> dailyRewardModelArrayList;
    public void openDailyRewardsDialog() {
        dialog_main = new Dialog(context);
        dialog_main.setContentView(R.layout.dialog_daily_reward);
        // Binding must follow setContentView, because ButterKnife finds the views in the dialog's
        // content.
        ButterKnife.bind(this, dialog_main);
        dialog_main.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_main.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnClose = dialog_main.findViewById(R.id.btn_close);
        dailyRewardModelArrayList = Constants.dailyRewardModelArrayList;
        // Example: with seven days where index 0 has status "3" and index 1 has "1", day one is
        // styled collected and day two tap-to-collect.
        if (dailyRewardModelArrayList.size() > 6) {
            switch (dailyRewardModelArrayList.get(0).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, false, ivDay1, dailyRewardModelArrayList.get(0).getReward_type(), dailyRewardModelArrayList.get(0).getReward_value());

                    break;
                case "1":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, true, ivDay1, dailyRewardModelArrayList.get(0).getReward_type(), dailyRewardModelArrayList.get(0).getReward_value());

                    break;
                case "2":
                    setInactiveToCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, ivDay1, dailyRewardModelArrayList.get(0).getReward_type(), dailyRewardModelArrayList.get(0).getReward_value());

                    break;
                case "3":
                    setCollected(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, ivDay1, dailyRewardModelArrayList.get(0).getReward_type(), dailyRewardModelArrayList.get(0).getReward_value());

                    break;
                case "4":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, false, ivDay1, dailyRewardModelArrayList.get(0).getReward_type(), dailyRewardModelArrayList.get(0).getReward_value());

                    break;
            }
            switch (dailyRewardModelArrayList.get(1).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, false, ivDay2, dailyRewardModelArrayList.get(1).getReward_type(), dailyRewardModelArrayList.get(1).getReward_value());

                    break;
                case "1":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, true, ivDay2, dailyRewardModelArrayList.get(1).getReward_type(), dailyRewardModelArrayList.get(1).getReward_value());

                    break;
                case "2":
                    setInactiveToCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, ivDay2, dailyRewardModelArrayList.get(1).getReward_type(), dailyRewardModelArrayList.get(1).getReward_value());

                    break;
                case "3":
                    setCollected(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, ivDay2, dailyRewardModelArrayList.get(1).getReward_type(), dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, false, ivDay2, dailyRewardModelArrayList.get(1).getReward_type(), dailyRewardModelArrayList.get(1).getReward_value());

                    break;

            }
            switch (dailyRewardModelArrayList.get(2).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, false, ivDay3, dailyRewardModelArrayList.get(2).getReward_type(), dailyRewardModelArrayList.get(2).getReward_value());

                    break;
                case "1":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, true, ivDay3, dailyRewardModelArrayList.get(2).getReward_type(), dailyRewardModelArrayList.get(2).getReward_value());

                    break;
                case "2":
                    setInactiveToCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, ivDay3, dailyRewardModelArrayList.get(2).getReward_type(), dailyRewardModelArrayList.get(2).getReward_value());

                    break;
                case "3":
                    setCollected(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, ivDay3, dailyRewardModelArrayList.get(2).getReward_type(),  dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, false, ivDay3, dailyRewardModelArrayList.get(2).getReward_type(), dailyRewardModelArrayList.get(2).getReward_value());

                    break;

            }
            switch (dailyRewardModelArrayList.get(3).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, false, ivDay4, dailyRewardModelArrayList.get(3).getReward_type(), dailyRewardModelArrayList.get(3).getReward_value());

                    break;
                case "1":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, true, ivDay4, dailyRewardModelArrayList.get(3).getReward_type(), dailyRewardModelArrayList.get(3).getReward_value());

                    break;
                case "2":
                    setInactiveToCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, ivDay4, dailyRewardModelArrayList.get(3).getReward_type(), dailyRewardModelArrayList.get(3).getReward_value());

                    break;
                case "3":
                    setCollected(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, ivDay4, dailyRewardModelArrayList.get(3).getReward_type(), dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, false, ivDay4, dailyRewardModelArrayList.get(3).getReward_type(), dailyRewardModelArrayList.get(3).getReward_value());

                    break;

            }
            switch (dailyRewardModelArrayList.get(4).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, false, ivDay5, dailyRewardModelArrayList.get(4).getReward_type(), dailyRewardModelArrayList.get(4).getReward_value());

                    break;
                case "1":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, true, ivDay5, dailyRewardModelArrayList.get(4).getReward_type(), dailyRewardModelArrayList.get(4).getReward_value());

                    break;
                case "2":
                    setInactiveToCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, ivDay5, dailyRewardModelArrayList.get(4).getReward_type(), dailyRewardModelArrayList.get(4).getReward_value());

                    break;
                case "3":
                    setCollected(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, ivDay5, dailyRewardModelArrayList.get(4).getReward_type(), dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, false, ivDay5, dailyRewardModelArrayList.get(4).getReward_type(), dailyRewardModelArrayList.get(4).getReward_value());

                    break;

            }
            switch (dailyRewardModelArrayList.get(5).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, false, ivDay6, dailyRewardModelArrayList.get(5).getReward_type(), dailyRewardModelArrayList.get(5).getReward_value());

                    break;
                case "1":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, true, ivDay6, dailyRewardModelArrayList.get(5).getReward_type(), dailyRewardModelArrayList.get(5).getReward_value());

                    break;
                case "2":
                    setInactiveToCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, ivDay6, dailyRewardModelArrayList.get(5).getReward_type(), dailyRewardModelArrayList.get(5).getReward_value());

                    break;
                case "3":
                    setCollected(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, ivDay6, dailyRewardModelArrayList.get(5).getReward_type(), dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, false, ivDay6, dailyRewardModelArrayList.get(5).getReward_type(), dailyRewardModelArrayList.get(5).getReward_value());

                    break;

            }
            // Day seven passes null as the icon view. In the styling helpers a matching reward
            // type then throws NullPointerException, which their catch only prints, after the
            // colours and texts are already set.
            switch (dailyRewardModelArrayList.get(6).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, false, null, dailyRewardModelArrayList.get(6).getReward_type(), dailyRewardModelArrayList.get(6).getReward_value());

                    break;
                case "1":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, true, null, dailyRewardModelArrayList.get(6).getReward_type(), dailyRewardModelArrayList.get(6).getReward_value());

                    break;
                case "2":
                    setInactiveToCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, null, dailyRewardModelArrayList.get(6).getReward_type(), dailyRewardModelArrayList.get(6).getReward_value());

                    break;
                case "3":
                    setCollected(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, null, dailyRewardModelArrayList.get(6).getReward_type(), dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, false, null, dailyRewardModelArrayList.get(6).getReward_type(), dailyRewardModelArrayList.get(6).getReward_value());
                    break;
            }

            // Shown only after all seven days have gone through their status switches.
            dialog_main.show();
        }
        // Attached even when the list is too short for the dialog to be shown.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_main.cancel();
            }
        });

    }

    /**
     * Layout handed to the touch toggles around both network calls.
     */
    RelativeLayout relativeLayout;

    //set Collected
    public void setCollected(LinearLayout llDay, TextView tvDay, View vDay, TextView tvRewardDay, TextView tvCollectedDay, ImageView iv_reward, String type, String value) {
        llDay.setBackgroundResource(R.drawable.colected_back);
        tvCollectedDay.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.sky_blue_back));
        tvRewardDay.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        tvDay.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        tvCollectedDay.setText("Collected");
        tvRewardDay.setText(value);
        try {
            switch (type) {
                case "gems":
                    iv_reward.setImageResource(R.drawable.gems);

                    break;
                case "play_coins":
                    iv_reward.setImageResource(R.drawable.money_bag);

                    break;
                case "bonus_points":
                    iv_reward.setImageResource(R.drawable.bonus);
                    break;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    //Set Tap to collect
    public void setTapCollect(LinearLayout llDay, TextView tvDay, View vDay, TextView tvRewardDay, TextView tvCollectedDay, boolean animation, ImageView iv_reward, String type, final String value) {
        llDay.setBackgroundResource(R.drawable.to_collect_back);
        tvCollectedDay.setTextColor(context.getResources().getColor(R.color.white));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.white));
        tvRewardDay.setTextColor(context.getResources().getColor(R.color.white));
        tvDay.setTextColor(context.getResources().getColor(R.color.white));
        tvCollectedDay.setText("Tap to collect");
        tvRewardDay.setText(value);
       try {
           switch (type) {
               case "gems":
                   iv_reward.setImageResource(R.drawable.gems);

                   break;
               case "play_coins":
                   iv_reward.setImageResource(R.drawable.money_bag);

                   break;
               case "bonus_points":
                   iv_reward.setImageResource(R.drawable.bonus);
                   break;
           }
       }
       catch (Exception e){
           e.printStackTrace();
       }

    }

    //Set Inactive to Collect
    public void setInactiveToCollect(LinearLayout llDay, TextView tvDay, View vDay, TextView tvRewardDay, TextView tvCollectedDay, ImageView iv_reward, String type, String value) {
        llDay.setBackgroundResource(R.drawable.text_back_dark);
        tvCollectedDay.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.sky_blue_back));
        tvRewardDay.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        tvDay.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        tvRewardDay.setText(value);
        try {
            switch (type) {
                case "gems":
                    iv_reward.setImageResource(R.drawable.gems);

                    break;
                case "play_coins":
                    iv_reward.setImageResource(R.drawable.money_bag);

                    break;
                case "bonus_points":
                    iv_reward.setImageResource(R.drawable.bonus);
                    break;
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * ButterKnife routes taps on any of the seven day containers here, and each case reads the
     * index for its day (day one is index 0). The reward dialog is cancelled first. Then status 4
     * opens the pay-to-collect dialog, 1 sends a plain collect with type "login" and empty pay
     * amounts, and 0 and 2 only show a toast. Status 3 matches no branch, so tapping a collected
     * day just closes the dialog.
     */
    @OnClick({R.id.ll_day1, R.id.ll_day2, R.id.ll_day3, R.id.ll_day4, R.id.ll_day5, R.id.ll_day6, R.id.ll_day7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_day1:
                dialog_main.cancel();
                // The checks are separate ifs on one status value, so at most one of them matches.
                if (dailyRewardModelArrayList.get(0).getCollecting_status().equals("4")) {
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(0).getLogin_reward_id(),dailyRewardModelArrayList.get(0).getReward_date(),dailyRewardModelArrayList.get(0).getReward_pay_gems(),dailyRewardModelArrayList.get(0).getReward_pay_coins(),dailyRewardModelArrayList.get(0).getReward_pay_bonus_points());

                    UtilsMethod.ShowToast("Can collect this by spending coins",context);

                }
                if (dailyRewardModelArrayList.get(0).getCollecting_status().equals("1")) {
                    UtilsMethod.ShowToast("Collected",context);
                    // The "Collected" toast appears before the request is sent, and doCollect can
                    // still stop or fail. All three pay amounts are empty, so its balance checks
                    // are skipped whatever the type field holds.
                    doCollect(dailyRewardModelArrayList.get(0).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(0).getReward_date(),"","","");
                }
                if (dailyRewardModelArrayList.get(0).getCollecting_status().equals("0")) {
                    UtilsMethod.ShowToast("Not collected previous one",context);
                }
                if (dailyRewardModelArrayList.get(0).getCollecting_status().equals("2")) {
                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day2:
                dialog_main.cancel();
                if (dailyRewardModelArrayList.get(1).getCollecting_status().equals("4")) {
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(1).getLogin_reward_id(),dailyRewardModelArrayList.get(1).getReward_date(),dailyRewardModelArrayList.get(1).getReward_pay_gems(),dailyRewardModelArrayList.get(1).getReward_pay_coins(),dailyRewardModelArrayList.get(1).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }
                if (dailyRewardModelArrayList.get(1).getCollecting_status().equals("1")) {
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(1).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(1).getReward_date(),"","","");
                }
                if (dailyRewardModelArrayList.get(1).getCollecting_status().equals("0")) {
                    UtilsMethod.ShowToast("Not collected previous one",context);
                }
                if (dailyRewardModelArrayList.get(1).getCollecting_status().equals("2")) {
                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day3:
                dialog_main.cancel();
                if (dailyRewardModelArrayList.get(2).getCollecting_status().equals("4")) {
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(2).getLogin_reward_id(),dailyRewardModelArrayList.get(2).getReward_date(),dailyRewardModelArrayList.get(2).getReward_pay_gems(),dailyRewardModelArrayList.get(2).getReward_pay_coins(),dailyRewardModelArrayList.get(2).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }
                if (dailyRewardModelArrayList.get(2).getCollecting_status().equals("1")) {
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(2).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(2).getReward_date(),"","","");
                }
                if (dailyRewardModelArrayList.get(2).getCollecting_status().equals("0")) {
                    UtilsMethod.ShowToast("Not collected previous one",context);
                }
                if (dailyRewardModelArrayList.get(2).getCollecting_status().equals("2")) {
                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day4:
                dialog_main.cancel();
                if (dailyRewardModelArrayList.get(3).getCollecting_status().equals("4")) {
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(3).getLogin_reward_id(),dailyRewardModelArrayList.get(3).getReward_date(),dailyRewardModelArrayList.get(3).getReward_pay_gems(),dailyRewardModelArrayList.get(3).getReward_pay_coins(),dailyRewardModelArrayList.get(3).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }
                if (dailyRewardModelArrayList.get(3).getCollecting_status().equals("1")) {
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(3).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(3).getReward_date(),"","","");
                }
                if (dailyRewardModelArrayList.get(3).getCollecting_status().equals("0")) {
                    UtilsMethod.ShowToast("Not collected previous one",context);
                }
                if (dailyRewardModelArrayList.get(3).getCollecting_status().equals("2")) {
                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day5:
                dialog_main.cancel();
                if (dailyRewardModelArrayList.get(4).getCollecting_status().equals("4")) {
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(4).getLogin_reward_id(),dailyRewardModelArrayList.get(4).getReward_date(),dailyRewardModelArrayList.get(4).getReward_pay_gems(),dailyRewardModelArrayList.get(4).getReward_pay_coins(),dailyRewardModelArrayList.get(4).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }
                if (dailyRewardModelArrayList.get(4).getCollecting_status().equals("1")) {
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(4).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(4).getReward_date(),"","","");
                }
                if (dailyRewardModelArrayList.get(4).getCollecting_status().equals("0")) {
                    UtilsMethod.ShowToast("Not collected previous one",context);
                }
                if (dailyRewardModelArrayList.get(4).getCollecting_status().equals("2")) {
                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day6:
                dialog_main.cancel();
                if (dailyRewardModelArrayList.get(5).getCollecting_status().equals("4")) {
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(5).getLogin_reward_id(),dailyRewardModelArrayList.get(5).getReward_date(),dailyRewardModelArrayList.get(5).getReward_pay_gems(),dailyRewardModelArrayList.get(5).getReward_pay_coins(),dailyRewardModelArrayList.get(5).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }
                if (dailyRewardModelArrayList.get(5).getCollecting_status().equals("1")) {
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(5).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(5).getReward_date(),"","","");
                }
                if (dailyRewardModelArrayList.get(5).getCollecting_status().equals("0")) {
                    UtilsMethod.ShowToast("Not collected previous one",context);
                }
                if (dailyRewardModelArrayList.get(5).getCollecting_status().equals("2")) {
                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day7:
                dialog_main.cancel();
                if (dailyRewardModelArrayList.get(6).getCollecting_status().equals("4")) {
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(6).getLogin_reward_id(),dailyRewardModelArrayList.get(6).getReward_date(),dailyRewardModelArrayList.get(6).getReward_pay_gems(),dailyRewardModelArrayList.get(6).getReward_pay_coins(),dailyRewardModelArrayList.get(6).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);

                }
                if (dailyRewardModelArrayList.get(6).getCollecting_status().equals("1")) {
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(6).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(6).getReward_date(),"","","");
                }
                if (dailyRewardModelArrayList.get(6).getCollecting_status().equals("0")) {
                    UtilsMethod.ShowToast("Not collected previous one",context);
                }
                if (dailyRewardModelArrayList.get(6).getCollecting_status().equals("2")) {
                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
        }
    }
    /**
     * Pay type chosen in the missed-reward dialog. doCollect's balance check switches on this
     * field, not on its own parameter. The field starts empty and keeps its last value between
     * dialogs.
     */
    String type="";

    /**
     * Offers three balances to pay for a missed day. The amounts arrive in the order gems, coins,
     * bonus and are passed to doCollect as coins, gems, bonus to match its parameter order.
     */
    public void openDialogToCollectMissedReward(final String login_reward_id, final String reward_date, final String reward_pay_gems, final String reward_pay_coins, final String reward_pay_bonus_points) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_collect_missed_reward);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final RadioButton rbGems = dialog.findViewById(R.id.rb_gems);
        final RadioButton rbCoins = dialog.findViewById(R.id.rb_coins);
        final RadioButton rbBonus = dialog.findViewById(R.id.rb_bonus);
        Button btnCollect = dialog.findViewById(R.id.btn_collect);
        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run bonus, then coins, then gems, so if more than one is checked the
                // later one wins. With none checked, type keeps its previous value, which is empty
                // until a choice has been made once.
                if (rbBonus.isChecked()){
                    type="reward_pay_bonus_points";
                }
                if (rbCoins.isChecked()){
                    type="reward_pay_coins";
                }
                if (rbGems.isChecked()){
                    type="reward_pay_gems";
                }
                dialog.cancel();
                Log.d("collecting","type>"+type+"---bonus"+reward_pay_bonus_points);
                // Passes the field as the request type, so choosing coins sends
                // "reward_pay_coins".
                doCollect(login_reward_id,type,reward_date,reward_pay_coins,reward_pay_gems,reward_pay_bonus_points);

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Reads the wallet from prefs, and each stored value must parse as an integer or parseInt
     * throws NumberFormatException before any request. If the type field names a balance and its
     * amount is non-empty, that amount must not exceed the balance. Example: type
     * "reward_pay_gems", amount "20" and stored gems "15" show the not-enough-gems toast and
     * return with no request; with gems "25" the request goes out.
     */
    public void doCollect(final String login_reward_id, String type, final String reward_date, final String reward_pay_coins, final String reward_pay_gems, String reward_pay_bonus_points) {
        int coins=Integer.parseInt(SharedPrefsManager.getInstance().getString("coins"));
        int bonus=Integer.parseInt(SharedPrefsManager.getInstance().getString("bonus"));
        int gems=Integer.parseInt(SharedPrefsManager.getInstance().getString("gems"));
        switch (this.type){
            case "reward_pay_coins":
                if (!reward_pay_coins.equals("")){

                if (Integer.parseInt(reward_pay_coins)>coins){
                    UtilsMethod.ShowToast("You don't have enough coin in your wallet",context);
                    return;
                }
                }
                break;
            case "reward_pay_gems":
                if (!reward_pay_gems.equals("")) {
                    if (Integer.parseInt(reward_pay_gems)>gems){
                        UtilsMethod.ShowToast("You don't have enough gems in your wallet",context);
                        return;
                    }
                }
                break;
            case "reward_pay_bonus_points":
                if (!reward_pay_bonus_points.equals("")) {
                    if (Integer.parseInt(reward_pay_bonus_points)>bonus){
                        UtilsMethod.ShowToast("You don't have enough Bonus points in your wallet",context);
                        return;
                    }
                }
                break;
        }
        // Touch is blocked while the request runs. A response or a failure turns it back on.
        UtilsMethod.tuchOff(relativeLayout);
        Log.d("params", "user_id>" + SharedPrefsManager.getInstance().getString("userId") + "--\n" + login_reward_id + "\n " + type + "\n" +reward_pay_coins+"\n"+reward_pay_gems+"\n"+ reward_pay_bonus_points);
        // The request carries userId from prefs plus the day id, type, date and all three pay
        // amounts. Retrofit delivers the callback on the Android main thread, so the dialogs below
        // can be shown directly.
        ApiClient.getInterface().do_collect(SharedPrefsManager.getInstance().getString("userId"), login_reward_id, type, reward_date,reward_pay_coins,reward_pay_gems,reward_pay_bonus_points).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayout);
                // On an error response the body is null, which is logged and parsed as "null".
                Log.d("response", "" + response.body());
                try {
                    // A body without a boolean "response" key throws JSONException, which is only
                    // printed; a false response does nothing visible.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    boolean res = jsonObject.getBoolean("response");
                    if (res) {

                        // Both arguments are empty, so no case in showDialogRewardCollected
                        // matches and the confirmation keeps the layout's own image and text.
                        showDialogRewardCollected("","");
                        // The reward dialog reopens only after the refetch returns, so it is shown
                        // after, and on top of, the confirmation.
                        getNewDailyrewardData();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // On a network failure touch is turned back on and the generic error toast shows;
                // nothing is refreshed.
                UtilsMethod.tuchOn(relativeLayout);
                UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
            }
        });
    }

    /**
     * Fills the confirmation with an icon and label for the reward type; for example, ("gems",
     * "5") gives the gems image and "5 Gems". An unknown type sets neither, leaving the layout
     * defaults.
     */
    private void showDialogRewardCollected(String reward_type, String reward_value) {
        final Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.dialog_daily_reward_collected);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView imageView=dialog.findViewById(R.id.iv_reward_type);
        TextView textView=dialog.findViewById(R.id.tv_reward);
        switch (reward_type){
            case "gems":
                imageView.setImageResource(R.drawable.gems);
                textView.setText(reward_value+" Gems");
                break;
            case "play_coins":
                imageView.setImageResource(R.drawable.money_bag);
                textView.setText(reward_value+" Play coins");
                break;
            case "bonus_points":
                imageView.setImageResource(R.drawable.bonus);
                textView.setText(reward_value+" Bonus points");
                break;
        }
   Button btnClose=dialog.findViewById(R.id.btn_close);
   btnClose.setOnClickListener(new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           dialog.cancel();
       }
   });
   dialog.show();

    }

    /**
     * Refetches the seven-day data and reopens the dialog. The shared list is emptied and refilled
     * only from a successful response, so a failed refetch keeps the days it held.
     */
    private void getNewDailyrewardData() {
        // Blocked again for the refetch, after doCollect's callback turned touch back on.
        UtilsMethod.tuchOff(relativeLayout);
        ApiClient.getInterface().daily_login_rewards(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayout);
                // As in doCollect, a null body is logged and parsed as "null".
                Log.d("response", "" + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    boolean res = jsonObject.getBoolean("response");
                    if (res) {
                        DailyRewardModel model;
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Clears the list object shared with Constants before any child is parsed.
                        // If a child lacks one of the keys, getString throws and the list keeps
                        // only the days parsed so far.
                        dailyRewardModelArrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject child = jsonArray.getJSONObject(i);
                            // Every listed key must be present in each child, and each value is
                            // read as a string, including day and collecting_status.
                            model = new DailyRewardModel(child.getString("login_reward_id"), child.getString("reward_type"), child.getString("reward_value"), child.getString("reward_pay_coins"), child.getString("reward_pay_gems"), child.getString("reward_pay_bonus_points"), child.getString("reward_date"), child.getString("created_date"), child.getString("updated_date"), child.getString("day"), child.getString("collecting_status"));

                            dailyRewardModelArrayList.add(model);

                        }
                        // Assigns the same list object back, so Constants and this field remain
                        // one list.
                        Constants.dailyRewardModelArrayList = dailyRewardModelArrayList;
                         // A refreshed list with seven or more days reopens the dialog with the
                         // new statuses; with fewer it stays closed.
                         openDailyRewardsDialog();



                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayout);
                // As in doCollect, a failure leaves the list untouched and no dialog is reopened.
                UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
            }
        });

    }

}
