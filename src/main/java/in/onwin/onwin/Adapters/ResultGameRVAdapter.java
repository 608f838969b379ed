/*
 * Shows finished game events in a RecyclerView, one result_game_layout row per ResultGameModel,
 * and handles two buttons in each row. onBindViewHolder copies the model's strings into the
 * holder's text views and attaches click listeners that capture that row's model. The notJoined
 * button opens ViewResultActivity with the event id in the intent and the whole model in the
 * static Constants.resultGameModel field. That activity therefore reads shared state that is set
 * just before it starts. The watch button opens the model's YouTube link, or a fixed channel
 * address when the link is empty or launching it throws.
 */
package in.onwin.onwin.Adapters;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.onwin.onwin.Activity.ViewResultActivity;
import in.onwin.onwin.Models.ResultGameModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;

import java.util.ArrayList;

public class ResultGameRVAdapter extends RecyclerView.Adapter<ResultGameRVAdapter.holder> {
    /**
     * Held by reference and read on every count and bind, so changes made to it elsewhere appear
     * only after the adapter is notified.
     */
    ArrayList<ResultGameModel> list;
    /**
     * Used both to inflate rows and to start activities from the click handlers.
     */
    Context context;

    public ResultGameRVAdapter(ArrayList<ResultGameModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without attaching it, since RecyclerView adds rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.result_game_layout, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        // Final so the anonymous listeners below capture this row's item. Rebinding a recycled
        // holder replaces both listeners with ones for the new item.
        final ResultGameModel model = list.get(i);
        holder.tvTitle.setText(model.getEvent_title());
        holder.tvDateTime.setText(model.getEvent_time());
        holder.tvPricePool.setText(model.getPrice_pool());
        holder.tvPricePerKill.setText(model.getGems_per_kill());
        holder.tvEntryFee.setText(model.getEntry_fee());
        // The deduction is shown with a leading minus sign, so a value of "10" appears as "-10".
        holder.tvNoKills.setText("-"+model.getNo_kills_deduct_coins());
        holder.tvServer.setText(model.getMatch_server());
        holder.tvMap.setText(model.getMap());
        holder.tvType.setText(model.getTeam_type());
        holder.tvFpsTtp.setText(model.getMatch_version());


        holder.notJoined.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewResultActivity.class);
                intent.putExtra("id", model.getEvent_id());
                // Set right before startActivity so ViewResultActivity sees this row's model; each
                // tap overwrites the model left by the previous one.
                Constants.resultGameModel=model;
                context.startActivity(intent);
            }
        });

        holder.btnWatchMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string selects the fallback channel; any other value is
                // tried as a link.
                if (model.getYoytube_link().equals("")) {
                    Uri uri = Uri.parse("https://www.youtube.com/channel/example-channel");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else {
                    // Parsing or launching can throw, for example ActivityNotFoundException when
                    // no app handles the view intent. The catch then opens the fallback channel
                    // instead.
                    try {
                        Log.d("youtube","youtube_link"+model.getYoytube_link());
                        Uri uri = Uri.parse(model.getYoytube_link());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                        Uri uri = Uri.parse("https://www.youtube.com/channel/example-channel");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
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
        @BindView(R.id.tv_no_kills)
        TextView tvNoKills;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_fps_ttp)
        TextView tvFpsTtp;
        @BindView(R.id.tv_map)
        TextView tvMap;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.btn_watch_match)
        Button btnWatchMatch;
        @BindView(R.id.not_joined)
        Button notJoined;
        @BindView(R.id.ll_main)
        LinearLayout llMain;

        public holder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView at construction, throwing here if any id is
            // absent.
            ButterKnife.bind(this, itemView);
        }
    }
}
