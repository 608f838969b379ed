/*
 * Shows a fixed four-tile earn menu in a RecyclerView and runs the daily login reward flow behind
 * its third tile. Tiles 0, 1 and 3 start activities. Tile 2 checks a subscription preference, then
 * opens a seven-day reward dialog built from the shared Constants.dailyRewardModelArrayList, with
 * ButterKnife binding that dialog's views into this adapter's fields. Tapping a day routes on its
 * collecting_status: "1" collects directly, "4" opens a dialog to pay coins, gems or bonus points
 * for the day, and other statuses only toast. doCollect checks the wallet balance in preferences,
 * posts the collection through ApiClient, and on success shows a confirmation and refetches the
 * list, which reopens the reward dialog; openDailyRewardsDialog must run before any day tap, since
 * onViewClicked reads the dialog and list that it sets.
 */
package in.onwin.onwin.Adapters;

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
import android.view.WindowManager;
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
import com.google.gson.JsonElement;

import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.ReferActivity;
import in.onwin.onwin.Activity.SpinWheelActivity;
import in.onwin.onwin.Models.DailyRewardModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for the earn menu that also hosts the daily reward dialogs, so several fields below
 * describe dialog state rather than RecyclerView rows.
 */
public class EarnRVAdapter extends RecyclerView.Adapter<EarnRVAdapter.holder> {
    /**
     * Used to inflate rows, start activities, build dialogs, read colours and show toasts, so it
     * must be able to start activities and host dialogs.
     */
    Context context;
    /**
     * Passed to tuchOff before each network call and to tuchOn in both of that call's callbacks,
     * so every tuchOff here has a matching tuchOn.
     */
    RelativeLayout relativeLayout;

