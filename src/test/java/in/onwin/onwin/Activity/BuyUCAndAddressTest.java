/*
 * Robolectric tests drive the buy-UC screen and the physical-product address form against a stub
 * server, then check both the screen and the server's stored rows. Each test starts the server,
 * reaches the screen through helpers shared with HomeActivityTest and ProductScreensTest, and
 * waits on named server calls before asserting, so checks run after a request and its follow-up
 * user reload. failWith makes one path fail with 500 or with -1, and the tests expect the progress
 * overlay hidden, the generic error toast and an unchanged balance.
 */
package in.onwin.onwin.Activity;

import static in.onwin.onwin.Activity.HomeActivityTest.home;
import static in.onwin.onwin.Activity.HomeActivityTest.next;
import static in.onwin.onwin.Activity.HomeActivityTest.open;
import static in.onwin.onwin.Activity.HomeActivityTest.row;
import static in.onwin.onwin.Activity.HomeActivityTest.tap;
import static in.onwin.onwin.Activity.ProductScreensTest.fromBanner;
import static in.onwin.onwin.Activity.ProductScreensTest.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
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
import stubserver.StubServer;

/** Buy UC (BuyUCActivity with BuyUCFragment and RedeemUCAdapter) and the address of a physical product. */
@RunWith(RobolectricTestRunner.class)
public class BuyUCAndAddressTest {

    /**
     * TestServer.settle runs after every test, whether it passed or failed.
     */
    @After
    public void settle() {
        TestServer.settle();
    }

    /**
     * Taps the picture on the first home row, builds the BuyUCActivity that tap started, and
     * blocks until uc_products and then user were requested, so the list and the coin label are
     * filled before the caller reads them.
     */
    private static BuyUCActivity buyUc(HomeActivity home) {
        row(home.findViewById(R.id.recycler), 0).findViewById(R.id.tv_earn_image).performClick();
        BuyUCActivity buyUc = open(BuyUCActivity.class);
        TestServer.awaitCall("uc_products");
        TestServer.awaitCall("user");
        return buyUc;
    }

    /**
     * Reads the coin label, which the tests compare with stub balances such as 500 before any
     * redeem.
     */
    private static String coins(BuyUCActivity buyUc) {
        return ((TextView) buyUc.findViewById(R.id.tv_play_coins)).getText().toString();
    }

