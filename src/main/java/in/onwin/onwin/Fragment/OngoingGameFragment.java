/*
 * Shows a vertical list of ongoing games. It inflates the layout and binds the RecyclerView with
 * ButterKnife, then attaches an OngoingGameRVAdapter built with null as its first argument; the
 * fragment loads no data itself. Unbinding in onDestroyView releases the bound views.
 */
package in.onwin.onwin.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.onwin.onwin.Adapters.OngoingGameRVAdapter;
import in.onwin.onwin.R;

public class OngoingGameFragment extends Fragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    OngoingGameRVAdapter ongoingGameRVAdapter;

    public OngoingGameFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_upcoming_fame, container, false);
        // The returned Unbinder is kept so onDestroyView can release the bindings. Recycler is
        // only usable between this call and that one.
        unbinder = ButterKnife.bind(this, view);

        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // There is no list field here; the adapter is handed null and nothing in this class passes
        // it data later.
        ongoingGameRVAdapter=new OngoingGameRVAdapter(null,getContext());
        recycler.setAdapter(ongoingGameRVAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound field recycler is null, so no code may touch it once the view
        // is destroyed.
        unbinder.unbind();
    }

}
