/*
 * Opens MembershipActivity for user 1, waits for the plan list and the current expiry, buys Gold
 * through the join dialog, and then checks the new expiry text, the stored coins and plan, and
 * that a second Gold tap is refused with a toast. Each awaitCall sits before the assertions that
 * depend on that response, so the order of steps matters.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;

/** The membership screen the Earn banner "purchase_membership" opens. */
@RunWith(RobolectricTestRunner.class)
public class MembershipActivityTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    private static String text(MembershipActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void buysGoldWithCoinsShowsItsExpiryAndRefusesItAgain() {
        TestServer.start();
        SharedPrefsManager.getInstance().setString("userId", "1");
        MembershipActivity activity = Robolectric.buildActivity(MembershipActivity.class).setup().get();
        TestServer.awaitCall("membership_plans");
        TestServer.awaitCall("membership_expire_on");
        // These two lines read what membership_plans and membership_expire_on filled in, which is
        // why both calls are awaited first.
        assertEquals("400 coins", text(activity, R.id.tv_platinum_price));
        assertEquals("You have no active membership", text(activity, R.id.tv_membership_validity));

        // The tap first checks the membership with check_valid_membership; only after that call
        // does the join dialog become the latest dialog.
        activity.findViewById(R.id.ll_gold_membership).performClick();
        TestServer.awaitCall("check_valid_membership");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("purchase_membership");
        TestServer.awaitCall("membership_expire_on");
        // The expected text uses LocalDate.now().plusMonths(1) in its ISO form, year-month-day.
        assertEquals("Your Gold membership expires on " + LocalDate.now().plusMonths(1), text(activity, R.id.tv_membership_validity));
        // User 1 starts with 500 coins in the stub data, so reaching "300" means the Gold purchase
        // took 200. The stored coins are polled with idleUntil instead of being read straight
        // after the awaited calls.
        TestServer.idleUntil(() -> "300".equals(SharedPrefsManager.getInstance().getString("coins")));
        assertEquals("Gold", SharedPrefsManager.getInstance().getString("plan"));

        // A second tap on Gold, now that the membership is active, must produce the refusal toast
        // instead of a dialog.
        activity.findViewById(R.id.ll_gold_membership).performClick();
        TestServer.awaitCall("check_valid_membership");
        assertEquals("You already have Gold membership", ShadowToast.getTextOfLatestToast());
    }
}
