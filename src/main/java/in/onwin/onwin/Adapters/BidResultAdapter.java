/*
 * Lists finished bids. Each row shows the product image through Glide, the title, the winning bid
 * number, the leader's name, and the date reformatted by getTimeString. ButterKnife binds the
 * row's views to the holder's fields in the holder constructor. Tapping a row opens
 * BidDetailsActivity with the result's fields as extras, plus status 1.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import in.onwin.onwin.Activity.BidDetailsActivity;
import in.onwin.onwin.Models.BidResultData;
import in.onwin.onwin.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BidResultAdapter extends RecyclerView.Adapter<BidResultAdapter.holder> {

    Context context;
    List<BidResultData> list;

    public BidResultAdapter(Context context, List<BidResultData> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.bid_result_item,viewGroup,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {

        // Declared final so the click listener below keeps this row's data object itself, rather
        // than looking up an index later.
        final BidResultData data = list.get(i);

        Glide.with(context).load(data.getImage()).into(holder.ivBanner);
        holder.tvTitle.setText(data.getBiddingProductTitle());
        // Concatenating with an empty string turns the number into a String, whatever its type.
        holder.tvWinningBid.setText(""+data.getBiddingNumber());
        holder.tvWonBy.setText(data.getLeadBy());

        holder.tvDate.setText(getTimeString(data.getDate()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BidDetailsActivity.class);
                // Numeric fields are sent as Strings through the same concatenation. endDate
                // carries the result's date.
                intent.putExtra("productId",""+data.getBiddingProductId());
                intent.putExtra("image",data.getImage());
                intent.putExtra("endDate",data.getDate());
                intent.putExtra("totalBidder",""+data.getTotal_bidders());
                intent.putExtra("title",data.getBiddingProductTitle());
                intent.putExtra("price",""+data.getBiddingCharge());
                intent.putExtra("reward",""+data.getWinningAmount());
                intent.putExtra("leadBy",data.getLeadBy());
                // The cards in BidAndWinAdapter send no status extra; this path adds 1.
                intent.putExtra("status",1);

                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class holder extends RecyclerView.ViewHolder {



        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_bid_id)
        TextView tvBidId;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_won_by)
        TextView tvWonBy;
        @BindView(R.id.tv_winning_bid)
        TextView tvWinningBid;

        public holder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields of this holder from itemView. They stay null until this
            // call runs.
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Converts a timestamp in the pattern yyyy-MM-dd'T'HH:mm:ss to dd-MMM-yyyy: the day, the short
     * month name in the device locale, and the year, joined by dashes. On a ParseException it
     * prints the trace and returns the empty string, so the row shows no date.
     */
    public String getTimeString(String dateString) {
        String formattedDate = "";

        SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        SimpleDateFormat date_format_out = new SimpleDateFormat("dd-MMM-yyyy");


        try {
            Date date = date_format.parse(dateString);
            formattedDate = date_format_out.format(date);

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return formattedDate;
    }
}