    /**
     * Expects four products and 500 coins. Redeeming row 1 sends its product id 202 to redeem_uc,
     * and the user reload shows 200, so that item cost 300.
     */
    @Test
    public void redeemingUcTakesTheCoinsAndRefreshesTheScreensBalance() {
        StubServer server = TestServer.start();
        BuyUCActivity buyUc = buyUc(home("1"));
        RecyclerView list = buyUc.findViewById(R.id.redeem_rv);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("500", coins(buyUc));

        // Tapping a row opens a confirm dialog, and its btn_join sends the redeem.
        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_uc");
        TestServer.awaitCall("user");
        assertEquals("202", lastOrder(server).get("product_id").getAsString());
        assertEquals("200", coins(buyUc));
        // A dialog with btn_ok is shown after the success.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    /**
     * Row 2, a coupon, is sent to redeem_product rather than redeem_uc, and it takes the balance
     * from 500 to 410. Row 3 costs more than the 410 left, so the tap gives a toast and starts
     * BuyCoinsActivity.
     */
    @Test
    public void aUcCouponGoesThroughRedeemProductAndTooFewCoinsOpensBuyCoins() {
        TestServer.start();
        BuyUCActivity buyUc = buyUc(home("1"));
        RecyclerView list = buyUc.findViewById(R.id.redeem_rv);
        row(list, 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_product");
        TestServer.awaitCall("user");
        assertEquals("Your order for UC coupon has been placed", ShadowToast.getTextOfLatestToast());
        assertEquals("410", coins(buyUc));

        row(list, 3).performClick();
        assertEquals("You have insufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals(BuyCoinsActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aUcCouponOpensOneDialogAndARefusedOrDroppedRedeemFreesTheScreen() {
        StubServer server = TestServer.start();
        BuyUCActivity buyUc = buyUc(home("1"));
        RecyclerView list = buyUc.findViewById(R.id.redeem_rv);
        View overlay = buyUc.findViewById(R.id.relative_layout_pb);
        // Counting shown dialogs before the tap proves the coupon row opens exactly one dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        row(list, 2).performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // The failure is set before confirming, so the confirm itself gets the 500 answer.
        server.failWith("redeem_product", 500);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_product");

        server.failWith("redeem_uc", 500);
        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("redeem_uc");
        assertEquals(View.GONE, overlay.getVisibility());
        server.failWith("redeem_uc", -1);
        row(list, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        // After the -1 failure the test waits on the overlay hiding, not on a recorded call.
        TestServer.idleUntil(() -> overlay.getVisibility() == View.GONE);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        // None of the three failed redeems changed the balance.
        assertEquals("500", coins(buyUc));
    }

    @Test
    public void aDroppedProductListFreesTheScreenAndSaysSo() {
        // The product list fails as the screen opens, and the test waits for the overlay to hide
        // before reading the toast.
        TestServer.start().failWith("uc_products", -1);
        row(home("1").findViewById(R.id.recycler), 0).findViewById(R.id.tv_earn_image).performClick();
        View overlay = open(BuyUCActivity.class).findViewById(R.id.relative_layout_pb);
        TestServer.idleUntil(() -> overlay.getVisibility() == View.GONE);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }

    /** From Diamonds' headphones to the address form, with the countries and the chosen country's states. */
    private static AddressActivity address() {
        // Opens Diamonds from home banner 3 and taps its row 4, which starts the address form.
        BuyDiamondsActivity diamonds = fromBanner(home("1"), 3, BuyDiamondsActivity.class);
        row(diamonds.findViewById(R.id.redeem_rv), 4).performClick();
        AddressActivity address = open(AddressActivity.class);
        TestServer.awaitCall("countries");
        Spinner countries = address.findViewById(R.id.sp_country);
        // Choosing the country at position 1 requests that country's states, so the state spinner
        // can be set only after states is awaited.
        countries.setSelection(1);
        TestServer.awaitCall("states");
        ((Spinner) address.findViewById(R.id.sp_state)).setSelection(1);
        ((EditText) address.findViewById(R.id.edt_city)).setText("Pune");
        ((EditText) address.findViewById(R.id.edt_address_1)).setText("12 MG Road");
        ((EditText) address.findViewById(R.id.edt_zipcode)).setText("411001");
        return address;
    }

    @Test
    public void addressGoesWithRedeemProductAndTheOrderTakesTheCoins() {
        // The title is filled from the chosen product and the name from the user. The order
        // carries product 105 with the chosen country, state, city and zipcode plus the user's
        // email, and the user's coins drop to 100.
        StubServer server = TestServer.start();
        AddressActivity address = address();
        assertEquals("Headphones", ((TextView) address.findViewById(R.id.tv_product_title)).getText().toString());
        assertEquals("Rahul Sharma", ((EditText) address.findViewById(R.id.edt_name)).getText().toString());
        tap(address.findViewById(R.id.btn_submit));
        TestServer.awaitCall("redeem_product");
        JsonObject order = lastOrder(server);
        assertEquals("105", order.get("product_id").getAsString());
        assertEquals("India", order.get("order_country").getAsString());
        assertEquals("Maharashtra", order.get("order_state").getAsString());
        assertEquals("Pune", order.get("order_city").getAsString());
        assertEquals("411001", order.get("order_zipcode").getAsString());
        assertEquals("rahul@example.com", order.get("order_email").getAsString());
        assertEquals("100", server.find("users", "id", "1").get("play_coins").getAsString());
        assertEquals("Your order for Headphones has been placed", ShadowToast.getTextOfLatestToast());
        // A placed order finishes the form.
        assertTrue(address.isFinishing());
    }

    @Test
    public void anIncompleteAddressOrARefusedOrderKeepsTheFormOpen() {
        StubServer server = TestServer.start();
        AddressActivity address = address();
        ((EditText) address.findViewById(R.id.edt_city)).setText("");
        tap(address.findViewById(R.id.btn_submit));
        assertEquals("Please enter your city", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requestedPaths().contains("redeem_product"));

        ((EditText) address.findViewById(R.id.edt_city)).setText("Pune");
        // The user's coins are set to 50 directly in the stub table. The form still sends the
        // order, so this refusal comes from the server: no product_orders row is written and the
        // form stays open.
        server.find("users", "id", "1").addProperty("play_coins", "50");
        tap(address.findViewById(R.id.btn_submit));
        TestServer.awaitCall("redeem_product");
        assertEquals("You have insufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.table("product_orders").size());
        assertFalse(address.isFinishing());
    }
}
