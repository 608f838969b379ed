/*
 * Builds the results list with an empty adapter, then fetches the bid results asynchronously. Once
 * a successful response arrives, they are appended to the adapter's backing list. The view never
 * fetches again while it lives.
 */
package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.onwin.onwin.Adapters.BidResultAdapter;
import in.onwin.onwin.Models.BidResultData;
import in.onwin.onwin.Models.BidResultModel;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient2nd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Result" tab of Bid and Win: the closed bids with their winners.
 */
public class BidResultsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bid_results, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_bid_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shared by the adapter and the callback, and final so the anonymous callback can capture
        // it.
        final ArrayList<BidResultData> list = new ArrayList<>();
        final BidResultAdapter adapter = new BidResultAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);

        // Retrofit delivers this callback on the main thread, so the adapter can be notified
        // directly.
        ApiClient2nd.getInterface().getBidResults().enqueue(new Callback<BidResultModel>() {
            @Override
            public void onResponse(Call<BidResultModel> call, Response<BidResultModel> response) {
                BidResultModel body = response.body();
                // All three checks must pass; a null body, false status or null data leaves the
                // list empty.
                if (body != null && body.getStatus() && body.getData() != null) {
                    list.addAll(body.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            // A network failure is ignored and the list stays empty.
            @Override
            public void onFailure(Call<BidResultModel> call, Throwable t) {

            }
        });
        return view;
    }
}
