/*
 * Lists participating players in a RecyclerView and shows a detail dialog for one of them. Each
 * row shows a 1-based serial number, name, rank, level and an icon picked from the player's plan
 * name. The row's info icon opens displayDialog with the same model, which repeats those fields
 * and adds total kills and earnings. The plan-to-icon mapping appears in both places and the two
 * must be changed together.
 */
package in.onwin.onwin.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.onwin.onwin.Models.ParticipantsModel;
import in.onwin.onwin.R;

import java.util.ArrayList;

public class ParticipatingPlayersAdapter extends RecyclerView.Adapter<ParticipatingPlayersAdapter.holder> {

    Context context;
    ArrayList<ParticipantsModel> list;

    public ParticipatingPlayersAdapter(ArrayList<ParticipantsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.participating_players_item,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder viewHolder, int position) {

        // final so the click listener below captures this row's own model at bind time rather than
        // looking it up again later.
        final ParticipantsModel model = list.get(position);
        viewHolder.tvName.setText(model.getPubg_name());
        // Serial number is position plus one, e.g. position 0 shows "1"; the empty-string prefix
        // turns the int into text, as setText with a bare int would be read as a string resource
        // id.
        viewHolder.tvSlNo.setText(""+(position+1));
        viewHolder.tvRank.setText(model.getRank_name());
        viewHolder.tvLevel.setText(model.getLevel_number());

        // A switch on a String compares with equals and is case-sensitive, so "gold" or any
        // unlisted plan gets the favourite icon; a null plan name throws NullPointerException
        // here.
        switch (model.getPlan_name()){
            // Glide loads into the recycled ImageView, replacing whatever image a previous row
            // left in it.
            case "Diamond" : Glide.with(context).load(R.drawable.diamond__1_).into(viewHolder.ivClub);
                break;
            case "Gold" : Glide.with(context).load(R.drawable.gold_bars).into(viewHolder.ivClub);
                break;
            case "Platinum" : Glide.with(context).load(R.drawable.maple_leaf).into(viewHolder.ivClub);
                break;
            default: Glide.with(context).load(R.drawable.favourite).into(viewHolder.ivClub);
        }

        viewHolder.ivInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayDialog(model);
            }
        });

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
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.iv_info)
        ImageView ivInfo;


        public holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Creates a fresh dialog on each tap; MATCH_PARENT width with WRAP_CONTENT height spans the
     * screen width at only the content's height, and the transparent background leaves only the
     * layout's own drawing visible.
     */
    public void displayDialog(ParticipantsModel model){
        final Dialog viewDialog = new Dialog(context);
        viewDialog.setContentView(R.layout.dialog_display_user_info);
        viewDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        viewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTotalKills = viewDialog.findViewById(R.id.tv_total_kills);
        TextView tvNumOfGems = viewDialog.findViewById(R.id.tv_num_of_gems);
        TextView tvRank = viewDialog.findViewById(R.id.tv_rank);
        TextView tvLevel = viewDialog.findViewById(R.id.tv_level);
        TextView tvName = viewDialog.findViewById(R.id.tv_name);
        ImageView ivClub = viewDialog.findViewById(R.id.iv_club);

        tvTotalKills.setText(model.getTotal_kills());
        // Total earnings are shown in the view with the gems id.
        tvNumOfGems.setText(model.getTotal_earnings());
        tvRank.setText(model.getRank_name());
        tvLevel.setText(model.getLevel_number());
        tvName.setText(model.getPubg_name());

        // Same plan-to-icon rules as in onBindViewHolder, including the default icon for any other
        // plan.
        switch (model.getPlan_name()){
            case "Diamond" : Glide.with(context).load(R.drawable.diamond__1_).into(ivClub);
                break;
            case "Gold" : Glide.with(context).load(R.drawable.gold_bars).into(ivClub);
                break;
            case "Platinum" : Glide.with(context).load(R.drawable.maple_leaf).into(ivClub);
                break;
            default: Glide.with(context).load(R.drawable.favourite).into(ivClub);
        }
        Button exit = viewDialog.findViewById(R.id.dialod_close);
        // The close button dismisses the dialog; it is not reused, since the next tap builds a new
        // one.
        viewDialog.show();
        exit.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                viewDialog.dismiss();
            }
        } );
    }
}
