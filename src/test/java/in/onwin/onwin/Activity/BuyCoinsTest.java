package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.paytm.pgsdk.PaytmPGService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** Buying coins: the packs, the gateway a tap picks, and the Paytm path from Home to the credit. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {

    /** Signs the user in as the login screen leaves it: the user id saved. */
    static void signIn(String userId) {
        SharedPrefsManager.initialize(RuntimeEnvironment.getApplication());
        SharedPrefsManager.getInstance().setString("userId", userId);
    }

    /** Opens the coin screen from the one given, and waits for the packs and the gateway settings. */
    static BuyCoinsActivity openBuyCoins(Activity from, String packsPath) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(BuyCoinsActivity.class.getName(), intent.getComponent().getClassName());
        BuyCoinsActivity buy = Robolectric.buildActivity(BuyCoinsActivity.class, intent).setup().get();
        TestServer.awaitCall(packsPath);
        TestServer.awaitCall("api/payment/get_all_payment_gateways");
        TestServer.awaitCall("api/payment/get_paytm_credentials");
        return buy;
    }

    static void tapPack(BuyCoinsActivity buy, int position) {
        RecyclerView list = buy.rvBuyCoins;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void paytmPaymentFromHomeCreditsThePackAndHomeShowsTheNewBalance() {
        StubServer server = TestServer.start();
        signIn("1");
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        TestServer.awaitCall("user");
        home.findViewById(R.id.ll_coins).performClick();

        BuyCoinsActivity buy = openBuyCoins(home, "purchase_coins");
        assertEquals(3, buy.adapter.getItemCount());
        tapPack(buy, 0);
        TextView amount = buy.rvBuyCoins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount);
        assertEquals("10", amount.getText().toString());

        Intent intent = shadowOf(buy).getNextStartedActivity();
        assertEquals(checksum.class.getName(), intent.getComponent().getClassName());
        checksum pay = Robolectric.buildActivity(checksum.class, intent).setup().get();
        TestServer.awaitCall("paytm/paytm_uc/generateChecksum.php");
        TestServer.idleUntil(() -> PaytmPGService.getPendingTransaction() != null);
        Map<String, String> order = PaytmPGService.getPendingTransaction().getOrder().getRequestParamMap();
        assertEquals("OnWinStand01", order.get("MID"));
        assertEquals("10", order.get("TXN_AMOUNT"));
        assertFalse(order.get("CHECKSUMHASH").isEmpty());

        Bundle answer = new Bundle();
        answer.putString("STATUS", "TXN_SUCCESS");
        answer.putString("ORDERID", order.get("ORDER_ID"));
        answer.putString("TXNAMOUNT", "10.00");
        answer.putString("TXNID", "20260101111212800110168");
        answer.putString("CHECKSUMHASH", "gateway-hash");
        PaytmPGService.getPendingTransaction().respond(answer);
        TestServer.awaitCall("add_balance");
        assertEquals("Balance added to wallet", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        homeController.pause().resume();
        TestServer.awaitCall("user");
        assertEquals("600", home.tvPlayCoins.getText().toString());
    }
}
