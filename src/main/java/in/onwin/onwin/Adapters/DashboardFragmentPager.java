/*
 * Supplies the five dashboard pages to a ViewPager. getItem builds a new fragment for each
 * position, getPageTitle takes titles from the list given to the constructor, and getCount fixes
 * the number of pages. As a FragmentStatePagerAdapter it may drop off-screen fragments and call
 * getItem again, which is why each call returns a fresh instance.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import in.onwin.onwin.Fragment.PlayGameFragment;
import in.onwin.onwin.Fragment.ProfileFragment;
import in.onwin.onwin.Fragment.RedeemFragment;
import in.onwin.onwin.Fragment.ResultGameFragment;
import in.onwin.onwin.Fragment.SecondaryBannerFragment;

import java.util.List;

public class DashboardFragmentPager extends FragmentStatePagerAdapter {

    Context mContext;
    /**
     * Must hold a title for each of the five positions, or getPageTitle throws
     * IndexOutOfBoundsException for the missing index.
     */
    List<String> mFragmentTitleList;
    /**
     * Only the length of this array is used: it fixes the page count at 5, one per case of getItem.
     */
    String[] fragments = new String[]{"SignUp", "SignIn","Im","ed","Me"};

    public DashboardFragmentPager(FragmentManager fm, Context context, List<String> titleListString) {
        super(fm);
        mContext = context;
        mFragmentTitleList = titleListString;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new SecondaryBannerFragment();
            case 1:
                return new RedeemFragment();
            case 2:
                return new PlayGameFragment();
            case 3:
                return new ResultGameFragment();
            case 4:
                return new ProfileFragment();
        }
        // Positions outside 0 to 4 return null; with a count of 5, only 0 to 4 occur.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

}
