/*
 * Loads the user's notifications once, in onCreate, into notificationModelArrayList. The list is
 * handed to NotificationAdapter and refreshed with notifyDataSetChanged. Left swipes come back
 * through onSwiped, which removes the row through the adapter. rlNoRecordsFound is only ever made
 * visible, either after a load that leaves the adapter empty or after the last row is swiped away.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.NotificationAdapter;
import in.onwin.onwin.Models.NotificationModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.RecyclerItemTouchHelper;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notifications; a swipe to the left deletes one. Also the target of a pushed
 * message.
 */
public class NotificationActivity extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    RecyclerView rvNotification;
    RelativeLayout relativeLayoutPb;
    RelativeLayout rlNoRecordsFound;
    /**
     * Given to the adapter in onCreate and appended to by getNotifications; after appending, the
     * adapter is told with notifyDataSetChanged.
     */
    ArrayList<NotificationModel> notificationModelArrayList = new ArrayList<>();
    NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ((TextView) findViewById(R.id.tv_title)).setText("Notifications");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rvNotification = findViewById(R.id.rv_notification);
        relativeLayoutPb = findViewById(R.id.relative_layout_pb);
        rlNoRecordsFound = findViewById(R.id.rl_no_records_found);
        rvNotification.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(notificationModelArrayList, this);
        rvNotification.setAdapter(adapter);
        // Passes 0 and ItemTouchHelper.LEFT to RecyclerItemTouchHelper with this activity as its
        // listener, so a left swipe on a row ends in onSwiped below.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(rvNotification);
        getNotifications();
    }

    public void getNotifications() {
        // tuchOn runs first in both callbacks, so relativeLayoutPb is reset even when the body
        // fails to parse.
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().notifications(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                Log.d("response", String.valueOf(response.body()));
                try {
                    // A null body becomes the string "null", which fails to parse as an object. It
                    // lands in the JSONException catch and skips the empty check.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            notificationModelArrayList.add(new NotificationModel(jsonObject1.getString("notification_id"), jsonObject1.getString("title"), jsonObject1.getString("message"), jsonObject1.getString("link"), jsonObject1.getString("is_read")));
                        }
                        adapter.notifyDataSetChanged();
                    }
                    // Checked outside the response test, so a false response on an empty list also
                    // shows the empty view.
                    if (adapter.getItemCount() == 0) {
                        rlNoRecordsFound.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                // A network failure shows a generic error toast but leaves the empty view hidden.
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), NotificationActivity.this);
            }
        });
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only rows held by NotificationAdapter.holder are removed. NO_POSITION (-1, a row no
        // longer tied to an adapter position) is ignored, so removeItem never receives it.
        if (viewHolder instanceof NotificationAdapter.holder && position != RecyclerView.NO_POSITION) {
            adapter.removeItem(position);
            // The count is checked after removal: swiping the only row (count 1 to 0) shows the
            // empty view.
            if (adapter.getItemCount() == 0) {
                rlNoRecordsFound.setVisibility(View.VISIBLE);
            }
        }
    }
}
