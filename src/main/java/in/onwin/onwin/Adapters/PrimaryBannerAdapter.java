/*
 * Adapts a list of banner entries into RecyclerView rows that each show a title and a Glide-loaded
 * image, and reports image taps to a HomeClickListener. The same class also drives a seven-day
 * reward dialog. openDailyRewardsDialog reads the shared day list in Constants, binds the dialog's
 * views into this object's ButterKnife fields, and styles each day by its collecting status with
 * setCollected, setTapCollect or setInactiveToCollect. A second dialog lets the user pay for a
 * missed reward with gems, coins or bonus points. doCollect then checks the stored wallet balance
 * and posts the collect request; on success it shows a confirmation and refetches the days, which
 * reopens the seven-day dialog. The type field is state shared between the payment dialog, which
 * writes it, and doCollect, which reads it.
 */
package in.onwin.onwin.Adapters;

import android.app.Dialog;
import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import in.onwin.onwin.Models.DailyRewardModel;
import in.onwin.onwin.Models.PrimaryBannerResponse;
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

public class PrimaryBannerAdapter extends RecyclerView.Adapter<PrimaryBannerAdapter.EarnNewHolder> {
    /**
     * Target of the touch blocking done by UtilsMethod.tuchOff and tuchOn around both network
     * calls in this class.
     */
    RelativeLayout relativeLayout;
    /**
     * The current seven-day dialog. Each openDailyRewardsDialog call replaces it with a new
     * Dialog, and the close listener reads this field at tap time rather than holding its own
     * reference.
     */
    Dialog dialog_main;
    /**
     * Payment choice written by the missed-reward dialog's collect button. It starts empty and
     * keeps its last value across dialogs, so a collect tap with no radio checked reuses whatever
     * was chosen before.
     */
    String type="";
    /**
     * Receives image taps from every row holder.
     */
    private HomeClickListener homeClickListener;
    /**
     * Banner entries backing the rows, held by reference to the caller's list; addList swaps it
     * for another list.
     */
    ArrayList<PrimaryBannerResponse.TableData> list;
    RecyclerView recyclerView;
    private Context context;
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
    @BindView(R.id.tv_reward_day1)
    TextView tvRewardDay1;
    @BindView(R.id.tv_reward_day2)
    TextView tvRewardDay2;
    @BindView(R.id.tv_reward_day3)
    TextView tvRewardDay3;
    @BindView(R.id.tv_reward_day4)
    TextView tvRewardDay4;
    @BindView(R.id.tv_reward_day5)
    TextView tvRewardDay5;
    @BindView(R.id.tv_reward_day6)
    TextView tvRewardDay6;
    @BindView(R.id.tv_reward_day7)
    TextView tvRewardDay7;
    @BindView(R.id.tv_collected_day1)
    TextView tvCollectedDay1;
    @BindView(R.id.tv_collected_day2)
    TextView tvCollectedDay2;
    @BindView(R.id.tv_collected_day3)
    TextView tvCollectedDay3;
    @BindView(R.id.tv_collected_day4)
    TextView tvCollectedDay4;
    @BindView(R.id.tv_collected_day5)
    TextView tvCollectedDay5;
    @BindView(R.id.tv_collected_day6)
    TextView tvCollectedDay6;
    @BindView(R.id.tv_collected_day7)
    TextView tvCollectedDay7;
    @BindView(R.id.v_day1)
    View vDay1;
    @BindView(R.id.v_day2)
    View vDay2;
    @BindView(R.id.v_day3)
    View vDay3;
    @BindView(R.id.v_day4)
    View vDay4;
    @BindView(R.id.v_day5)
    View vDay5;
    @BindView(R.id.v_day6)
    View vDay6;
    @BindView(R.id.v_day7)
    View vDay7;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    /**
     * Icon views are bound for days 1 to 6 only; day 7 is styled with null in place of an image
     * view.
     */
    @BindView(R.id.iv_day1)
    ImageView ivDay1;
    @BindView(R.id.iv_day2)
    ImageView ivDay2;
    @BindView(R.id.iv_day3)
    ImageView ivDay3;
    @BindView(R.id.iv_day4)
    ImageView ivDay4;
    @BindView(R.id.iv_day5)
    ImageView ivDay5;
    @BindView(R.id.iv_day6)
    ImageView ivDay6;
    /**
     * openDailyRewardsDialog looks this id up again into a local of the same name, and that local
     * is the one given the close listener.
     */
    @BindView(R.id.btn_close)
    Button btnClose;
    /**
     * After openDailyRewardsDialog this is the same object as Constants.dailyRewardModelArrayList,
     * so clearing or filling it also changes the shared list.
     */
    ArrayList<DailyRewardModel> dailyRewardModelArrayList;
    String bonus_tobe_deducted;
    String coins_tobe_deducted;
    String gems_tobe_deducted;
    /**
     * Callback for taps on a banner image, given the adapter position at tap time and the entry at
     * that position.
     */
    public interface HomeClickListener {
        void onHomeClick(int position,PrimaryBannerResponse.TableData data);
    }
    /**
     * context is used for inflation, Glide, resources, dialogs and toasts, so it must outlive the
     * adapter's use. The list is kept by reference, not copied.
     */
    public PrimaryBannerAdapter(ArrayList<PrimaryBannerResponse.TableData> list, Context context, RecyclerView recyclerView, HomeClickListener homeClickListener) {
        this.list = list;
        this.context = context;
        this.recyclerView=recyclerView;
        this.homeClickListener=homeClickListener;
    }

