/*
 * Shows a list of StasticsModel entries as RecyclerView rows: serial number, match info, paid and
 * won amounts with type icons, event name, a formatted time and an optional second paid line.
 * onCreateViewHolder inflates stastics_item, and the holder binds its fields once through
 * ButterKnife. onBindViewHolder then reads the entry at the given position on each bind. The
 * constructor stores the caller's list itself, so later changes to it reach the rows only when the
 * adapter is rebound or notified.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.onwin.onwin.Models.StasticsModel;
import in.onwin.onwin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class StaticsRVAdapter extends RecyclerView.Adapter<StaticsRVAdapter.holder> {
    Context context;
    ArrayList<StasticsModel> list;
    Boolean flag = true;

    public StaticsRVAdapter(ArrayList<StasticsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the RecyclerView to add the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.stastics_item,parent,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        // The serial number is one-based: position 0 shows "1".
        holder.tvSlNo.setText(""+(position+1));
        holder.tvName.setText(list.get(position).getMatch_info());
        holder.tvPaid.setText(list.get(position).getPaid());
        holder.tvWon.setText(list.get(position).getWon());
        // The time is converted by getTimeString, so an unparseable time shows as empty text.
        holder.tvDate.setText(getTimeString(list.get(position).getTime()));
        holder.tvEventName.setText((list.get(position).getEvent_name()));
        Log.d("valer","vsajj>>>>"+list.get(position).getPaid2());

        // The second row shows only for a paid2 that is neither null nor "0".
        if (list.get(position).getPaid2() != null && !list.get(position).getPaid2().equals("0")){
            holder.llSecond.setVisibility(View.VISIBLE);
            // The second line always uses the bonus icon, whatever the entry's types are.
            holder.ivPaid2.setImageResource(R.drawable.bonus);
            holder.tvPaid2.setText(list.get(position).getPaid2());
        } else {
            // Recycled holders may still be VISIBLE from an earlier row, so both branches must set
            // the visibility.
            holder.llSecond.setVisibility(View.GONE);
        }

        // Only "coin", "gems" and "bonus" set an icon; "", null or any other value clears it with
        // resource 0.
        switch (String.valueOf(list.get(position).getWon_type())){
            case "coin":
                holder.ivWon.setImageResource(R.drawable.money_bag);
                break;

            case "gems":
                holder.ivWon.setImageResource(R.drawable.gems);
                break;

            case "":
            default:
                // Resource 0 removes an icon left over from a recycled row. String.valueOf turns a
                // null type into "null", which also lands here.
                holder.ivWon.setImageResource(0);
                break;

            case "bonus":
                holder.ivWon.setImageResource(R.drawable.bonus);
                break;
        }

        // The paid icon uses the same type-to-drawable mapping as the won icon above.
        switch (String.valueOf(list.get(position).getPaid_type())){

            case "coin":
                holder.ivPaid.setImageResource(R.drawable.money_bag);
                break;

            case "gems":
                holder.ivPaid.setImageResource(R.drawable.gems);
                break;

            case "":
            default:
                holder.ivPaid.setImageResource(0);
                break;

            case "bonus":
                holder.ivPaid.setImageResource(R.drawable.bonus);
                break;
        }






    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return list.size();
    }

    /**
     * Holds the row's views, which are filled in when the holder is built rather than on each
     * bind.
     */
    public class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sl_no)
        TextView tvSlNo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_paid)
        TextView tvPaid;
        @BindView(R.id.tv_won)
        TextView tvWon;
        @BindView(R.id.iv_paid)
        ImageView ivPaid;
        @BindView(R.id.iv_won)
        ImageView ivWon;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_eventName)
        TextView tvEventName;
        @BindView(R.id.iv_paid2)
        ImageView ivPaid2;
        @BindView(R.id.tv_paid2)
        TextView tvPaid2;
        @BindView(R.id.iv_won2)
        ImageView ivWon2;
        @BindView(R.id.tv_won2)
        TextView tvWon2;
        @BindView(R.id.ll_second)
        LinearLayout llSecond;

        public holder(@NonNull View itemView) {
            super(itemView);
            // Runs once per inflated row; onBindViewHolder relies on these fields being set.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Changes an ISO-like local time to day-first 12-hour text, e.g. "2019-03-05T14:07:00" to
     * "05-03-2019 02:07 PM". Input it cannot parse gives an empty string; the parse time zone is
     * the device default.
     */
    public String getTimeString(String dateObject){
        String date = "";
        // New formatters are made on each call, so no SimpleDateFormat instance is shared between
        // calls.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat output;

        try {
            // parse reads from the start of the text and can ignore what follows, so
            // "2019-03-05T14:07:00.000" still parses, with the fraction dropped.
            Date d = input.parse(dateObject);
            // "hh" with "a" gives a 12-hour clock: 00:30 becomes "12:30 AM".
            output = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            date = output.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return date;
    }
}
