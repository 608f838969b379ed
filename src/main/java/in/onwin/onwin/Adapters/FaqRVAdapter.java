/*
 * Shows a list of FAQ entries in a RecyclerView, one inflated faq_item row per FaqModel.
 * onCreateViewHolder inflates the row and the holder's constructor has ButterKnife fill its two
 * text views. onBindViewHolder then writes the question and answer for the position, prefixed with
 * "Q: " and "A: ". The adapter reads the list given to its constructor directly, so changes to
 * that list show only after the caller notifies the adapter.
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

import in.onwin.onwin.Models.FaqModel;
import in.onwin.onwin.R;

import java.util.ArrayList;

public class FaqRVAdapter extends RecyclerView.Adapter<FaqRVAdapter.holder> {

    Context context;
    ArrayList<FaqModel> list;

    public FaqRVAdapter(Context context, ArrayList<FaqModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; passing
        // the parent still lets the row's layout parameters resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.faq_item, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {

        // Prefixes are added at bind time, so the model keeps plain text; a null question would
        // show as "Q: null".
        holder.tvQuestion.setText("Q: " + list.get(i).getQuestion());
        holder.tvAnswer.setText("A: " + list.get(i).getAnswer());

    }

    @Override
    public int getItemCount() {
        // The list must not be null, or this call throws when the RecyclerView asks for the count.
        return list.size();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.tv_answer)
        TextView tvAnswer;

        public holder(@NonNull View itemView) {
            super(itemView);
            // Fills tvQuestion and tvAnswer from itemView via the generated holder binding; throws
            // if either ID is missing.
            ButterKnife.bind(this, itemView);
        }
    }
}