    @NonNull
    @Override
    public EarnNewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while parent
        // still supplies the layout params for the inflated root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_earn_new, parent, false);
        return new PrimaryBannerAdapter.EarnNewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EarnNewHolder holder, final int position) {
        // Each bind reads title and image URL from the entry at this position; Glide loads the URL
        // into the reused image view.
        holder.textView.setText(list.get(position).getTitle());
        Glide.with(context).load(list.get(position).getUrl()).into(holder.imageView);
    }

    /**
     * Replaces the backing reference and redraws every row. Later edits to the passed list appear
     * only after another notify call.
     */
    public void addList(ArrayList<PrimaryBannerResponse.TableData> list) {
        this.list = list;
        PrimaryBannerAdapter.this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one row's image and title views and forwards image taps to homeClickListener.
     */
    class EarnNewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imageView;
        TextView textView;


        public EarnNewHolder(@NonNull final View itemView)
        {
            super(itemView);

            // The views are looked up once per holder and reused for every bind of that holder.
            imageView = itemView.findViewById(R.id.tv_earn_image);
            textView = itemView.findViewById(R.id.item_title_tv);

            // Only the image is wired for clicks, so taps on the title or elsewhere in the row do
            // nothing.
            imageView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
         // The position is read at click time, so the entry passed matches the row's current place
         // even if rows moved since binding.
         homeClickListener.onHomeClick(getAdapterPosition(),list.get(getAdapterPosition()));
        }
    }

    /**
     * Builds a new reward dialog on every call and styles the seven day tiles from the shared
     * list. Binding must precede styling because the day fields only refer to this dialog's views
     * after ButterKnife.bind.
     */
    public void openDailyRewardsDialog() {

        dialog_main = new Dialog(context);
        dialog_main.setContentView(R.layout.dialog_daily_reward);

            /*Set Width Height For dialog*/
        ButterKnife.bind(this, dialog_main);
        this.dialog_main.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Stretches the dialog to full width while letting its height follow the content.
        this.dialog_main.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnClose = dialog_main.findViewById(R.id.btn_close);

        // Takes the shared list by reference rather than copying it.
        dailyRewardModelArrayList=Constants.dailyRewardModelArrayList;
        // Requires at least seven entries, because indices 0 to 6 are each read below. With a size
        // of 7 or more the days are styled and the dialog is shown; with 6 or fewer nothing is
        // styled and the dialog is never shown, though the close listener is still attached.
        // Entries beyond the seventh are ignored.
        if (dailyRewardModelArrayList.size()>6){
            // Status "0" and "4" call setTapCollect with false, "1" calls it with true, "2" marks
            // the day inactive and "3" marks it collected. Any other string leaves that tile
            // exactly as the layout inflated it. The same mapping repeats for each day below.
            switch (dailyRewardModelArrayList.get(0).getCollecting_status()) {
                case "0":
//                    tap to collect
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, false,ivDay1, dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1, true,ivDay1, dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "2":
                    //                inactive to collect
                    setInactiveToCollect(llDay1,tvDay1,vDay1,tvRewardDay1,tvCollectedDay1,ivDay1, dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "3":
//                collected
                    setCollected(llDay1,tvDay1,vDay1,tvRewardDay1,tvCollectedDay1,ivDay1, dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay1, tvDay1, vDay1, tvRewardDay1, tvCollectedDay1,false,ivDay1, dailyRewardModelArrayList.get(0).getReward_type(),dailyRewardModelArrayList.get(0).getReward_value());
                    break;
            }
            // Day 2 reads index 1, with the same status mapping as day 1.
            switch (dailyRewardModelArrayList.get(1).getCollecting_status()) {
                case "0":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2,false,ivDay2, dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "1":

                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2, true,ivDay2, dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "2":
                    //                inactive to collect
                    setInactiveToCollect(llDay2,tvDay2,vDay2,tvRewardDay2,tvCollectedDay2,ivDay2, dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "3":
//                collected
                    setCollected(llDay2,tvDay2,vDay2,tvRewardDay2,tvCollectedDay2,ivDay2, dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay2, tvDay2, vDay2, tvRewardDay2, tvCollectedDay2,false,ivDay2, dailyRewardModelArrayList.get(1).getReward_type(),dailyRewardModelArrayList.get(1).getReward_value());
                    break;
            }

            // Day 3 reads index 2.
            switch (dailyRewardModelArrayList.get(2).getCollecting_status()) {
                case "0":
//                    tap to collect
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3,false,ivDay3, dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3,true,ivDay3, dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "2":
                    //                inactive to collect
                    setInactiveToCollect(llDay3,tvDay3,vDay3,tvRewardDay3,tvCollectedDay3,ivDay3, dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "3":
//                collected
                    setCollected(llDay3,tvDay3,vDay3,tvRewardDay3,tvCollectedDay3,ivDay3, dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay3, tvDay3, vDay3, tvRewardDay3, tvCollectedDay3,false,ivDay3, dailyRewardModelArrayList.get(2).getReward_type(),dailyRewardModelArrayList.get(2).getReward_value());
                    break;



            }

            // Day 4 reads index 3.
            switch (dailyRewardModelArrayList.get(3).getCollecting_status()) {
                case "0":
//                    tap to collect
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4,false,ivDay4, dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4,true,ivDay4, dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "2":
                    //                inactive to collect
                    setInactiveToCollect(llDay4,tvDay4,vDay4,tvRewardDay4,tvCollectedDay4,ivDay4, dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "3":
//                collected
                    setCollected(llDay4,tvDay4,vDay4,tvRewardDay4,tvCollectedDay4,ivDay4, dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay4, tvDay4, vDay4, tvRewardDay4, tvCollectedDay4,false,ivDay4, dailyRewardModelArrayList.get(3).getReward_type(),dailyRewardModelArrayList.get(3).getReward_value());
                    break;



            }      switch (dailyRewardModelArrayList.get(4).getCollecting_status()) ///// day5
            {
                // Day 5 reads index 4.
                case "0":
//                    tap to collect
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5,false,ivDay5, dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5,true,ivDay5, dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "2":
                    //                inactive to collect
                    setInactiveToCollect(llDay5,tvDay5,vDay5,tvRewardDay5,tvCollectedDay5,ivDay5, dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "3":
//                collected
                    setCollected(llDay5,tvDay5,vDay5,tvRewardDay5,tvCollectedDay5,ivDay5, dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay5, tvDay5, vDay5, tvRewardDay5, tvCollectedDay5,false,ivDay5, dailyRewardModelArrayList.get(4).getReward_type(),dailyRewardModelArrayList.get(4).getReward_value());
                    break;



            }      switch (dailyRewardModelArrayList.get(5).getCollecting_status()) {
                // Day 6 reads index 5.
                case "0":
//                    tap to collect
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6,false,ivDay6, dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6,true,ivDay6, dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "2":
                    //                inactive to collect
                    setInactiveToCollect(llDay6,tvDay6,vDay6,tvRewardDay6,tvCollectedDay6,ivDay6, dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "3":
//                collected
                    setCollected(llDay6,tvDay6,vDay6,tvRewardDay6,tvCollectedDay6,ivDay6, dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay6, tvDay6, vDay6, tvRewardDay6, tvCollectedDay6,false,ivDay6, dailyRewardModelArrayList.get(5).getReward_type(),dailyRewardModelArrayList.get(5).getReward_value());
                    break;
            }
            // Day 7 passes null for the icon. In each styling method the text and colours are set
            // first, so they still apply. A known reward type then throws NullPointerException at
            // the icon call, which the method's catch block prints.
            switch (dailyRewardModelArrayList.get(6).getCollecting_status()) {
                case "0":
//                    tap to collect
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7,false,null, dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "1":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7,true,null, dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "2":
                    //                inactive to collect
                    setInactiveToCollect(llDay7,tvDay7,vDay7,tvRewardDay7,tvCollectedDay7,null, dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "3":
//                collected
                    setCollected(llDay7,tvDay7,vDay7,tvRewardDay7,tvCollectedDay7,null, dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;
                case "4":
                    setTapCollect(llDay7, tvDay7, vDay7, tvRewardDay7, tvCollectedDay7,false,null, dailyRewardModelArrayList.get(6).getReward_type(),dailyRewardModelArrayList.get(6).getReward_value());
                    break;

            }
            // Shown only after all seven tiles have been styled, so the user never sees a
            // half-styled dialog.
            dialog_main.show();

            /* Button Action Dialog */
        }
        // The listener is attached whether or not the size check passed.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_main.cancel();

            }
        });


    }
    /**
     * Styles one day tile as collected: the collected background, dark blue text, a sky blue
     * divider, the "Collected" label and the reward value. The icon then comes from reward_type:
     * "play_coins" gives the money bag, "gems" the gems image and "bonus_points" the bonus image.
     */
    public void setCollected(LinearLayout llDay, TextView tvDay, View vDay, TextView tvRewardDay, TextView tvCollectedDay, ImageView ivDay,String reward_type, String reward_value){
        llDay.setBackgroundResource(R.drawable.colected_back);
        tvCollectedDay.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.sky_blue_back));
        tvRewardDay.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        tvDay.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        tvCollectedDay.setText("Collected");
        tvRewardDay.setText(reward_value);

//        money_bag,bonus,gems
        try {
            // An unrecognised reward_type leaves the icon unchanged. A null reward_type or a null
            // ivDay throws inside the try, and the exception is printed after the text and colours
            // are already set.
            switch (reward_type){
                case "play_coins":
                ivDay.setImageResource(R.drawable.money_bag);
                break;
                case "gems":
                    ivDay.setImageResource(R.drawable.gems);
                    break;
                case "bonus_points":
                    ivDay.setImageResource(R.drawable.bonus);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Styles one day tile as collectable, with white text and divider, the to-collect background
     * and the "Tap to collect" label. The icon is chosen from reward_type with the same three keys
     * as setCollected.
     */
    public void setTapCollect(LinearLayout llDay, TextView tvDay, View vDay, TextView tvRewardDay, TextView tvCollectedDay, boolean isWaitingForCollect, ImageView ivDay, String reward_type, String reward_value){
        llDay.setBackgroundResource(R.drawable.to_collect_back);
        tvCollectedDay.setTextColor(context.getResources().getColor(R.color.white));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.white));
        tvRewardDay.setTextColor(context.getResources().getColor(R.color.white));
        tvDay.setTextColor(context.getResources().getColor(R.color.white));
        tvCollectedDay.setText("Tap to collect");
        tvRewardDay.setText(reward_value);
//        money_bag,bonus,gems
        try {
            // Failures here are caught and printed, the same way as in setCollected, which is how
            // the day 7 call with a null icon view still completes.
            switch (reward_type){
                case "play_coins":
                    ivDay.setImageResource(R.drawable.money_bag);
                    break;
                case "gems":
                    ivDay.setImageResource(R.drawable.gems);
                    break;
                case "bonus_points":
                    ivDay.setImageResource(R.drawable.bonus);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Styles one day tile as not yet collectable, using the dark background and sky blue text and
     * divider. Unlike the other two styling methods it never sets the collected label's text, so
     * that label keeps whatever text the layout or an earlier styling gave it.
     */
    public void setInactiveToCollect(LinearLayout llDay, TextView tvDay, View vDay, TextView tvRewardDay, TextView tvCollectedDay, ImageView ivDay,String reward_type, String reward_value){
        llDay.setBackgroundResource(R.drawable.text_back_dark);
        tvCollectedDay.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        vDay.setBackgroundColor(context.getResources().getColor(R.color.sky_blue_back));
        tvRewardDay.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        tvDay.setTextColor(context.getResources().getColor(R.color.sky_blue_back));
        tvRewardDay.setText(reward_value);
//        money_bag,bonus,gems
        try {
            switch (reward_type){
                case "play_coins":
                    ivDay.setImageResource(R.drawable.money_bag);
                    break;
                case "gems":
                    ivDay.setImageResource(R.drawable.gems);
                    break;
                case "bonus_points":
                    ivDay.setImageResource(R.drawable.bonus);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Shows a payment dialog for a missed day. The collect button turns the checked radio into the
     * type field and hands the reward id, date and all three prices to doCollect; cancel just
     * closes the dialog.
     */
    public void openDialogToCollectMissedReward(String login_reward_id, String reward_date, String reward_pay_gems, String reward_pay_coins, String reward_pay_bonus_points){
        Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.dialog_collect_missed_reward);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        RadioButton rbGems=dialog.findViewById(R.id.rb_gems);
        RadioButton rbCoins=dialog.findViewById(R.id.rb_coins);
        RadioButton rbBonus=dialog.findViewById(R.id.rb_bonus);
        Button btnCollect=dialog.findViewById(R.id.btn_collect);
        Button btnCancel=dialog.findViewById(R.id.btn_cancel);
        btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three checks run in order, so if more than one radio were checked, gems
                // would win because it is tested last. If none is checked, type keeps its previous
                // value, which is empty on first use.
                if (rbBonus.isChecked()){
                    type="reward_pay_bonus_points";


                }
                if (rbCoins.isChecked()){
                    type="reward_pay_coins";
                }
                if (rbGems.isChecked()){
                    type="reward_pay_gems";
                }
                // The dialog closes before doCollect runs, so a low-balance toast or a network
                // error appears with the dialog already gone.
                dialog.cancel();
                Log.d("collecting","type>"+type+"---bonus"+reward_pay_bonus_points);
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
     * Checks the wallet for the chosen payment and, if it passes, posts the collect request with
     * the user id from shared preferences. On success the result is a confirmation dialog followed
     * by a refetch of the reward days.
     */
    public void doCollect(String login_reward_id, String type, String reward_date, String reward_pay_coins, String reward_pay_gems, String reward_pay_bonus_points){
        String user_coins=SharedPrefsManager.getInstance().getString("coins");
        String user_bonus=SharedPrefsManager.getInstance().getString("bonus");
        String user_gems=SharedPrefsManager.getInstance().getString("gems");
        // All three balances are parsed whatever the chosen type, so a stored value that is not an
        // integer string throws NumberFormatException before any check or request.
        int available_coins=Integer.parseInt(user_coins);
        int available_bonus=Integer.parseInt(user_bonus);
        int available_gems=Integer.parseInt(user_gems);

        // the wallet check follows the type last chosen in the dialog
        switch (this.type){
            case "reward_pay_gems":
                // An empty price skips the check and lets the request go ahead. For example, with
                // a gem price of "20" and 15 gems stored, 20 > 15, so a toast is shown and the
                // method returns without calling the server.
                if (!reward_pay_gems.equals("") ){
                    if(Integer.parseInt(reward_pay_gems)>available_gems){
                        UtilsMethod.ShowToast("You don't have enough gems in your wallet",context);
                        return;
                    }
                }
                break;
            case "reward_pay_coins":
                if (!reward_pay_coins.equals("") ){
                    if(Integer.parseInt(reward_pay_coins)>available_coins){
                        UtilsMethod.ShowToast("You don't have enough coin in your wallet",context);
                        return;
                    }
                }
                break;
            case "reward_pay_bonus_points":
                if (!reward_pay_bonus_points.equals("") ){
                    if(Integer.parseInt(reward_pay_bonus_points)>available_bonus){
                        UtilsMethod.ShowToast("You don't have enough Bonus points in your wallet",context);
                        return;
                    }
                }
                break;
        }

        // Touch is blocked on relativeLayout while the request is in flight and is unblocked by
        // a response or a failure.
        UtilsMethod.tuchOff(relativeLayout);
        Log.d("params","user_id>"+SharedPrefsManager.getInstance().getString("userId")+"--\n"+login_reward_id+"\n "+type+"\n"+reward_pay_coins+"\n"+reward_pay_gems+"\n"+reward_pay_bonus_points);
        // The request sends the type argument, while the balance check above reads the field.
        ApiClient.getInterface().do_collect(SharedPrefsManager.getInstance().getString("userId"),login_reward_id,type,reward_date,reward_pay_coins,reward_pay_gems,reward_pay_bonus_points)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        // Touch is re-enabled before the body is read. A null body on an error
                        // status is logged and parsed as "null".
                        UtilsMethod.tuchOn(relativeLayout);
                        Log.d("response",String.valueOf(response.body()));
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            // Only a true "response" value counts as success, and a false value
                            // does nothing more. A missing key or a body that is not a JSON object
                            // throws JSONException, which is printed.
                            if (jsonObject.getBoolean("response")){
                                // Both arguments are empty strings, so no icon case matches and
                                // the confirmation dialog keeps its inflated image and text.
                                showDialogRewardCollected("","");
                                // Refetching rebuilds the days from the server and, on success,
                                // reopens the seven-day dialog with the updated statuses.
                                getNewDailyrewardData();


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        UtilsMethod.tuchOn(relativeLayout);
                        // Network or conversion failures only toast; no dialog is reopened and
                        // touch is unblocked first.
                        UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
                    }
                });
    }
    /**
     * Builds and shows the reward-collected dialog. An icon key other than the three known types
     * leaves the image and text as inflated.
     */
    private void showDialogRewardCollected(String rewardIcon,String rewardText)
    {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_daily_reward_collected);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView rewardType=dialog.findViewById(R.id.iv_reward_type);
        TextView tvReward=dialog.findViewById(R.id.tv_reward);
        // The three keys match the reward_type values used by the day styling methods.
        switch (rewardIcon){
            case "bonus_points":
                rewardType.setImageResource(R.drawable.bonus);
                tvReward.setText(rewardText+" Bonus points");
                break;
            case "gems":
                rewardType.setImageResource(R.drawable.gems);
                tvReward.setText(rewardText+" Gems");
                break;
            case "play_coins":
                rewardType.setImageResource(R.drawable.money_bag);
                tvReward.setText(rewardText+" Play coins");
                break;
        }
        // Each confirmation dialog gets its own close listener that cancels only that dialog.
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
     * Fetches the user's reward days, rebuilds the shared list from the "data" array and reopens
     * the seven-day dialog so the tiles show the new statuses.
     */
    private void getNewDailyrewardData() {
        // The list is cleared only when a successful response refills it.
        // dailyRewardModelArrayList was assigned from Constants, so a failed refetch keeps the
        // shared list's days.
        UtilsMethod.tuchOff(relativeLayout);
        ApiClient.getInterface().daily_login_rewards(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayout);
                Log.d("response", String.valueOf(response.body()));

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        // The clear below happens before parsing. Every element must be an object
                        // with all eleven string keys, or getString throws mid-loop and the list
                        // is left holding only the days parsed before that element.
                        JSONArray jsonArray=jsonObject.getJSONArray("data");
                        dailyRewardModelArrayList.clear();
                        for (int i=0;i<jsonArray.length();i++){
                            JSONObject json=jsonArray.getJSONObject(i);
                            DailyRewardModel dailyRewardModel=new DailyRewardModel(json.getString("login_reward_id"),
                                    json.getString("reward_type"),
                                    json.getString("reward_value"),
                                    json.getString("reward_pay_coins"),
                                    json.getString("reward_pay_gems"),
                                    json.getString("reward_pay_bonus_points"),
                                    json.getString("reward_date"),
                                    json.getString("created_date"),
                                    json.getString("updated_date"),
                                    json.getString("day"),
                                    json.getString("collecting_status"));
                            // Days are added in array order, and openDailyRewardsDialog treats
                            // index 0 as day 1 through index 6 as day 7.
                            dailyRewardModelArrayList.add(dailyRewardModel);
                        }
                        // This stores back the same object that was cleared and refilled, so
                        // Constants already held the new days.
                        Constants.dailyRewardModelArrayList=dailyRewardModelArrayList;
                        // Reopening builds a new dialog and rebinds the day fields to it,
                        // replacing dialog_main.
                        openDailyRewardsDialog();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Touch is unblocked before the toast so the screen stays usable after a failed
                // refetch.
                UtilsMethod.tuchOn(relativeLayout);
                UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
            }
        });
    }


}
