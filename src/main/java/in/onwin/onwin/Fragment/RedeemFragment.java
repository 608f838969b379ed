package in.onwin.onwin.Fragment;

import android.support.v4.app.Fragment;

public class RedeemFragment extends Fragment {
}
