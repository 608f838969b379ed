/*
 * Lists bid messages in a RecyclerView, one item_my_bid row per MybidModel, with a divider line
 * that is hidden on the final row. Rows are inflated in onCreateViewHolder, and the static holder
 * finds the message text view and the divider by ID. onBindViewHolder sets the message and the
 * divider's visibility for each position. addList swaps in a new list and redraws every row.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.onwin.onwin.Models.MybidModel;
import in.onwin.onwin.R;

import java.util.ArrayList;

public class MyBidsAdapter extends RecyclerView.Adapter<MyBidsAdapter.holder> {

    private ArrayList<MybidModel> list;
    private Context context;

    public MyBidsAdapter(ArrayList<MybidModel> list, Context context) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_bid, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        // getMessage is shown as-is; a null message gives an empty text view.
        holder.bid.setText(list.get(i).getMessage());
        // Hide the divider below the last item
        if (i == getItemCount() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the stored reference rather than copying items, so later changes the caller makes
     * to that list are not noticed until notify is called again.
     */
    public void addList(ArrayList<MybidModel> list) {
        this.list = list;
        // A full data-set change rebinds every visible row, which also fixes the divider on the
        // row that used to be last.
        notifyDataSetChanged();
    }

    /**
     * Static, so the holder keeps no reference to the adapter; findViewById returns null if either
     * ID is absent from the row layout.
     */
    public static class holder extends RecyclerView.ViewHolder {
        TextView bid;
        View view_line;

        public holder(@NonNull View itemView) {
            super(itemView);
            bid = itemView.findViewById(R.id.my_bid_tv);
            view_line = itemView.findViewById(R.id.view_line);

        }
    }
}
