/*
 * Lists the players' results for one game, one result_user_item row per GameResultModel, showing a
 * position number, name, kill count, gem total and a plan icon. On bind, the gems and reward value
 * strings are each parsed as floats, with an unparsable value counted as zero, then added and
 * rounded. Tapping a row's info icon calls displayDialog, which builds a dialog of the player's
 * overall stats using the same plan-to-icon mapping as the row. Creating a Dialog needs a context
 * that can host a window, such as an activity.
 */
package in.onwin.onwin.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.onwin.onwin.Models.GameResultModel;
import in.onwin.onwin.R;

import java.util.ArrayList;

public class ResultUsersRVAdapter extends RecyclerView.Adapter<ResultUsersRVAdapter.holder> {
    Context context;
    ArrayList<GameResultModel> list;

    public ResultUsersRVAdapter(Context context, ArrayList<GameResultModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.result_user_item, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        final GameResultModel model = list.get(i);
        // Positions are shown starting at 1, so index 0 reads "1".
        holder.tvSlNo.setText("" + (i + 1));
        holder.tvName.setText(model.getPubg_name());

        holder.tvNoKills.setText(model.getTotal_killed());

        // total is the sum shown in the row; each part defaults to 0 on failure, so one bad field
        // does not stop the row from binding.
        float gems, rewardValue, total;
        try {
            // Float.parseFloat throws on null or non-numeric text, and the catch turns that into 0
            // instead of failing the bind.
            gems = Float.parseFloat(model.getGems());
        } catch (Exception e) {
            e.printStackTrace();
            gems = 0;
        }
        try {
            rewardValue = Float.parseFloat(model.getReward_value());
        } catch (Exception e) {
            e.printStackTrace();
            rewardValue = 0;
        }
        // Example: gems "12.6" and reward "-20" give a total of -7.4, which takes the negative
        // branch below.
        total = gems + rewardValue;

        // A negative total shows the money bag, any other the gems icon.
        if (total < 0) {
            // Math.round on a float returns an int, rounding halves upward, so -7.4 shows as "-7"
            // and 2.5 as "3".
            holder.tvNumOfGems.setText("" + Math.round(total));
            holder.ivGems.setImageResource(R.drawable.money_bag);
        } else {
            holder.tvNumOfGems.setText("" + Math.round(total));
            holder.ivGems.setImageResource(R.drawable.gems);
        }

        // The listener captures this row's model, so the dialog shows the player bound to this
        // row.
        holder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayDialog(model);
            }
        });

        // Matching is exact and case-sensitive, so any other plan name, including an empty one,
        // gets the favourite icon.
        switch (model.getPlan_name()) {
            case "Gold":
                holder.ivClub.setImageResource(R.drawable.gold_bars);
                break;
            case "Platinum":
                holder.ivClub.setImageResource(R.drawable.maple_leaf);
                break;
            case "Diamond":
                holder.ivClub.setImageResource(R.drawable.diamond__1_);
                break;
            default:
                // Only this branch loads through Glide; the three named plans set the drawable
                // directly.
                Glide.with(context).load(R.drawable.favourite).into(holder.ivClub);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sl_no)
        TextView tvSlNo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_club)
        ImageView ivClub;
        @BindView(R.id.tv_no_kills)
        TextView tvNoKills;
        @BindView(R.id.tv_num_of_gems)
        TextView tvNumOfGems;
        @BindView(R.id.iv_info)
        ImageView ivInfo;
        @BindView(R.id.iv_gems)
        ImageView ivGems;

        public holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Builds and shows a new dialog on each tap. It is filled from the model's running totals,
     * rank and level rather than this game's figures.
     */
    public void displayDialog(GameResultModel model) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_display_user_info);
        // The transparent window background and the full-width, content-height window size are
        // both applied after setContentView and before show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These lookups search the dialog's own content, so the ids refer to views in
        // dialog_display_user_info, not in the row layout.
        TextView tvTotalKills = dialog.findViewById(R.id.tv_total_kills),
                tvNumOfGems = dialog.findViewById(R.id.tv_num_of_gems),
                tvRank = dialog.findViewById(R.id.tv_rank),
                tvLevel = dialog.findViewById(R.id.tv_level),
                tvName = dialog.findViewById(R.id.tv_name);
        ImageView ivClub = dialog.findViewById(R.id.iv_club);

        switch (model.getPlan_name()) {
            case "Gold":
                ivClub.setImageResource(R.drawable.gold_bars);
                break;
            case "Platinum":
                ivClub.setImageResource(R.drawable.maple_leaf);
                break;
            case "Diamond":
                ivClub.setImageResource(R.drawable.diamond__1_);
                break;
            default:
                Glide.with(context).load(R.drawable.favourite).into(ivClub);
                break;
        }

        tvTotalKills.setText(model.getTotal_killed_as_far());
        tvNumOfGems.setText(model.getTotal_earning_as_far());
        tvRank.setText(model.getRank_name());
        tvLevel.setText(model.getLevel_number());
        tvName.setText(model.getPubg_name());

        Button button = dialog.findViewById(R.id.dialod_close);
        dialog.show();

        // The listener captures the final dialog, so the button dismisses this particular dialog
        // instance.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
