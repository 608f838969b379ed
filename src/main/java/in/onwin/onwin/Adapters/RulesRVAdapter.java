/*
 * Displays a numbered list of rule strings, one rules_item row each. The number comes from the
 * row's position, not from the data.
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

import in.onwin.onwin.R;

import java.util.ArrayList;

public class RulesRVAdapter extends RecyclerView.Adapter<RulesRVAdapter.holder> {
    ArrayList<String> list;
    Context context;

    public RulesRVAdapter(ArrayList<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(context).inflate(R.layout.rules_item,viewGroup,false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        // Numbering starts at 1 with a trailing dot, so the first rule reads "1." and the tenth
        // "10.".
        holder.tvSlNo.setText((i + 1) + ".");
        // The string is shown as is; inserting into or reordering list renumbers every following
        // row once the adapter is notified.
        holder.tvRule.setText(list.get(i));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return list.size();
    }

    public class holder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sl_no)
        TextView tvSlNo;
        @BindView(R.id.tv_rule)
        TextView tvRule;
        public holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
