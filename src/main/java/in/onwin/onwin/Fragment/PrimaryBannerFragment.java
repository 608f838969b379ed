/*
 * Shows promotional banners in a vertical list and opens an activity for the tapped one.
 * onCreateView creates an empty list and a PrimaryBannerAdapter that receives the list, the
 * RecyclerView and this fragment as click listener. It then requests banners with
 * getPrimeryBanners and passes them to the adapter's addList when the HTTP call succeeds and the
 * body's status is true. A failure, a non-2xx reply or a false status leaves the list empty with
 * no message. onHomeClick maps the tapped banner's redirect value to an activity.
 */
package in.onwin.onwin.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.onwin.onwin.Activity.Banner5Activity;
import in.onwin.onwin.Activity.Banner6Activity;
import in.onwin.onwin.Activity.Banner7Activity;
import in.onwin.onwin.Activity.BidAndWinActivity;
import in.onwin.onwin.Activity.BuyDiamondsActivity;
import in.onwin.onwin.Activity.BuyUCActivity;
import in.onwin.onwin.Activity.LuckyCartActivity;
import in.onwin.onwin.Adapters.PrimaryBannerAdapter;
import in.onwin.onwin.Models.PrimaryBannerResponse;
import in.onwin.onwin.R;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrimaryBannerFragment extends Fragment implements PrimaryBannerAdapter.HomeClickListener {

    /**
     * Replaced with a new empty list each time the view is created, and handed to that view's
     * adapter.
     */
    ArrayList<PrimaryBannerResponse.TableData> arrayList;

    public PrimaryBannerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earn_new, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        arrayList = new ArrayList<>();
        // The adapter is local; only the callback below keeps a reference to it for adding
        // results.
        PrimaryBannerAdapter adapter=new PrimaryBannerAdapter(arrayList, getContext(), recyclerView,this);
        recyclerView.setAdapter(adapter);
        
        Call<PrimaryBannerResponse> call=ApiClient.getInterface().getPrimeryBanners();
        call.enqueue(new Callback<PrimaryBannerResponse>() {
            @Override
            public void onResponse(Call<PrimaryBannerResponse> call, Response<PrimaryBannerResponse> response) {

                // isSuccessful is true only for HTTP 2xx replies. Other codes are dropped like
                // failures.
                if(response.isSuccessful()){
                    PrimaryBannerResponse body = response.body();
                    if(body.isStatus()) {
                        List<PrimaryBannerResponse.TableData> tableData = body.getTableDataList();
                        // The cast throws ClassCastException if getTableDataList returns a List
                        // that is not an ArrayList.
                        adapter.addList((ArrayList<PrimaryBannerResponse.TableData>) tableData);
                    }
                }

            }

            @Override
            public void onFailure(Call<PrimaryBannerResponse> call, Throwable t) {

            }
        });
        return view;
    }

    @Override
    public void onHomeClick(int position, PrimaryBannerResponse.TableData data) {
        // Matching is exact and case-sensitive. An unknown value such as "banner_8" opens nothing,
        // and a null redirect throws NullPointerException from the string switch.
        switch (data.getRedirect()) {
            case "buy_uc":
                startActivity(new Intent(getContext(), BuyUCActivity.class));
                break;
            case "bid_n_win":
                startActivity(new Intent(getContext(), BidAndWinActivity.class));
                break;
            case "lucky_cart":
                startActivity(new Intent(getContext(), LuckyCartActivity.class));
                break;
            case "buy_diamond":
                startActivity(new Intent(getContext(), BuyDiamondsActivity.class));
                break;
            case "banner_5":
                startActivity(new Intent(getContext(), Banner5Activity.class));
                break;
            case "banner_6":
                startActivity(new Intent(getContext(), Banner6Activity.class));
                break;
            case "banner_7":
                startActivity(new Intent(getContext(), Banner7Activity.class));
                break;
        }
    }

    private void callFragment(Fragment fragment, String tag, String title, Bundle bundle) {

        if (bundle != null) {
            fragment.setArguments(bundle);
        } else {
           FragmentTransaction ft = getFragmentManager().beginTransaction();
           ft.replace(R.id.container, fragment, tag).commit();
        }
    }

}
