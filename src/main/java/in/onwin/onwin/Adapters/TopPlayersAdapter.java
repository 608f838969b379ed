/*
 * Adapts a list of TopPlayersModel to RecyclerView rows. onCreateViewHolder inflates
 * top_players_item and wraps it in holder, whose constructor binds the five TextViews, and
 * onBindViewHolder fills them from the model at the row's position. The list is held by reference,
 * so a caller that changes it must call a notify method.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.onwin.onwin.Models.TopPlayersModel;
import in.onwin.onwin.R;

import java.util.ArrayList;

/**
 * One numbered row per player: game name, rank and level, coins earned and kills.
 */
public class TopPlayersAdapter extends RecyclerView.Adapter<TopPlayersAdapter.holder> {
    ArrayList<TopPlayersModel> list;
    Context context;

    public TopPlayersAdapter(ArrayList<TopPlayersModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.top_players_item, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        // Concatenating with an empty string passes a String, because an int argument would be
        // read as a string resource id. Position 0 shows 1.
        holder.tvSlNo.setText("" + (i + 1));
        holder.tvName.setText(list.get(i).getPubg_name());
        // Two fields combine into one line: rank name Gold and level 3 give "Gold - Level 3".
        holder.tvRank.setText(list.get(i).getRank_name() + " - Level " + list.get(i).getLevel_number());
        holder.tvEarnings.setText(list.get(i).getTotal_earnings());
        holder.tvKills.setText(list.get(i).getTotal_kills());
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
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_earnings)
        TextView tvEarnings;
        @BindView(R.id.tv_kills)
        TextView tvKills;

        public holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
