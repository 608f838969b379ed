/*
 * Builds the live bids list with an empty BidAndWinAdapter, then requests the current bids
 * asynchronously. On success they go to the adapter through addList. There is no retry, and a
 * failure leaves the list empty.
 */
package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.onwin.onwin.Adapters.BidAndWinAdapter;
import in.onwin.onwin.Models.BidAndWinResponse;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient2nd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Live" tab of Bid and Win: today's open bids, each with its countdown.
 */
public class LiveBidsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_bids, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rv_live_bids);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Besides an empty starting list, the adapter also receives the RecyclerView itself.
        final BidAndWinAdapter adapter = new BidAndWinAdapter(getContext(), new ArrayList<BidAndWinResponse.Data>(), recyclerView);
        recyclerView.setAdapter(adapter);

        ApiClient2nd.getInterface().getBids().enqueue(new Callback<BidAndWinResponse>() {
            @Override
            public void onResponse(Call<BidAndWinResponse> call, Response<BidAndWinResponse> response) {
                BidAndWinResponse body = response.body();
                // A null body, false status or null data leaves the list as it is.
                if (body != null && body.getStatus() && body.getData() != null) {
                    // A fresh ArrayList copy is passed, so the adapter never holds the response's
                    // own list.
                    adapter.addList(new ArrayList<>(body.getData()));
                }
            }

            // Failures are ignored.
            @Override
            public void onFailure(Call<BidAndWinResponse> call, Throwable t) {

            }
        });
        return view;
    }
}
