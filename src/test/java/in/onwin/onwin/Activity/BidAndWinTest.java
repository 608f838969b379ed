/*
 * Drives BidAndWinActivity and BidDetailsActivity under Robolectric against a StubServer started
 * in each test, covering the Live and Result tabs, a closed bid's details, placing a bid, and the
 * live countdown. Each test saves user "1" in SharedPrefsManager, builds the screen from its
 * intent, and names the bidding paths it requests with TestServer.awaitCall before asserting on
 * the data. Rows are read by forcing a measure and layout on the RecyclerView, so that view
 * holders exist. settle runs after every test.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import in.onwin.onwin.Adapters.BidAndWinAdapter;
import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** Bid and Win as the home banner opens it: live bids, results and a product's details. */
@RunWith(RobolectricTestRunner.class)
public class BidAndWinTest {

    @After
    public void settle() {
        TestServer.settle();
    }
    /**
     * Kept so a test can read the server's tables after an action, such as user 1's play_coins
     * after a bid.
     */
    StubServer server;

    /**
     * The server starts before the screen is built, and the user id is saved first, because the
     * bid test later checks that user 1's coins changed.
     */
    private BidAndWinActivity bidAndWin() {
        server = TestServer.start();
        SharedPrefsManager.getInstance().setString("userId", "1");
        BidAndWinActivity activity = Robolectric.buildActivity(BidAndWinActivity.class).setup().get();
        // Both lists' paths are awaited, so both tabs' adapters hold the server's rows before any
        // assertion reads them.
        TestServer.awaitCall("api/bidding/today_bidding");
        TestServer.awaitCall("api/bidding/bidding_result");
        return activity;
    }

    /**
     * Robolectric does not lay the list out by itself here, so a forced 1080x4000 exact measure
     * and layout gives the rows room to bind; a position that got no holder would make
     * findViewHolderForAdapterPosition return null and throw.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The details screen the tapped row starts, once the user's bids have come in. */
    private BidDetailsActivity details(BidAndWinActivity activity, View item) {
        // The click only records the start intent; building BidDetailsActivity from that intent
        // passes it the tapped product's extras.
        item.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        BidDetailsActivity details = Robolectric.buildActivity(BidDetailsActivity.class, intent).setup().get();
        // The details screen is returned only after the user's bids have been requested, so
        // rv_my_bids is filled.
        TestServer.awaitCall("api/bidding/bidder_bids");
        return details;
    }

    @Test
    public void liveTabListsTodaysBids() {
        BidAndWinActivity activity = bidAndWin();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Live comes first and Result second.
        assertEquals("Live", tabs.getTabAt(0).getText().toString());
        assertEquals("Result", tabs.getTabAt(1).getText().toString());
        RecyclerView live = activity.findViewById(R.id.rv_live_bids);
        assertEquals(2, live.getAdapter().getItemCount());
        assertEquals("iPhone 15", text(row(live, 0), R.id.bid_title_tv));
        // The price shown here is the charge for one bid, which the bid test later takes from the
        // user's coins.
        assertEquals("10 UC Coin", text(row(live, 0), R.id.bid_price_tv));
    }

    @Test
    public void resultTabListsTheClosedBidsWithTheirWinners() {
        BidAndWinActivity activity = bidAndWin();
        RecyclerView results = activity.findViewById(R.id.rv_bid_results);
        assertEquals(1, results.getAdapter().getItemCount());
        View item = row(results, 0);
        assertEquals("Smart Watch", text(item, R.id.tv_title));
        assertEquals("rahul", text(item, R.id.tv_won_by));
        // The winning bid shows with one decimal, and the date uses the day-month-year form with a
        // short month name.
        assertEquals("2.0", text(item, R.id.tv_winning_bid));
        assertEquals("15-Jan-2024", text(item, R.id.tv_date));
    }

    @Test
    public void aResultOpensItsDetailsWithRewardAndTheUsersBidsButTakesNoBid() {
        BidAndWinActivity activity = bidAndWin();
        BidDetailsActivity details = details(activity, row(activity.findViewById(R.id.rv_bid_results), 0));
        assertEquals("Reward: 2000", text(details.getWindow().getDecorView(), R.id.tv_reward));
        // A closed bid hides the bid button, so no bid can be placed from a result.
        assertEquals(View.GONE, details.findViewById(R.id.btn_bid).getVisibility());
        RecyclerView bids = details.findViewById(R.id.rv_my_bids);
        assertEquals(2, bids.getAdapter().getItemCount());
        // User 1's two bids on this product are listed in order, each with its verdict.
        assertEquals("Your bid 1.0: not unique", text(row(bids, 0), R.id.my_bid_tv));
        assertEquals("Your bid 2.0: lowest unique bid", text(row(bids, 1), R.id.my_bid_tv));
    }

