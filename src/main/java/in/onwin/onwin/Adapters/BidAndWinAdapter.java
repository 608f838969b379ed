/*
 * Shows the bid-and-win products as cards. Each bound row gets the title, the charge followed by "
 * UC Coin", an image loaded through Glide, and its own CountDownTimer built from the item's
 * closing time. The timer is stored as the timer TextView's tag, so rebinding a recycled row first
 * cancels the timer it was running. Tapping a card opens BidDetailsActivity with the item's fields
 * as extras. addList swaps in a whole new list and redraws the rows.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.card.MaterialCardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.onwin.onwin.Activity.BidAndWinActivity;
import in.onwin.onwin.Activity.BidDetailsActivity;
import in.onwin.onwin.Models.BidAndWinResponse;
import in.onwin.onwin.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class BidAndWinAdapter extends RecyclerView.Adapter<BidAndWinAdapter.Holder>{

    Context context;
    ArrayList<BidAndWinResponse.Data> arrayList;
    RecyclerView recyclerView;
    /**
     * Holds the last countdown text built by any of this adapter's timers. Every tick of every row
     * overwrites it, so it only ever keeps the most recent value.
     */
    String hms;

    public BidAndWinAdapter(Context context, ArrayList<BidAndWinResponse.Data> arrayList,RecyclerView recyclerView) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bid_and_win,viewGroup,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        holder.title.setText(arrayList.get(position).getBidding_product_title());
        holder.price.setText(arrayList.get(position).getBidding_charge()+" UC Coin");

        Glide.with(context).load(arrayList.get(position).getImage()).into(holder.thumb_iv);

        // This runs on every bind, so the row gets a new timer for whichever item now sits at this
        // position.
        start_countdown_timer(holder.timer,position);



        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BidDetailsActivity.class);
                // position is the index captured when the row was bound. The item itself is looked
                // up in arrayList only when the card is tapped.
                intent.putExtra("productId",arrayList.get(position).getBidding_product_id());
                intent.putExtra("image",arrayList.get(position).getImage());
                intent.putExtra("endDate",arrayList.get(position).getClosing_time());
                intent.putExtra("totalBidder",arrayList.get(position).getTotal_bidders());
                intent.putExtra("title",arrayList.get(position).getBidding_product_title());
                intent.putExtra("price",arrayList.get(position).getBidding_charge());
                intent.putExtra("reward",arrayList.get(position).getWinning_amount());
                intent.putExtra("leadBy",arrayList.get(position).getLead_by());

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void addList(ArrayList<BidAndWinResponse.Data> list) {
        // Assigns the caller's list as the backing list instead of filling the old one.
        // notifyDataSetChanged then rebinds every visible row from it.
        arrayList=list;
        notifyDataSetChanged();
    }

    public class Holder extends RecyclerView.ViewHolder {

        ImageView thumb_iv;
        TextView title,price,timer;
        MaterialCardView cardView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            thumb_iv = itemView.findViewById(R.id.thumb_iv);
            title = itemView.findViewById(R.id.bid_title_tv);
            price = itemView.findViewById(R.id.bid_price_tv);
            timer = itemView.findViewById(R.id.bid_timer_tv);
            cardView = itemView.findViewById(R.id.bid_item_cardView);

        }
    }



    /**
     * Parses a UTC timestamp to the minute, ending in a literal Z (pattern yyyy-MM-dd'T'HH:mm'Z').
     * On a ParseException it prints the trace and returns null, so callers must handle null.
     */
    public Date fromISO8601UTC(String dateString) {
        TimeZone timezone = TimeZone.getTimeZone("UTC");
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        f.setTimeZone(timezone);

        Date date = null;
        try {
            date = f.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    // Counts down to the item's closing time and reopens the list once it runs out
    private void start_countdown_timer(final TextView textView, int position) {

        // With lenient parsing off, out-of-range fields such as month 13 or minute 61 throw
        // instead of rolling over. The pattern has no zone, so the device's default time zone
        // applies.
        SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        date_format.setLenient(false);

        String string_date = arrayList.get(position).getClosing_time();


        // If the closing time cannot be parsed, this stays 0 and the timer below is created with
        // that value.
        long millisecond= 0;

        try {
            Date d = date_format.parse(string_date);


            // Epoch milliseconds of the closing time, which is passed below as the timer's total
            // duration.
            millisecond = d.getTime();



        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Captured once per bind. Each tick subtracts it from the remaining milliseconds.
        final long startTime = System.currentTimeMillis();

        // A recycled row's view still has the timer of the item it showed before; it stops here.
        if (textView.getTag() instanceof CountDownTimer) {
            ((CountDownTimer) textView.getTag()).cancel();
        }
        textView.setTag(new CountDownTimer(millisecond, 1000) {

            public void onTick(long millisUntilFinished) {

                // Whole seconds of millisUntilFinished minus startTime. The lines below split this
                // into days, hours, minutes and seconds; for example, 90061 gives 1 day, 1 hour, 1
                // minute and 1 second.
                long elapsedTime = (millisUntilFinished - startTime)/1000;

                String daysStr       = String.format("%d",(elapsedTime/86400));
                String hoursStr      = String.format("%d",((elapsedTime % 86400)/3600));
                String minutesStr    = String.format("%d",(((elapsedTime % 86400)%3600)/60));
                String secondsStr    = String.format("%d",(((elapsedTime % 86400)%3600)%60));


                hms = daysStr+"d: "+hoursStr+"h: "+minutesStr+"m: "+Integer.parseInt(secondsStr)+"s";

                Log.d("totalTime","" + hms);

                // Only a seconds value of exactly -1 takes this branch, which stops the timer and
                // starts BidAndWinActivity again. Any other value is written into the row.
                if (secondsStr.equals("-1")){
                    cancel();
                    Intent intent = new Intent(context, BidAndWinActivity.class);
                    context.startActivity(intent);
                } else {
                    textView.setText("Close in: "+hms);
                }




            }

            // Left empty: reopening the list happens only from onTick.
            public void onFinish() {

            }
        }.start());
    }

}
