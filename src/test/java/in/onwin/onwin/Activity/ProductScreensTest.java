/*
 * Reaches BuyDiamondsActivity and Banner5, Banner6 and Banner7 from Home's banners at positions 3
 * to 6, and checks their product lists, balances, redeem dialogs, pull-to-refresh and failure
 * handling against the stub server. fromBanner taps a banner, opens the started screen from that
 * intent, and waits for its products_with_type and user calls. lastOrder reads the newest entry in
 * product_orders. Several tests loop over SCREENS and pass banner 3 + i, so that array's order
 * ties each screen to its banner.
 */
package in.onwin.onwin.Activity;

import static in.onwin.onwin.Activity.HomeActivityTest.home;
import static in.onwin.onwin.Activity.HomeActivityTest.next;
import static in.onwin.onwin.Activity.HomeActivityTest.open;
import static in.onwin.onwin.Activity.HomeActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** The product screens Home's banners open: Diamonds and banners 5, 6 and 7, with BuyUcAdapter. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    /**
     * Index i belongs to banner 3 + i: Diamonds at 3 through Banner7 at 6.
     */
    private static final Class<?>[] SCREENS = {BuyDiamondsActivity.class, Banner5Activity.class, Banner6Activity.class, Banner7Activity.class};

    /** Taps Home's banner at that position and opens the product screen it starts, with its list. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T fromBanner(HomeActivity home, int position, Class<T> screen) {
        // row lays Home's list out again on each call, so any banner position can be reached.
        row(home.findViewById(R.id.recycler), position).findViewById(R.id.tv_earn_image).performClick();
        T activity = open(screen);
        TestServer.awaitCall("products_with_type");
        TestServer.awaitCall("user");
        return activity;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    static String coins(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_play_coins)).getText().toString();
    }

    static JsonObject lastOrder(StubServer server) {
        // Takes the last element of the product_orders table; an empty table gives index -1 and
        // throws IndexOutOfBoundsException.
        return server.table("product_orders").get(server.table("product_orders").size() - 1).getAsJsonObject();
    }

    @Test
    public void redeemingADiamondProductTakesTheCoinsAndTooFewCoinsOpensBuyCoins() {
        StubServer server = TestServer.start();
        BuyDiamondsActivity diamonds = fromBanner(home("1"), 3, BuyDiamondsActivity.class);
        RecyclerView list = diamonds.findViewById(R.id.redeem_rv);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("100 Diamonds", title(list, 0));
        assertEquals("500", coins(diamonds));

        // Row 0, "100 Diamonds", opens a redeem dialog already filled with the user's email.
        row(list, 0).performClick();
        Dialog redeem = ShadowDialog.getLatestDialog();
        assertEquals("rahul@example.com", ((EditText) redeem.findViewById(R.id.edt_email)).getText().toString());
        redeem.findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_uc");
        TestServer.awaitCall("user");
        // User 1 had 500 coins, so 200 left means the product cost 300. 200 is below 300, so the
        // later tap on the same row must show the insufficient-balance toast and start BuyCoins.
        assertEquals("200", server.find("users", "id", "1").get("play_coins").getAsString());
        assertEquals("101", lastOrder(server).get("product_id").getAsString());
        assertEquals("5123456789", lastOrder(server).get("charactor_id").getAsString());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The screen's own balance was refreshed, so the next 300-coin product is out of reach.
        assertEquals("200", SharedPrefsManager.getInstance().getString("coins"));
        assertEquals("200", coins(diamonds));
        row(list, 0).performClick();
        assertEquals("You have insufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals(BuyCoinsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void eachScreenListsItsTypeAndShowsANullBalanceAsZero() {
        StubServer server = TestServer.start();
        server.find("users", "id", "1").addProperty("play_coins", "null");
        HomeActivity home = home("1");
        String[] firstTitles = {"100 Diamonds", "60 UC", "660 UC", "Royale Pass"};
        // The item counts and first titles are per screen in SCREENS order: 6 on Diamonds, then 2,
        // 1 and 1. Every screen must show the "null" balance as "0".
        int[] counts = {6, 2, 1, 1};
        for (int i = 0; i < SCREENS.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = fromBanner(home, 3 + i, (Class<Activity>) SCREENS[i]);
            RecyclerView list = screen.findViewById(R.id.redeem_rv);
            assertEquals(counts[i], list.getAdapter().getItemCount());
            assertEquals(firstTitles[i], title(list, 0));
            assertEquals("0", coins(screen));
        }
    }

    @Test
    public void pullToRefreshReloadsTheListAndTheBalanceFromHome() throws Exception {
        StubServer server = TestServer.start();
        HomeActivity home = home("1");
        // The private mListener field is read by reflection so the test can call the screen's
        // refresh listener directly. A support library without that field would make
        // getDeclaredField throw NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (int i = 0; i < SCREENS.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = fromBanner(home, 3 + i, (Class<Activity>) SCREENS[i]);
            RecyclerView list = screen.findViewById(R.id.redeem_rv);
            int count = list.getAdapter().getItemCount();
            // User 1 gains 100 coins before each refresh. Starting from 500, screen i must show
            // 600 + 100 * i after refreshing, which is 600, 700, 800 and 900 for the four screens,
            // while its item count stays the same.
            StubServer.credit(server.find("users", "id", "1"), "play_coins", 100);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(screen.findViewById(R.id.swipe_refresh))).onRefresh();
            TestServer.awaitCall("products_with_type");
            TestServer.awaitCall("user");
            assertEquals(count, list.getAdapter().getItemCount());
            assertEquals(String.valueOf(600 + 100 * i), SharedPrefsManager.getInstance().getString("coins"));
            assertEquals(String.valueOf(600 + 100 * i), coins(screen));
        }
    }

    @Test
    public void couponsAndCashGoThroughRedeemProduct() {
        StubServer server = TestServer.start();
        BuyDiamondsActivity diamonds = fromBanner(home("1"), 3, BuyDiamondsActivity.class);
        RecyclerView list = diamonds.findViewById(R.id.redeem_rv);

        // Row 1 is a coupon and goes through redeem_product rather than redeem_uc. The balance
        // drop from 500 to 400 means it cost 100.
        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_product");
        TestServer.awaitCall("user");
        assertEquals("Your order for Amazon coupon has been placed", ShadowToast.getTextOfLatestToast());
        assertEquals("400", SharedPrefsManager.getInstance().getString("coins"));

        // Row 3 is paid in cash. Join with no payment mode only shows a toast; once Paytm is
        // checked, the order is placed as product 104, and 400 down to 150 means it cost 250.
        row(list, 3).performClick();
        Dialog cash = ShadowDialog.getLatestDialog();
        cash.findViewById(R.id.btn_join).performClick();
        assertEquals("Please select mode of payment", ShadowToast.getTextOfLatestToast());
        ((RadioButton) cash.findViewById(R.id.rb_paytm)).setChecked(true);
        cash.findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_product");
        TestServer.awaitCall("user");
        assertEquals("104", lastOrder(server).get("product_id").getAsString());
        assertEquals("++919812345678", lastOrder(server).get("paytm_no").getAsString());
        assertEquals("150", SharedPrefsManager.getInstance().getString("coins"));
    }

    @Test
    public void aFailedProductOrUserRequestFreesEachScreenAndSaysSo() {
        StubServer server = TestServer.start();
        HomeActivity home = home("1");
        // Both calls fail before the screens open. Each screen must still hide its
        // relative_layout_pb overlay and toast the error, and settle runs inside the loop before
        // the next banner is tapped.
        server.failWith("products_with_type", -1);
        server.failWith("user", 500);
        for (int i = 0; i < SCREENS.length; i++) {
            row(home.findViewById(R.id.recycler), 3 + i).findViewById(R.id.tv_earn_image).performClick();
            @SuppressWarnings("unchecked")
            Activity screen = open((Class<Activity>) SCREENS[i]);
            TestServer.idleUntil(() -> screen.findViewById(R.id.relative_layout_pb).getVisibility() == View.GONE);
            assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
            TestServer.settle();
        }
    }

    @Test
    public void aCouponOpensOneDialogAndARefusedOrDroppedRedeemFreesTheScreen() {
        StubServer server = TestServer.start();
        BuyDiamondsActivity diamonds = fromBanner(home("1"), 3, BuyDiamondsActivity.class);
        RecyclerView list = diamonds.findViewById(R.id.redeem_rv);
        View overlay = diamonds.findViewById(R.id.relative_layout_pb);
        // Earlier dialogs stay in ShadowDialog's list, so the count is taken first, and one coupon
        // tap must add exactly one dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        row(list, 1).performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        server.failWith("redeem_product", 500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_product");

        // Status 500 on redeem_uc must leave the overlay hidden once the call is awaited. The next
        // failure on redeem_uc is waited out with idleUntil and must end with the error toast.
        server.failWith("redeem_uc", 500);
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_uc");
        assertEquals(View.GONE, overlay.getVisibility());
        server.failWith("redeem_uc", -1);
        row(list, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.idleUntil(() -> overlay.getVisibility() == View.GONE);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        // The coupon and both diamond redeems failed, so user 1 must still have the starting 500
        // coins.
        assertEquals("500", server.find("users", "id", "1").get("play_coins").getAsString());
    }
}