    @Test
    public void aLiveBidIsPlacedForItsChargeAndListed() {
        BidAndWinActivity activity = bidAndWin();
        BidDetailsActivity details = details(activity, row(activity.findViewById(R.id.rv_live_bids), 0));
        assertEquals("iPhone 15", text(details.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView bids = details.findViewById(R.id.rv_my_bids);
        // The user has no bids on this live product yet, so the list starts empty.
        assertEquals(0, bids.getAdapter().getItemCount());
        EditText amount = details.findViewById(R.id.edt_bid_amount);

        // With the amount empty, the click shows a prompt and no do_bidding request is awaited.
        details.findViewById(R.id.btn_bid).performClick();
        assertEquals("Please enter your bid", ShadowToast.getTextOfLatestToast());
        amount.setText("3.5");
        details.findViewById(R.id.btn_bid).performClick();
        TestServer.awaitCall("api/bidding/do_bidding");
        assertEquals("Your bid of 3.5 is placed", ShadowToast.getTextOfLatestToast());
        // User 1 starts with 500 play_coins, and a 10 UC Coin charge leaves 500 - 10 = 490.
        assertEquals("490", server.find("users", "id", "1").get("play_coins").getAsString());
        // After the bid, the list is fetched again and shows the new bid as the lowest unique one.
        TestServer.awaitCall("api/bidding/bidder_bids");
        assertEquals("Your bid 3.5: lowest unique bid", text(row(bids, 0), R.id.my_bid_tv));

        // The same amount is refused: the toast names it, the field keeps it, and the coins stay
        // at 490, so nothing is charged twice.
        amount.setText("3.5");
        details.findViewById(R.id.btn_bid).performClick();
        TestServer.awaitCall("api/bidding/do_bidding");
        assertEquals("You have already bid 3.5", ShadowToast.getTextOfLatestToast());
        assertEquals("3.5", amount.getText().toString());
        assertEquals("490", server.find("users", "id", "1").get("play_coins").getAsString());
    }

    /** The seconds a live row's countdown shows. */
    private static long secondsLeft(View item) {
        // Drops the "Close in: " prefix, removes the d, h, m and s letters and any spaces, and
        // splits on ":" into days, hours, minutes and seconds; text that reduces to 0:0:1:56 gives
        // ((0*24+0)*60+1)*60+56 = 116.
        String[] parts = text(item, R.id.bid_timer_tv).substring("Close in: ".length()).replaceAll("[dhms ]", "").split(":");
        return ((Long.parseLong(parts[0]) * 24 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 60 + Long.parseLong(parts[3]);
    }

    @Test
    public void eachLiveRowCountsDownToItsOwnClosingTimeAndAClosedBidReopensTheListOnce() throws Exception {
        server = TestServer.start();
        // Product 1 now closes two minutes from now, written as local time without a zone.
        server.find("bidding_products", "bidding_product_id", "1").addProperty("closing_time",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 120_000)));
        SharedPrefsManager.getInstance().setString("userId", "1");
        BidAndWinActivity activity = Robolectric.buildActivity(BidAndWinActivity.class).setup().get();
        TestServer.awaitCall("api/bidding/today_bidding");
        RecyclerView live = activity.findViewById(R.id.rv_live_bids);
        // Both row views are taken before any time passes, so the second can be rebound later.
        View first = row(live, 0), second = row(live, 1);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Real time and the main looper both move on by 3.5 seconds, so the countdowns have ticked
        // whichever clock they read.
        Thread.sleep(3_500);
        looper.idleFor(Duration.ofMillis(3_500));
        // The second row's view is reused for the first bid, as when the list scrolls.
        ((BidAndWinAdapter) live.getAdapter()).onBindViewHolder((BidAndWinAdapter.Holder) live.getChildViewHolder(second), 0);
        // 700 ms lets the rebound view tick at least once with the first bid's closing time.
        looper.idleFor(Duration.ofMillis(700));
        // Both views now show the first bid's time to within a second; a timer left over from the
        // second bid on the reused view would show its own count instead.
        assertTrue(Math.abs(secondsLeft(first) - secondsLeft(second)) <= 1);

        // Two minutes later the first bid has closed, and the screen restarts BidAndWinActivity.
        looper.idleFor(Duration.ofMinutes(2));
        assertEquals(BidAndWinActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clearing the recorded starts and idling five more minutes shows the list is reopened
        // only once.
        shadowOf(activity).clearNextStartedActivities();
        looper.idleFor(Duration.ofMinutes(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
