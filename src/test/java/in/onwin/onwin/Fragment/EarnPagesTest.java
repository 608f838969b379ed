/*
 * Exercises the redeem, play and results pages of MainActivity's ViewPager against a StubServer.
 * The server's tables are read and changed directly to set up cases and check their effects. A
 * test builds the screen for a signed-in user and moves the pager to a page, waiting for that
 * page's list request. It then lays the list out at a fixed size so rows exist, clicks rows and
 * dialog buttons, waits on each request path with TestServer.awaitCall, and compares toasts,
 * dialog fields and server rows. Gem balances follow simple sums: user 1 starts with 300, and the
 * gift card costs 100 while row 2's cash product costs 200.
 */
package in.onwin.onwin.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.Activity.AddressActivity;
import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.MainActivity;
import in.onwin.onwin.Activity.ParticipatingPlayersActivity;
import in.onwin.onwin.Activity.ViewResultActivity;
import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** The redeem, play and results pages of MainActivity's pager, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class EarnPagesTest {

    @After
    public void settle() {
        TestServer.settle();
    }
    /**
     * Assigned by earn or directly by a test. user and lastOrder read through it, so a server must
     * be started first.
     */
    StubServer server;

    /** The earn screen of a signed-in user, once its user data has come in. */
    private MainActivity earn(String userId) {
        server = TestServer.start();
        SharedPrefsManager.getInstance().setString("userId", userId);
        // Only userId is stored beforehand, so the screen loads everything else about the user
        // from the server.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screen makes the user request twice while starting, so both are awaited before
        // anything else touches the server's data.
        TestServer.awaitCall("user");
        TestServer.awaitCall("user");
        return activity;
    }

    /**
     * Setting the current item makes the pager create that page, whose fragment sends call. The
     * fragment is then found by type among those the support fragment manager holds.
     */
    private RecyclerView page(MainActivity activity, int position, Class<? extends Fragment> type, String call) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(position);
        TestServer.awaitCall(call);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The fragment's root must contain a view with id recycler, or this returns null.
                return f.getView().findViewById(R.id.recycler);
            }
        }
        // Reached when no fragment of that type is attached, for example when position points at
        // another page.
        throw new AssertionError(type + " is not shown");
    }

    /**
     * Measuring and laying out at an exact 1080 by 8000 pixels gives the list room to bind every
     * row these tests use, up to five. For a row that was not laid out,
     * findViewHolderForAdapterPosition returns null and the itemView read throws.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View parent, int id) {
        // Calls performClick at once, without SignInTest.click's looper drain or debounce reset.
        parent.findViewById(id).performClick();
    }

    private static Dialog dialog() {
        // Only the most recent dialog, so once a second dialog opens, the first can no longer be
        // reached through it.
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject user(String id) {
        return server.find("users", "id", id);
    }

    private JsonObject lastOrder() {
        // The last row in product_orders, which is the order placed most recently. If the table is
        // empty, the get at index -1 throws.
        return server.table("product_orders").get(server.table("product_orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void redeemPageRedeemsACouponWithGemsAndRefreshesTheBalance() {
        MainActivity activity = earn("1");
        activity.findViewById(R.id.ll_ongoing).performClick();
        RecyclerView rv = page(activity, 1, RedeemFragment.class, "products");
        // Five products in the server's data, with the gift card first.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("Amazon Gift Card", ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText().toString());

        row(rv, 0).performClick();
        Dialog dialog = dialog();
        assertEquals("rahul@example.com", ((EditText) dialog.findViewById(R.id.edt_email)).getText().toString());
        // The PayPal option is hidden in this dialog for user 1.
        assertEquals(View.GONE, dialog.findViewById(R.id.rb_paypal).getVisibility());
        click(dialog.getWindow().getDecorView(), R.id.btn_join);
        TestServer.awaitCall("redeem_product");
        assertEquals("Your order for Amazon Gift Card has been placed", ShadowToast.getTextOfLatestToast());
        // 300 gems minus the gift card's price of 100 leaves 200 on the server.
        assertEquals("200", user("1").get("gems").getAsString());
        assertEquals("rahul@example.com", lastOrder().get("order_email").getAsString());
        // The balance reload after the order brings 200 into the stored gems preference as well.
        TestServer.awaitCall("user");
        assertEquals("200", SharedPrefsManager.getInstance().getString("gems"));
    }

    @Test
    public void playPageWhoseEventsCannotLoadIsFreedAndSaysSo() {
        MainActivity activity = earn("1");
        // upcoming_events is made to fail before the page opens. The list's parent's parent is the
        // page root, which holds the progress overlay and the empty view.
        server.failWith("upcoming_events", -1);
        View screen = (View) page(activity, 2, PlayGameFragment.class, "upcoming_events").getParent().getParent();
        assertEquals(View.GONE, screen.findViewById(R.id.relative_layout_pb).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_no_records_found).getVisibility());
        assertEquals(activity.getString(R.string.went_wrong_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashInIndiaAsksForAPaymentModeAndTheUpiOfGooglePay() {
        MainActivity activity = earn("1");
        RecyclerView rv = page(activity, 1, RedeemFragment.class, "products");
        // Row 2 is a cash product. For user 1 the dialog hides PayPal and offers other payment
        // modes.
        row(rv, 2).performClick();
        View dialog = dialog().getWindow().getDecorView();
        assertEquals(View.GONE, dialog.findViewById(R.id.rb_paypal).getVisibility());

        // Validation runs in order, payment mode first and then the UPI id, and each refusal shows
        // its toast without sending anything.
        click(dialog, R.id.btn_join);
        assertEquals("Please select mode of payment", ShadowToast.getTextOfLatestToast());
        ((RadioButton) dialog.findViewById(R.id.rb_google_pay)).setChecked(true);
        click(dialog, R.id.btn_join);
        assertEquals("Please enter UPI ID", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edt_upi)).setText("rahul@okbank");
        click(dialog, R.id.btn_join);
        TestServer.awaitCall("redeem_product");
        JsonObject order = lastOrder();
        // The Google Pay number is taken from the dialog's mobile field, while paytm_no is sent
        // empty.
        assertEquals(((EditText) dialog.findViewById(R.id.edt_mobile)).getText().toString(), order.get("google_pay_no").getAsString());
        assertEquals("", order.get("paytm_no").getAsString());
        assertEquals("rahul@okbank", order.get("upi_id").getAsString());
        // 300 minus the product's 200 leaves 100.
        assertEquals("100", user("1").get("gems").getAsString());
    }

    @Test
    public void cashOutsideIndiaIsPaidByPayPal() {
        MainActivity activity = earn("2");
        // User 2 is given 500 gems on the server, and getUserData reloads them so the 200-gem
        // product is affordable. 500 minus 200 leaves 300.
        user("2").addProperty("gems", "500");
        activity.getUserData();
        TestServer.awaitCall("user");
        RecyclerView rv = page(activity, 1, RedeemFragment.class, "products");
        row(rv, 2).performClick();
        View dialog = dialog().getWindow().getDecorView();
        // For this user the Google Pay option and the UPI field are hidden, so PayPal is the only
        // mode.
        assertEquals(View.GONE, dialog.findViewById(R.id.rb_google_pay).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.edt_upi).getVisibility());
        ((RadioButton) dialog.findViewById(R.id.rb_paypal)).setChecked(true);
        click(dialog, R.id.btn_join);
        TestServer.awaitCall("redeem_product");
        assertEquals("", lastOrder().get("paytm_no").getAsString());
        assertEquals("", lastOrder().get("google_pay_no").getAsString());
        assertEquals("300", user("2").get("gems").getAsString());
    }

    @Test
    public void electronicsGoToTheAddressScreenAndTooFewGemsSaySo() {
        MainActivity activity = earn("1");
        RecyclerView rv = page(activity, 1, RedeemFragment.class, "products");
        // Row 3 opens the address screen instead of a dialog, with the chosen product kept in
        // Constants.productModel.
        row(rv, 3).performClick();
        assertEquals(AddressActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bluetooth Headset", Constants.productModel.getTitle());

        // Row 4 costs more than user 1 holds, so the tap shows the balance toast, starts nothing
        // and adds no order row.
        row(rv, 4).performClick();
        assertEquals("You have insufficient balance", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, server.table("product_orders").size());
    }

    @Test
    public void redeemRowsShowTheirOwnPricesWhenReusedAndARefusedRedeemFreesThePage() {
        server = TestServer.start();
        // Product 2 is switched to bonus-point pricing before the page loads, so its row shows the
        // bonus price of 20.
        server.find("products", "product_id", "2").addProperty("purchase_by", "bonus_points");
        SharedPrefsManager.getInstance().setString("userId", "1");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.awaitCall("user");
        TestServer.awaitCall("user");
        RecyclerView rv = page(activity, 1, RedeemFragment.class, "products");
        View voucher = row(rv, 1);
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.tv_pricing_bonus).getVisibility());
        assertEquals("20", ((TextView) voucher.findViewById(R.id.tv_pricing_bonus)).getText().toString());
        // The voucher's row is reused for the gift card, as when the list scrolls.
        ((RecyclerView.Adapter) rv.getAdapter()).onBindViewHolder(rv.getChildViewHolder(voucher), 0);
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.iv_gems).getVisibility());
        assertEquals(View.VISIBLE, voucher.findViewById(R.id.tv_pricing).getVisibility());
        assertEquals("100", ((TextView) voucher.findViewById(R.id.tv_pricing)).getText().toString());

        // A 500 on redeem_product must still hide the page's progress overlay and leave user 1's
        // 300 gems untouched.
        server.failWith("redeem_product", 500);
        row(rv, 0).performClick();
        click(dialog().getWindow().getDecorView(), R.id.btn_join);
        TestServer.awaitCall("redeem_product");
        assertEquals(View.GONE, ((View) rv.getParent()).findViewById(R.id.relative_layout_pb).getVisibility());
        assertEquals("300", user("1").get("gems").getAsString());
    }

    @Test
    public void playPageJoinsAnEventAndShowsItsRoomOnceJoined() {
        MainActivity activity = earn("1");
        RecyclerView rv = page(activity, 2, PlayGameFragment.class, "upcoming_events");
        assertEquals(2, rv.getAdapter().getItemCount());
        // JOIN is the label the button has before the user has joined.
        assertEquals("JOIN", ((TextView) row(rv, 0).findViewById(R.id.btn_join)).getText().toString());

        click(row(rv, 0), R.id.btn_join);
        View confirm = dialog().getWindow().getDecorView();
        // The confirmation dialog comes prefilled with the user's stored username.
        assertEquals("RahulOP", ((EditText) confirm.findViewById(R.id.edt_username)).getText().toString());
        click(confirm, R.id.btn_join);
        TestServer.awaitCall("join_event");
        assertEquals("You have joined Erangel Squad Night", ShadowToast.getTextOfLatestToast());
        // After the join the latest dialog no longer has a username field, so the confirmation
        // dialog has been replaced.
        assertNull(dialog().findViewById(R.id.edt_username));
        assertEquals("450", user("1").get("play_coins").getAsString());
        // The event list reloads after the join, and the row now counts one of 100 players.
        TestServer.awaitCall("upcoming_events");
        assertEquals("1/100", ((TextView) row(rv, 0).findViewById(R.id.tv_persons_joined)).getText().toString());

        // Once joined, the same button opens the room dialog. Here room details are hidden and the
        // no-data text is shown.
        click(row(rv, 0), R.id.btn_join);
        assertEquals(View.VISIBLE, dialog().findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, dialog().findViewById(R.id.ll_room_details).getVisibility());
    }

    @Test
    public void aJoinTheServerRefusesGoesToBuyCoins() {
        MainActivity activity = earn("2");
        RecyclerView rv = page(activity, 2, PlayGameFragment.class, "upcoming_events");
        click(row(rv, 0), R.id.btn_join);
        click(dialog().getWindow().getDecorView(), R.id.btn_join);
        TestServer.awaitCall("join_event");
        // The server refuses user 2's join, so the app opens BuyCoinsActivity and the play coins
        // stay at 20.
        assertEquals(BuyCoinsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("20", user("2").get("play_coins").getAsString());
    }

    /** The running threads of java.util.Timer. */
    private static long timerThreads() {
        // Counts live threads whose names start with Timer-, the prefix java.util.Timer gives its
        // threads by default.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void eventDialogsShowRulesPrizePoolRoomAndATutorialThatWraps() {
        // Counted before the screen starts, so the end can check that the tutorial's timer thread
        // has gone.
        long timers = timerThreads();
        MainActivity activity = earn("1");
        RecyclerView rv = page(activity, 2, PlayGameFragment.class, "upcoming_events");
        click(row(rv, 1), R.id.btn_rules);
        // The second event's rules dialog lists two rules, and its prize-pool dialog shows the
        // total.
        assertEquals(2, ((RecyclerView) dialog().findViewById(R.id.rv_rules)).getAdapter().getItemCount());
        click(row(rv, 1), R.id.ll_price_pool);
        assertEquals("Total Price-1500 Gems", ((TextView) dialog().findViewById(R.id.tv_total)).getText().toString());

        click(row(rv, 1), R.id.btn_join);
        assertEquals("123456", ((TextView) dialog().findViewById(R.id.tv_room_id)).getText().toString());
        assertEquals("onwin42", ((TextView) dialog().findViewById(R.id.tv_room_password)).getText().toString());
        click(dialog().getWindow().getDecorView(), R.id.tv_how_to_join_room);
        final ViewPager slider = dialog().findViewById(R.id.vp_room_tut);
        // Starting from page 3, the slider's own advance must wrap back to page 0, which idleUntil
        // waits for.
        slider.setCurrentItem(3);
        TestServer.idleUntil(() -> slider.getCurrentItem() == 0);
        click(dialog().getWindow().getDecorView(), R.id.iv_close);
        // Closing the dialog must stop its timer, bringing the Timer- thread count back to where
        // it started.
        TestServer.idleUntil(() -> timerThreads() == timers);
    }

    @Test
    public void pullToRefreshReloadsTheEvents() throws Exception {
        MainActivity activity = earn("1");
        RecyclerView rv = page(activity, 2, PlayGameFragment.class, "upcoming_events");
        // A participant is added to event 1 on the server only, so only a reload can make it
        // appear.
        JsonObject player = new JsonObject();
        player.addProperty("event_id", "1");
        player.addProperty("user_id", "2");
        player.addProperty("pubg_name", "MariaX");
        server.table("event_participants").add(player);

        SwipeRefreshLayout swipe = ((View) rv.getParent()).findViewById(R.id.swipe_refresh);
        // mListener is SwipeRefreshLayout's private field. Calling its onRefresh directly runs
        // what a pull would, without simulating the gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        TestServer.awaitCall("upcoming_events");
        // After the reload the row counts the added player, 1 of 100.
        assertEquals("1/100", ((TextView) row(rv, 0).findViewById(R.id.tv_persons_joined)).getText().toString());
    }

    @Test
    public void playersOfAnEventAreListedWithTheirTotals() {
        MainActivity activity = earn("1");
        RecyclerView rv = page(activity, 2, PlayGameFragment.class, "upcoming_events");
        click(row(rv, 1), R.id.btn_players);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Row 1's event has id 2, which the players button passes as the id extra.
        assertEquals("2", intent.getStringExtra("id"));
        ParticipatingPlayersActivity players = Robolectric.buildActivity(ParticipatingPlayersActivity.class, intent).setup().get();
        TestServer.awaitCall("event_participants");
        assertEquals("Miramar Solo", ((TextView) players.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = players.findViewById(R.id.rv_players);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("RahulOP", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        click(row(list, 0), R.id.iv_info);
        assertEquals("5", ((TextView) dialog().findViewById(R.id.tv_total_kills)).getText().toString());
        // The player's info dialog shows totals of 5 kills and 525 gems.
        assertEquals("525", ((TextView) dialog().findViewById(R.id.tv_num_of_gems)).getText().toString());
    }

    @Test
    public void resultsPageOpensTheSplitResultAndTheMatchVideo() {
        MainActivity activity = earn("1");
        // Results are at pager position 3, with one past event.
        RecyclerView rv = page(activity, 3, ResultGameFragment.class, "past_events");
        assertEquals(1, rv.getAdapter().getItemCount());
        // not_joined opens ViewResultActivity for event 4.
        click(row(rv, 0), R.id.not_joined);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("4", intent.getStringExtra("id"));
        ViewResultActivity result = Robolectric.buildActivity(ViewResultActivity.class, intent).setup().get();
        TestServer.awaitCall("event_result");
        assertEquals("Sanhok Finals", ((TextView) result.findViewById(R.id.tv_event_title)).getText().toString());
        RecyclerView won = result.findViewById(R.id.rv_won_result);
        RecyclerView rest = result.findViewById(R.id.rv_result);
        // Winners go to rv_won_result and the remaining players to rv_result.
        assertEquals(1, won.getAdapter().getItemCount());
        assertEquals("RahulOP", ((TextView) row(won, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("MariaX", ((TextView) row(rest, 0).findViewById(R.id.tv_name)).getText().toString());

        click(row(rv, 0), R.id.btn_watch_match);
        Intent video = shadowOf(activity).getNextStartedActivity();
        // The watch button sends a VIEW intent with the match video's link as data.
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=onwin4", video.getDataString());
    }

    @Test
    public void aFailedResultRequestFreesTheResultScreen() {
        MainActivity activity = earn("1");
        // First the result request answers 500, which must hide the screen's progress overlay.
        server.failWith("event_result", 500);
        click(row(page(activity, 3, ResultGameFragment.class, "past_events"), 0), R.id.not_joined);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ViewResultActivity result = Robolectric.buildActivity(ViewResultActivity.class, intent).setup().get();
        TestServer.awaitCall("event_result");
        assertEquals(View.GONE, result.findViewById(R.id.relative_layout_pb).getVisibility());
        // Then a second screen built from the same intent gets a -1 failure, and must also hide
        // the overlay and show the generic error toast.
        server.failWith("event_result", -1);
        ViewResultActivity again = Robolectric.buildActivity(ViewResultActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> again.findViewById(R.id.relative_layout_pb).getVisibility() == View.GONE);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }
}
