/*
 * Shows notifications as RecyclerView rows and keeps the server in step with what the user does to
 * them. Each row shows a title and message, styled dark when the item's is_read flag is "0" and
 * light otherwise. Tapping a row's know-more area sends a read request, then shows the full text
 * in a dialog or opens the item's link in another app. removeItem, called from outside, enqueues a
 * server delete and drops the row locally without waiting for the reply. Both server calls send
 * the userId string from SharedPrefsManager together with the notification id.
 */
package in.onwin.onwin.Adapters;

import android.app.Dialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;

import in.onwin.onwin.Models.NotificationModel;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.holder> {

    /**
     * Owned by the caller and changed by removeItem; every position this adapter is given indexes
     * into it.
     */
    ArrayList<NotificationModel> arrayList;
    Context context;

    public NotificationAdapter(ArrayList<NotificationModel> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.notification_item, parent, false);

        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder viewHolder, int position) {

        viewHolder.tvTitle.setText(arrayList.get(position).getTitle());
        viewHolder.tvMessage.setText(arrayList.get(position).getMessage());

        // Only the exact string "0" counts as unread; any other value, e.g. "1" or "", gets the
        // read styling. Both branches set the same four properties, so a recycled holder never
        // keeps the previous row's colours.
        if (arrayList.get(position).getIs_read().equals("0")){

            viewHolder.forgraund.setBackground(context.getResources().getDrawable(R.drawable.bg_notification_black));
            viewHolder.tvKnowMore.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.tvMessage.setTextColor(context.getResources().getColor(R.color.white));

        }else {

            viewHolder.forgraund.setBackground(context.getResources().getDrawable(R.drawable.editor_back));
            viewHolder.tvKnowMore.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
            viewHolder.tvMessage.setTextColor(context.getResources().getColor(R.color.dark_blue_back));
        }

        // The position is read at click time, as rows that removeItem shifts are not rebound.
        viewHolder.llKnowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();


                // The read request goes out before the link is checked, and the model's is_read
                // value is not changed here, so the row keeps its unread styling until it is bound
                // again with new data.
                makeNotificationRead(arrayList.get(position));

                // An empty link and the literal text "null" both count as no link and show the
                // dialog instead.
                if (arrayList.get(position).getLink().equals("")){

                    openFullViewDialog(arrayList.get(position));

                }else if (arrayList.get(position).getLink().equals("null")){

                    openFullViewDialog(arrayList.get(position));

                }else {

                        // Any other value is handed to the system as an ACTION_VIEW URI; if no app
                        // can handle it, the exception is caught and only printed, so the tap
                        // shows nothing.
                        try {
                            Uri uri = Uri.parse(arrayList.get(position).getLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }catch (Exception e){
                        e.printStackTrace();
                        }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The model must be read before arrayList.remove shifts later entries down by one. The local
     * removal does not wait for the server, so the row disappears whatever the delete returns.
     */
    public void removeItem(int position) {

        deleteNotification(arrayList.get(position));
        arrayList.remove(position);
        // notify the item removed by position
        // to perform recycler view delete animations
        notifyItemRemoved(position);
    }

    private void deleteNotification(NotificationModel model){

        // Sent asynchronously with Retrofit's enqueue; the response body is only logged and
        // onFailure has no body, so neither outcome changes the list.
        ApiClient.getInterface().delete_notification(SharedPrefsManager.getInstance().getString("userId"),model.getNotification_id()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d("response",String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    public void makeNotificationRead(NotificationModel model){

        // Same request shape as deleteNotification but to the read endpoint; the outcome is only
        // logged.
        ApiClient.getInterface().do_read(SharedPrefsManager.getInstance().getString("userId"),model.getNotification_id()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                Log.d("response",String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    public class holder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_know_more)
        public TextView tvKnowMore;
        @BindView(R.id.ll_know_more)
        public LinearLayout llKnowMore;
        @BindView(R.id.tv_message)
        public TextView tvMessage;
        @BindView(R.id.view_background)
        public View view_background;
        @BindView(R.id.forgraund)
        public View forgraund;

        public holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Builds a new Dialog on each call from the given model's title and message; the transparent
     * window background leaves only the layout's own drawing visible.
     */
    public void openFullViewDialog(NotificationModel model) {

        final Dialog viewDialog = new Dialog(context);
        viewDialog.setContentView(R.layout.notification_dialog);

        TextView tvTitle = viewDialog.findViewById(R.id.tv_title);
        TextView tvmessage = viewDialog.findViewById(R.id.tv_message);

        tvTitle.setText(model.getTitle());
        tvmessage.setText(model.getMessage());

        viewDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button exit = viewDialog.findViewById(R.id.dialod_close);

        // The close listener is attached after show; cancel takes the dialog off screen, and the
        // next tap builds a new one.
        viewDialog.show();

        exit.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                viewDialog.cancel();

            }
        } );
    }
}
