package in.onwin.onwin.Fragment;

import android.support.v4.app.Fragment;

public class BuyUCFragment extends Fragment {

    public void getUserData() {
    }
}