    /**
     * These fields are filled only when ButterKnife.bind(this, dialog_main) runs in
     * openDailyRewardsDialog, and they stay null until then. Each of the seven day tiles has a
     * container, a day label, a divider view, a reward text and a status text, and days 1 to 6
     * also have an icon. Every bind replaces them with views from the newest dialog.
     */
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    @BindView(R.id.ll_day2)
    LinearLayout llDay2;
    @BindView(R.id.ll_day3)
    LinearLayout llDay3;
    @BindView(R.id.ll_day4)
    LinearLayout llDay4;
    @BindView(R.id.ll_day5)
    LinearLayout llDay5;
    @BindView(R.id.ll_day6)
    LinearLayout llDay6;
    @BindView(R.id.ll_day7)
    LinearLayout llDay7;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_collected_day1)
    TextView tvCollectedDay1;
    @BindView(R.id.iv_day1)
    ImageView ivDay1;
    @BindView(R.id.tv_collected_day2)
    TextView tvCollectedDay2;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.tv_collected_day3)
    TextView tvCollectedDay3;
    @BindView(R.id.iv_day3)
    ImageView ivDay3;
    @BindView(R.id.tv_collected_day4)
    TextView tvCollectedDay4;
    @BindView(R.id.iv_day4)
    ImageView ivDay4;
    @BindView(R.id.tv_collected_day5)
    TextView tvCollectedDay5;
    @BindView(R.id.iv_day5)
    ImageView ivDay5;
    @BindView(R.id.tv_collected_day6)
    TextView tvCollectedDay6;
    @BindView(R.id.iv_day6)
    ImageView ivDay6;
    @BindView(R.id.tv_collected_day7)
    TextView tvCollectedDay7;
    @BindView(R.id.tv_reward_day1)
    TextView tvRewardDay1;
    @BindView(R.id.v_day1)
    View vDay1;
    @BindView(R.id.tv_reward_day2)
    TextView tvRewardDay2;
    @BindView(R.id.v_day2)
    View vDay2;
    @BindView(R.id.tv_reward_day3)
    TextView tvRewardDay3;
    @BindView(R.id.v_day3)
    View vDay3;
    @BindView(R.id.tv_reward_day4)
    TextView tvRewardDay4;
    @BindView(R.id.v_day4)
    View vDay4;
    @BindView(R.id.tv_reward_day5)
    TextView tvRewardDay5;
    @BindView(R.id.v_day5)
    View vDay5;
    @BindView(R.id.tv_reward_day6)
    TextView tvRewardDay6;
    @BindView(R.id.v_day6)
    View vDay6;
    @BindView(R.id.tv_reward_day7)
    TextView tvRewardDay7;
    @BindView(R.id.v_day7)
    View vDay7;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_day5)
    TextView tvDay5;
    @BindView(R.id.tv_day6)
    TextView tvDay6;
    @BindView(R.id.tv_day7)
    TextView tvDay7;
    /**
     * Bound to the close button of the reward dialog; openDailyRewardsDialog also looks up the
     * same id into a local variable and attaches the listener there.
     */
    @BindView(R.id.btn_close)
    Button btnClose;

    ArrayList<String> list;
    /**
     * Payment type picked in the missed-reward dialog ("reward_pay_coins", "reward_pay_gems" or
     * "reward_pay_bonus_points"). It starts empty and keeps its last value across dialogs, and
     * doCollect switches on it rather than on its collectType argument.
     */
    String type = "";
    /**
     * Reward dialog currently open. Each day-tile handler cancels it, so a tap reaching
     * onViewClicked requires openDailyRewardsDialog to have run first.
     */
    Dialog dialog_main;
    /**
     * Assigned from Constants.dailyRewardModelArrayList in openDailyRewardsDialog, so it is the
     * same list object. Clearing or refilling it here also changes the shared list, and index i
     * holds day i+1.
     */
    ArrayList<DailyRewardModel> dailyRewardModelArrayList;
    String bonus_tobe_deducted;
    String coins_tobe_deducted;
    String gems_tobe_deducted;


    public EarnRVAdapter(ArrayList<String> list, Context context, RelativeLayout relativeLayout) {
        this.list = list;
        this.context = context;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public EarnRVAdapter.holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the row takes its layout params from the
        // RecyclerView without being added to it twice; the RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_earn_new, parent,false);
        return new holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EarnRVAdapter.holder holder, int position) {
        // Each position picks a fixed icon: 0 buy coins, 1 invite, 2 daily reward, 3 spin wheel.
        // The click switch below uses the same mapping, so the two switches must change together.
        switch (position){
            case 3:
                Glide.with(context)
                        .load(R.drawable.spinn_win)
                        .into(holder.imageView);
            break;
            case 2:
                Glide.with(context)
                        .load(R.drawable.daily_reward)
                        .into(holder.imageView);
            break;
            case 0:
                Glide.with(context)
                        .load(R.drawable.buy_coin)
                        .into(holder.imageView);
                break;
            case 1:
                Glide.with(context)
                        .load(R.drawable.invite)
                        .into(holder.imageView);

                break;
        }

        // A new listener is set on every bind, replacing the earlier one. The captured position is
        // safe to reuse because the item count is fixed and rows are never moved.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (position){
                    case 3:
                        // Position 3 starts SpinWheelActivity.
                        context.startActivity(new Intent(context,SpinWheelActivity.class));
                        break;
                    case 2:
                        //open dialog wid daily reward
                        try {

                            // equalsIgnoreCase accepts "yes" in any case, such as "YES". Any other
                            // stored value leads to the not-subscribed dialog instead of the
                            // rewards.
                            if (SharedPrefsManager.getInstance().getString("subscribed_yotube").equalsIgnoreCase("yes")) {

                                // The null check and the size check both guard
                                // openDailyRewardsDialog, which reads entries 0 to 6 directly. A
                                // list of six or fewer entries, for example one from a partial
                                // server reply, gets the toast instead.
                                if(Constants.dailyRewardModelArrayList!=null) {

                                    if (Constants.dailyRewardModelArrayList.size()>6) {
                                        openDailyRewardsDialog();
                                    }
                                    else {
                                        UtilsMethod.ShowToast("Rewards unavailable for the day",context);
                                    }
                                }
                                else {
                                    UtilsMethod.ShowToast("Rewards unavailable for the day",context);
                                }
                            } else {

                                // Shown when the subscription flag is not "yes". It offers a
                                // button that opens a channel page and a button that just closes
                                // the dialog.
                                final Dialog dialog = new Dialog(context);
                                dialog.setContentView(R.layout.dialog_not_subcribed);

                                Button btnLogout = dialog.findViewById(R.id.dialog_logout);
                                Button btnCancel = dialog.findViewById(R.id.dialog_cancel);

                                // The transparent window background lets the layout's own rounded
                                // or shaped background show. MATCH_PARENT width with WRAP_CONTENT
                                // height makes the dialog span the screen width and take only the
                                // height its content needs.
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                dialog.show();

                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.cancel();
                                    }
                                });

                                btnLogout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The page opens through an ACTION_VIEW intent for
                                        // whichever app handles the URI. This dialog is not
                                        // cancelled here, so it is still open when the user
                                        // returns.
                                        Uri uri = Uri.parse("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                        context.startActivity(intent);
                                    }
                                });

                            }
                        }catch(Exception e){

                            // Any exception thrown while checking the flag or building either
                            // dialog ends up here. The stack trace is printed and a generic toast
                            // is shown, so the tap fails without crashing.
                            e.printStackTrace();
                            UtilsMethod.ShowToast("Something went wrong please try again later",context);
                        }
                        break;
                    case 0:
                        //open buy coins activity
                        context.startActivity(new Intent(context,BuyCoinsActivity.class));
                        break;
                    case 1:
                        //open refer to friends activity
                        context.startActivity(new Intent(context,ReferActivity.class));
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at four to match the four cases in onBindViewHolder; a fifth position would get no
        // icon and no click action.
        return 4;
    }

    /**
     * Row holder for item_earn_new; only the image view is kept because it carries both the icon
     * and the click listener.
     */
    public class holder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public holder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.tv_earn_image);
        }
    }

    /**
     * ButterKnife attaches this to the seven day tiles when openDailyRewardsDialog binds. Each
     * case closes the reward dialog first, then checks the day's status with separate ifs; one
     * string matches at most one of them. Status "3" (styled as collected) and unknown statuses
     * only close the dialog. Example: tapping ll_day3 when entry 2 has status "4" opens the
     * payment dialog with entry 2's id, date and three costs, and shows the spend toast.
     */
    @OnClick({R.id.ll_day1, R.id.ll_day2, R.id.ll_day3, R.id.ll_day4, R.id.ll_day5, R.id.ll_day6, R.id.ll_day7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_day1:
                // The reward dialog is closed before any follow-up dialog opens. After a
                // successful collect it returns only through getNewDailyrewardData, which reopens
                // it.
                dialog_main.cancel();
                if(dailyRewardModelArrayList.get(0).getCollecting_status().equals("4")){

                    // Status "4" days can still be claimed by paying. All three costs are passed
                    // on, and the payment dialog chooses which one applies.
                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(0).getLogin_reward_id(),
                            dailyRewardModelArrayList.get(0).getReward_date(),
                            dailyRewardModelArrayList.get(0).getReward_pay_gems(),
                            dailyRewardModelArrayList.get(0).getReward_pay_coins(),
                            dailyRewardModelArrayList.get(0).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }

               // Status "1" collects for free. Passing "login" with empty cost strings means
               // doCollect's wallet check skips whatever type holds, because each branch first
               // requires a non-empty cost. For example, if type was left as "reward_pay_coins",
               // rewardPayCoins is "" and no balance is compared.
               if(dailyRewardModelArrayList.get(0).getCollecting_status().equals("1")){
                   UtilsMethod.ShowToast("Collected",context);
                   doCollect(dailyRewardModelArrayList.get(0).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(0).getReward_date(),"","","");

                }
                if(dailyRewardModelArrayList.get(0).getCollecting_status().equals("0")){

                   UtilsMethod.ShowToast("Not collected previous one",context);

                }
                if(dailyRewardModelArrayList.get(0).getCollecting_status().equals("2")){

                   UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            // Days 2 to 7 repeat the day-1 logic using list index day minus one; for example,
            // ll_day5 reads entry 4.
            case R.id.ll_day2:
                dialog_main.cancel();
                if(dailyRewardModelArrayList.get(1).getCollecting_status().equals("4")){

                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(1).getLogin_reward_id(),
                            dailyRewardModelArrayList.get(1).getReward_date(),
                            dailyRewardModelArrayList.get(1).getReward_pay_gems(),
                            dailyRewardModelArrayList.get(1).getReward_pay_coins(),
                            dailyRewardModelArrayList.get(1).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }

                if(dailyRewardModelArrayList.get(1).getCollecting_status().equals("1")){
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(1).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(1).getReward_date(),"","","");

                }
                if(dailyRewardModelArrayList.get(1).getCollecting_status().equals("0")){

                    UtilsMethod.ShowToast("Not collected previous one",context);

                }
                if(dailyRewardModelArrayList.get(1).getCollecting_status().equals("2")){

                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day3:
                dialog_main.cancel();
                if(dailyRewardModelArrayList.get(2).getCollecting_status().equals("4")){

                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(2).getLogin_reward_id(),
                            dailyRewardModelArrayList.get(2).getReward_date(),
                            dailyRewardModelArrayList.get(2).getReward_pay_gems(),
                            dailyRewardModelArrayList.get(2).getReward_pay_coins(),
                            dailyRewardModelArrayList.get(2).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }

                if(dailyRewardModelArrayList.get(2).getCollecting_status().equals("1")){
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(2).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(2).getReward_date(),"","","");

                }
                if(dailyRewardModelArrayList.get(2).getCollecting_status().equals("0")){

                    UtilsMethod.ShowToast("Not collected previous one",context);

                }
                if(dailyRewardModelArrayList.get(2).getCollecting_status().equals("2")){

                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day4:
                dialog_main.cancel();
                if(dailyRewardModelArrayList.get(3).getCollecting_status().equals("4")){

                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(3).getLogin_reward_id(),
                            dailyRewardModelArrayList.get(3).getReward_date(),
                            dailyRewardModelArrayList.get(3).getReward_pay_gems(),
                            dailyRewardModelArrayList.get(3).getReward_pay_coins(),
                            dailyRewardModelArrayList.get(3).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }

                if(dailyRewardModelArrayList.get(3).getCollecting_status().equals("1")){
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(3).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(3).getReward_date(),"","","");

                }
                if(dailyRewardModelArrayList.get(3).getCollecting_status().equals("0")){

                    UtilsMethod.ShowToast("Not collected previous one",context);

                }
                if(dailyRewardModelArrayList.get(3).getCollecting_status().equals("2")){

                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day5:
                dialog_main.cancel();
                if(dailyRewardModelArrayList.get(4).getCollecting_status().equals("4")){

                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(4).getLogin_reward_id(),
                            dailyRewardModelArrayList.get(4).getReward_date(),
                            dailyRewardModelArrayList.get(4).getReward_pay_gems(),
                            dailyRewardModelArrayList.get(4).getReward_pay_coins(),
                            dailyRewardModelArrayList.get(4).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }

                if(dailyRewardModelArrayList.get(4).getCollecting_status().equals("1")){
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(4).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(4).getReward_date(),"","","");

                }
                if(dailyRewardModelArrayList.get(4).getCollecting_status().equals("0")){

                    UtilsMethod.ShowToast("Not collected previous one",context);

                }
                if(dailyRewardModelArrayList.get(4).getCollecting_status().equals("2")){

                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            case R.id.ll_day6:
                dialog_main.cancel();
                if(dailyRewardModelArrayList.get(5).getCollecting_status().equals("4")){

                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(5).getLogin_reward_id(),
                            dailyRewardModelArrayList.get(5).getReward_date(),
                            dailyRewardModelArrayList.get(5).getReward_pay_gems(),
                            dailyRewardModelArrayList.get(5).getReward_pay_coins(),
                            dailyRewardModelArrayList.get(5).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }
                if(dailyRewardModelArrayList.get(5).getCollecting_status().equals("1")){
                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(5).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(5).getReward_date(),"","","");

                }
                if(dailyRewardModelArrayList.get(5).getCollecting_status().equals("0")){

                    UtilsMethod.ShowToast("Not collected previous one",context);

                }
                if(dailyRewardModelArrayList.get(5).getCollecting_status().equals("2")){

                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
            // Day 7 reads entry 6, the last index that the size check in openDailyRewardsDialog
            // guarantees.
            case R.id.ll_day7:
                dialog_main.cancel();
                if(dailyRewardModelArrayList.get(6).getCollecting_status().equals("4")){

                    openDialogToCollectMissedReward(dailyRewardModelArrayList.get(6).getLogin_reward_id(),
                            dailyRewardModelArrayList.get(6).getReward_date(),
                            dailyRewardModelArrayList.get(6).getReward_pay_gems(),
                            dailyRewardModelArrayList.get(6).getReward_pay_coins(),
                            dailyRewardModelArrayList.get(6).getReward_pay_bonus_points());
                    UtilsMethod.ShowToast("Can collect this by spending coins",context);
                }
                if(dailyRewardModelArrayList.get(6).getCollecting_status().equals("1")){

                    UtilsMethod.ShowToast("Collected",context);
                    doCollect(dailyRewardModelArrayList.get(6).getLogin_reward_id(),"login",dailyRewardModelArrayList.get(6).getReward_date(),"","","");
                }
                if(dailyRewardModelArrayList.get(6).getCollecting_status().equals("0")){

                    UtilsMethod.ShowToast("Not collected previous one",context);

                }
                if(dailyRewardModelArrayList.get(6).getCollecting_status().equals("2")){

                    UtilsMethod.ShowToast("Unavailable for the day",context);
                }
                break;
        }
    }

    public void openDailyRewardsDialog(){
        dialog_main = new Dialog(context);
        dialog_main.setContentView(R.layout.dialog_daily_reward);
        // Must run before any tile field is used below; otherwise llDay1 and the other tile fields
        // are still null or still point into an older dialog.
        ButterKnife.bind(this,dialog_main);
        // Same window setup as the other dialogs: transparent background, full width, height from
        // content.
        dialog_main.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog_main.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Button btnClose = dialog_main.findViewById(R.id.btn_close);

        // Makes this field an alias of the shared list, so refreshes in getNewDailyrewardData
        // write into Constants.dailyRewardModelArrayList as well.
        dailyRewardModelArrayList = Constants.dailyRewardModelArrayList;

        // Matches the size check made before this method is called from onBindViewHolder. This
        // method is also called after a refetch, where a short list leaves the dialog unshown.
        if(dailyRewardModelArrayList.size()>6) {

            //day1
            switch (dailyRewardModelArrayList.get(0).getCollecting_status()) {
                // Status mapping for every day: "0", "1" and "4" get the tap-to-collect style, "2"
                // the inactive style and "3" the collected style. Any other value leaves the tile
                // as the layout defines it.
                case "0":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, false, ivDay1,dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, true, ivDay1,dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "2":
                    setInactiveToCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, ivDay1,dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "3":
                    setCollected(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, ivDay1,dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, false, ivDay1,dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
            }

            //day2
            switch (dailyRewardModelArrayList.get(1).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, false, ivDay2,dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, true, ivDay2,dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "2":
                    setInactiveToCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, ivDay2,dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "3":
                    setCollected(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, ivDay2,dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, false, ivDay2,dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
            }
            //day3
            switch (dailyRewardModelArrayList.get(2).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, false, ivDay3,dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, true, ivDay3,dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "2":
                    setInactiveToCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, ivDay3,dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "3":
                    setCollected(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, ivDay3,dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3, false, ivDay3,dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
            }

            //day4
            switch (dailyRewardModelArrayList.get(3).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, false, ivDay4,dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, true, ivDay4,dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "2":
                    setInactiveToCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, ivDay4,dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "3":
                    setCollected(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, ivDay4,dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4, false, ivDay4,dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
            }


            //day5
            switch (dailyRewardModelArrayList.get(4).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, false, ivDay5,dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, true, ivDay5,dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "2":
                    setInactiveToCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, ivDay5,dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "3":
                    setCollected(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, ivDay5,dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5, false, ivDay5,dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
            }

            //day6
            switch (dailyRewardModelArrayList.get(5).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, false, ivDay6,dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, true, ivDay6,dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "2":
                    setInactiveToCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, ivDay6,dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "3":
                    setCollected(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, ivDay6,dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6, false, ivDay6,dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
            }

            //day7
            switch (dailyRewardModelArrayList.get(6).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, false, null,dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, true, null,dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "2":
                    setInactiveToCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, null,dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "3":
                    setCollected(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, null,dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7, false, null,dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
            }

            // Shown only after all seven tiles are styled, so the user never sees the default
            // layout state first.
            dialog_main.show();
        }

        // The listener is attached even when the dialog was not shown; a later tap cannot reach
        // it, since that dialog never appears.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_main.cancel();
            }
        });
    }

    /**
     * Collected style: collected background, dark text, sky-blue divider and the "Collected"
     * label. The reward value is shown as given, with no formatting.
     */
    public void setCollected(LinearLayout linearLayout,TextView tvDay,View vDay,TextView tvReward,TextView tvCollected,ImageView image,String rewardType,String rewardValue){
        linearLayout.setBackgroundResource(R.drawable.colected_back);
        tvCollected.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.sky_blue_back));
        tvReward.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        tvDay.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        tvCollected.setText("Collected");
        tvReward.setText(rewardValue);
        try {
            // The icon follows rewardType; an unmatched type leaves the layout's icon. The catch
            // covers a null image (day 7) and a null rewardType, since switching on a null String
            // throws NullPointerException.
            switch (rewardType) {
                case "play_coins":
                    image.setImageResource(R.drawable.money_bag);
                    break;
                case "bonus_points":
                    image.setImageResource(R.drawable.bonus);
                    break;
                case "gems":
                    image.setImageResource(R.drawable.gems);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Tap-to-collect style: highlighted background with all text and the divider in white.
     * Statuses "0", "1" and "4" share this look, so the user cannot tell them apart by colour;
     * onViewClicked decides what a tap does.
     */
    public void setTapCollect(LinearLayout linearLayout,TextView tvDay,View vDay,TextView tvReward,TextView tvCollected,boolean isClickable,ImageView image,String rewardType,String rewardValue){
        linearLayout.setBackgroundResource(R.drawable.to_collect_back);
        tvCollected.setTextColor(context.getResources().getColor(R.color.white));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.white));
        tvReward.setTextColor(context.getResources().getColor(R.color.white));
        tvDay.setTextColor(context.getResources().getColor(R.color.white));
        tvCollected.setText("Tap to collect");
        tvReward.setText(rewardValue);

        try {
            // Same icon selection and null handling as setCollected.
            switch (rewardType) {
                case "play_coins":
                    image.setImageResource(R.drawable.money_bag);
                    break;
                case "bonus_points":
                    image.setImageResource(R.drawable.bonus);
                    break;
                case "gems":
                    image.setImageResource(R.drawable.gems);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inactive style with everything in sky blue. Unlike the other two styles, it does not set the
     * status text, so whatever the layout gives tv_collected stays shown.
     */
    public void setInactiveToCollect(LinearLayout linearLayout,TextView tvDay,View vDay,TextView tvReward,TextView tvCollected,ImageView image,String rewardType,String rewardValue){
        linearLayout.setBackgroundResource(R.drawable.text_back_dark);
        tvCollected.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.sky_blue_back));
        tvReward.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        tvDay.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        tvReward.setText(rewardValue);

        try {
            // Same icon selection and null handling as setCollected.
            switch (rewardType) {
                case "play_coins":
                    image.setImageResource(R.drawable.money_bag);
                    break;
                case "bonus_points":
                    image.setImageResource(R.drawable.bonus);
                    break;
                case "gems":
                    image.setImageResource(R.drawable.gems);
                    break;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Lets the user choose how to pay for a status "4" day. The arguments are final so the collect
     * listener can pass them to doCollect after this method has returned.
     */
    public void openDialogToCollectMissedReward(final String login_reward_id, final String reward_date, final String reward_pay_gems, final String reward_pay_coins, final String reward_pay_bonus_points){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_collect_missed_reward);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The radio buttons are final for use inside the listener; their checked state is read
        // only when Collect is pressed.
        final RadioButton rbGems = dialog.findViewById(R.id.rb_gems);

        final RadioButton rbCoins = dialog.findViewById(R.id.rb_coins);
        final RadioButton rbBonus = dialog.findViewById(R.id.rb_bonus);
        final Button btnCollect = dialog.findViewById(R.id.btn_collect);
        final Button btnCancel = dialog.findViewById(R.id.btn_cancel);

        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The three ifs run in order and a later match overwrites an earlier one, so gems
                // wins if more than one is checked. If none is checked, type keeps its previous
                // value, which is "" on first use, and doCollect then performs no balance check.
                if (rbBonus.isChecked()) {
                    type = "reward_pay_bonus_points";
                }

                if (rbCoins.isChecked()) {
                    type = "reward_pay_coins";
                }

                if (rbGems.isChecked()) {
                    type = "reward_pay_gems";
                }

                // The payment dialog is closed before the network call, so a failed request leaves
                // no dialog open and only the toast reports it.
                dialog.cancel();
                Log.d("collecting","type>"+type+"---bonus"+reward_pay_bonus_points);
                // The chosen type goes to the server as collectType, and doCollect compares only
                // the cost matching that type against the wallet. For example, type
                // "reward_pay_gems" with reward_pay_gems "20" compares 20 with the stored gems.
                doCollect(login_reward_id, type, reward_date, reward_pay_coins, reward_pay_gems,reward_pay_bonus_points);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Checks the wallet, then posts one collection request and handles the reply. Free collects
     * from onViewClicked pass "login" and empty costs; paid ones pass the chosen type and all
     * three costs. The balance check is keyed on the type field, as the comment below notes.
     */
    public void doCollect(final String loginRewardId, final String collectType, final String rewardDate, String rewardPayCoins, String rewardPayGems, String rewardPayBonusPoints) {


        // The stored balances must be integer strings; Integer.parseInt throws
        // NumberFormatException on anything else, and nothing in this method catches it.
        int coins = Integer.parseInt(SharedPrefsManager.getInstance().getString("coins"));
        int bonus = Integer.parseInt(SharedPrefsManager.getInstance().getString("bonus"));
        int gems = Integer.parseInt(SharedPrefsManager.getInstance().getString("gems"));

        // the wallet check uses the payment type chosen last in the missed-reward dialog
        switch (type){
            case "reward_pay_coins":
                // Worked example: with reward_pay_coins "50" and a stored coins value of "30", 50
                // > 30, so the toast shows and the method returns before any request. An empty
                // cost skips the comparison, which also keeps parseInt from being called on "".
                if(!rewardPayCoins.equals("") && Integer.parseInt(rewardPayCoins) > coins){

                    UtilsMethod.ShowToast("You don't have enough coin in your wallet",context);
                    return;
                }
            break;
            case "reward_pay_bonus_points":
                // The same rule against the stored bonus balance: an empty cost skips it, and a
                // larger cost stops the collect.
                if(!rewardPayBonusPoints.equals("") && Integer.parseInt(rewardPayBonusPoints) > bonus){
                    UtilsMethod.ShowToast("You don't have enough Bonus points in your wallet",context);
                    return;
                }
            break;
            case "reward_pay_gems":
                // The same rule against the stored gems balance.
                if(!rewardPayGems.equals("") && Integer.parseInt(rewardPayGems) > gems){
                    UtilsMethod.ShowToast("You don't have enough gems in your wallet",context);
                    return;
                }
            break;

        }

        // Placed after the balance checks so that their early returns never leave the layout in
        // the tuchOff state. Both callbacks below call tuchOn.
        UtilsMethod.tuchOff(relativeLayout);

        Log.d("params","user_id>"
                +SharedPrefsManager.getInstance().getString("userId")+"--\n"+
                loginRewardId+"\n "+
                collectType+"\n"+
                rewardPayCoins+"\n"+
                rewardPayGems+"\n"+
                rewardPayBonusPoints
        );
        // The server receives the user id, reward id, collect type, reward date and all three cost
        // strings, even though only one cost matters for a paid collect. enqueue runs the request
        // asynchronously, and Retrofit on Android delivers the callbacks on the main thread, so
        // they can touch views.
        ApiClient.getInterface().do_collect(SharedPrefsManager.getInstance().getString("userId")
        ,loginRewardId,collectType,rewardDate,rewardPayCoins,rewardPayGems,rewardPayBonusPoints).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {


                // Called first so the layout returns to the tuchOn state even if parsing below
                // fails.
                UtilsMethod.tuchOn(relativeLayout);
                Log.d("response",String.valueOf(response.body()));

                try {
                    // A null body becomes the text "null", which JSONObject rejects with
                    // JSONException. That is caught below with no toast, so the user sees nothing.
                    JSONObject obj = new JSONObject(String.valueOf(response.body()));

                    // getBoolean throws JSONException if the key is missing or not a boolean. A
                    // false value does nothing visible, so a server-side refusal is silent.
                    if(obj.getBoolean("response")){

                        // Called with empty type and value, so none of its cases match and the
                        // collected dialog shows the layout's own image and text.
                        showDialogRewardCollected("","");
                        // Refreshes the statuses after a successful collect. On success this also
                        // reopens the reward dialog that onViewClicked closed.
                        getNewDailyrewardData();
                    }

                }catch(JSONException e){

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network or conversion failures restore the layout's tuchOn state and show a
                // generic toast; the local list and wallet values are left as they were.
                UtilsMethod.tuchOn(relativeLayout);
                UtilsMethod.ShowToast("Something went wrong please try again later",context);
            }
        });

    }

    /**
     * Builds a confirmation dialog whose icon and text depend on rewardType. Only the three known
     * reward types change the layout.
     */
    private void showDialogRewardCollected(String rewardType,String rewardValue) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_daily_reward_collected);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView rewardView = dialog.findViewById(R.id.iv_reward_type);
        TextView rewardText = dialog.findViewById(R.id.tv_reward);

        switch (rewardType){
            case "play_coins":
                rewardView.setImageResource(R.drawable.money_bag);
                // The amount is joined to a fixed label, so rewardValue "10" with type
                // "play_coins" shows "10 Play coins".
                rewardText.setText(rewardValue+" Play coins");
                break;
            case "bonus_points":
                rewardView.setImageResource(R.drawable.bonus);
                rewardText.setText(rewardValue+" Bonus points");
                break;
            case "gems":
                rewardView.setImageResource(R.drawable.gems);
                rewardText.setText(rewardValue+" Gems");
                break;
        }

        // Only the close button is wired; dismissing by back press or outside touch uses Dialog's
        // default behaviour.
        final Button btnClose =dialog.findViewById(R.id.btn_close);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Fetches the user's reward list again after a collect, rebuilds it in place and reopens the
     * reward dialog from it.
     */
    private void getNewDailyrewardData() {

        // The list is cleared only when a successful response refills it. Because it is the same
        // object as Constants.dailyRewardModelArrayList, a failed refetch keeps the days it held.

        UtilsMethod.tuchOff(relativeLayout);
        // The same tuchOff and tuchOn pairing as in doCollect, with tuchOn called in both
        // callbacks.
        ApiClient.getInterface().daily_login_rewards(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                UtilsMethod.tuchOn(relativeLayout);
                Log.d("response",String.valueOf(response.body()));

                try {
                    // As in doCollect, a null body or malformed JSON ends in the catch below,
                    // which prints the error and shows nothing.
                    JSONObject obj = new JSONObject(String.valueOf(response.body()));

                    // The list is rebuilt only when the server reports success; otherwise the
                    // previous entries and the closed dialog stay as they are.
                    if(obj.getBoolean("response")){

                        // getJSONArray throws JSONException if "data" is missing or not an array.
                        // That happens before the clear below, so the list is untouched in that
                        // case.
                        JSONArray dataObj = obj.getJSONArray("data");
                        // Clears the shared list object that openDailyRewardsDialog aliased,
                        // emptying Constants.dailyRewardModelArrayList too.
                        dailyRewardModelArrayList.clear();

                        for(int i=0;i<dataObj.length();i++) {

                            // Each entry must carry all eleven keys as strings. A missing key
                            // throws JSONException during the loop, leaving the list with only the
                            // entries added so far and skipping the reopen.
                            JSONObject jsonObj = dataObj.getJSONObject(i);
                            // The field order must match the DailyRewardModel constructor, because
                            // all values are plain strings and a swap would still compile.
                            DailyRewardModel dailyRewardModel = new DailyRewardModel(
                                    jsonObj.getString("login_reward_id"),
                                    jsonObj.getString("reward_type"),
                                    jsonObj.getString("reward_value"),
                                    jsonObj.getString("reward_pay_coins"),
                                    jsonObj.getString("reward_pay_gems"),
                                    jsonObj.getString("reward_pay_bonus_points"),
                                    jsonObj.getString("reward_date"),
                                    jsonObj.getString("created_date"),
                                    jsonObj.getString("updated_date"),
                                    jsonObj.getString("day"),
                                    jsonObj.getString("collecting_status"));

                            // Entries keep the server's order, which is what ties index i to day
                            // i+1 in the dialog and in onViewClicked.
                            dailyRewardModelArrayList.add(dailyRewardModel);
                        }

                        // Both names already refer to the same object, so this keeps the shared
                        // reference pointing at the refreshed list.
                        Constants.dailyRewardModelArrayList= dailyRewardModelArrayList;
                        // Rebinds and shows a new reward dialog with the updated statuses, but
                        // only if at least seven entries arrived.
                        openDailyRewardsDialog();
                    }

                }catch(JSONException e){

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Failure leaves the list as it was and shows the generic toast; the reward
                // dialog, closed earlier by onViewClicked, is not reopened.
                UtilsMethod.tuchOn(relativeLayout);
                UtilsMethod.ShowToast("Something went wrong please try again later",context);
            }
        });

    }
}
