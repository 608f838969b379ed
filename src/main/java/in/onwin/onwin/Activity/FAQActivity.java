/*
 * Shows a list of question-and-answer pairs fetched from the server. onCreate binds the views and
 * attaches a FaqRVAdapter built on faqModelArrayList, then calls getFaq. getFaq covers the screen
 * with the progress layout, requests the data asynchronously, appends one FaqModel per array entry
 * to that same list and tells the adapter to redraw. Because the adapter and the request share the
 * one list object, the adapter has to exist before any rows arrive.
 */
package in.onwin.onwin.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;

import in.onwin.onwin.Adapters.FaqRVAdapter;
import in.onwin.onwin.Models.FaqModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the questions and answers of faqs.
 */
public class FAQActivity extends AppCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_faq)
    RecyclerView rvFaq;
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    /**
     * This list object is handed to the adapter in onCreate, and getFaq only adds to it in place.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<FaqModel> faqModelArrayList = new ArrayList<>();
    FaqRVAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        tvTitle.setText("FAQ");
        rvFaq.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FaqRVAdapter(this, faqModelArrayList);
        rvFaq.setAdapter(adapter);
        // The request starts only after the adapter is set, so the callback's notifyDataSetChanged
        // always has an adapter to refresh.
        getFaq();
    }

    public void getFaq() {
        // tuchOff and tuchOn bracket the call. Both callbacks call tuchOn as their first step, so
        // the progress layout is released on success, on failure and when parsing fails.
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().get_faq().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                Log.d("response", String.valueOf(response.body()));
                try {
                    // String.valueOf turns a null body into the text "null", which JSONObject
                    // rejects with a JSONException. That case is only logged, and the list stays
                    // as it was.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // Only a true "response" flag fills the list. A false flag leaves it unchanged
                    // and shows no message.
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each entry needs both "question" and "answer". If either key is
                            // missing, JSONException stops the loop there: entries already added
                            // stay in the list, and the notify call below is skipped.
                            faqModelArrayList.add(new FaqModel(jsonObject1.getString("question"), jsonObject1.getString("answer")));
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                // A failed call only clears the overlay and shows a toast. The list stays empty
                // and nothing retries.
                UtilsMethod.ShowToast(getString(R.string.went_wrong_err), FAQActivity.this);
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        // The back arrow behaves the same as the system back button.
        onBackPressed();
    }
}
