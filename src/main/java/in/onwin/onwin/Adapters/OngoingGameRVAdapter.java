/*
 * Fills a RecyclerView with ongoing-game rows inflated from ongoing_game_layout, each of which
 * opens ViewResultActivity when tapped. The rows take no data from list: onBindViewHolder only
 * attaches the click listener, so every row shows the layout's own content. getItemCount returns a
 * fixed five, so the view shows five identical rows whatever list holds, including when it is
 * empty.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import in.onwin.onwin.Activity.ViewResultActivity;
import in.onwin.onwin.R;

import java.util.ArrayList;

public class OngoingGameRVAdapter extends RecyclerView.Adapter<OngoingGameRVAdapter.holder> {

    Context context;
    ArrayList<String> list;

    public OngoingGameRVAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ongoing_game_layout,parent,false);

        return new holder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull holder viewHolder, int position) {

        // The listener does not use position, so every row starts the same activity with no extras
        // added to the intent.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,ViewResultActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count: for a list of any size RecyclerView asks for positions 0 to 4 only.
        return 5;
    }

    /**
     * Holds the ten annotated view fields that the binding class in this package assigns by id.
     */
    public class holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_image)
        ImageView ivGameImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_price_pool)
        TextView tvPricePool;
        @BindView(R.id.tv_price_per_kill)
        TextView tvPricePerKill;
        @BindView(R.id.tv_entry_fee)
        TextView tvEntryFee;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_fps_ttp)
        TextView tvFpsTtp;
        @BindView(R.id.tv_map)
        TextView tvMap;
        @BindView(R.id.btn_spectate)
        Button btnSpectate;


        public holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
