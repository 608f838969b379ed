package in.onwin.onwin.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import in.onwin.onwin.Fragment.BidResultsFragment;
import in.onwin.onwin.Fragment.LiveBidsFragment;

/**
 * The two pages of Bid and Win: the live bids, then the results. BidAndWinActivity sets the tab
 * texts.
 */
public class BidPageAdapter extends FragmentPagerAdapter {

    public BidPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Position 0 gives the live bids and every other position gives the results, so this order has
     * to match the tab texts.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new LiveBidsFragment();
        }
        return new BidResultsFragment();
    }

    /**
     * getItem maps every nonzero position to results, so raising this count alone would only add
     * more results pages.
     */
    @Override
    public int getCount() {
        return 2;
    }
}
