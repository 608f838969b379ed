/*
 * Shows room entry details, one room_details_item row per RoomDetailsModel, with the event title,
 * room id, room password and event time. Binding only copies the model's strings into the row.
 * There are no listeners or computed values, and the row count equals the list size.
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

import in.onwin.onwin.Models.RoomDetailsModel;
import in.onwin.onwin.R;

import java.util.ArrayList;

public class RoomDetailsRVAdapter extends RecyclerView.Adapter<RoomDetailsRVAdapter.holder> {
    ArrayList<RoomDetailsModel> list;
    Context context;

    public RoomDetailsRVAdapter(ArrayList<RoomDetailsModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.room_details_item, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {
        // All four views are set on every bind, so a recycled holder keeps nothing from its
        // previous room.
        RoomDetailsModel model = list.get(i);
        holder.tvTitle.setText(model.getEventTitle());
        holder.tvRoomId.setText(model.getRoomId());
        holder.tvRoomPassword.setText(model.getRoomPassword());
        holder.tvEventTime.setText(model.getEvent_time());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_room_id)
        TextView tvRoomId;
        @BindView(R.id.tv_room_password)
        TextView tvRoomPassword;
        @BindView(R.id.tv_event_time)
        TextView tvEventTime;

        public holder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, throwing here if any id is absent.
            ButterKnife.bind(this,itemView);
        }
    }
}
