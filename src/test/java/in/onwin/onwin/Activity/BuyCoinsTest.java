/*
 * Walks the coin purchase from Home through BuyCoinsActivity to each payment screen under
 * Robolectric, then checks what the StubServer's users and coin_transactions tables hold. Static
 * helpers sign the user in, open Home and tap its coins, follow each recorded start intent into
 * the next activity, and tap a pack after laying the list out. User "1" is shown the
 * purchase_coins packs and user "2" the purchase_coins_cc dollar packs. Which gateway a tap opens
 * follows the statuses in the server's payment_gateways table. The gateways are driven directly:
 * Paytm's pending transaction is answered, PayUmoney's result is delivered with receiveResult, and
 * Razorpay's callbacks are called on CheckoutActivity.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.payumoney.core.entity.TransactionResponse;
import com.payumoney.sdkui.ui.utils.PayUmoneyFlowManager;
import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.Activity.Razorpay.CheckoutActivity;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.payUmoney.PayuMoneyActivity;
import stubserver.CoinsRoutes;
import stubserver.StubServer;

/** Buying coins from Home: the packs, the gateway a tap picks, and each payment path to the credit. */
@RunWith(RobolectricTestRunner.class)
public class BuyCoinsTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    /** Signs the user in as the login screen leaves it: the user id saved. */
    static void signIn(String userId) {
        // getInstance stays null until initialize runs, so the manager is initialized against the
        // application before the id is saved.
        SharedPrefsManager.initialize(RuntimeEnvironment.getApplication());
        SharedPrefsManager.getInstance().setString("userId", userId);
    }

    /** Opens the coin screen from the one given, and waits for the packs and the gateway settings. */
    static BuyCoinsActivity openBuyCoins(Activity from, String packsPath) {
        BuyCoinsActivity buy = next(from, BuyCoinsActivity.class);
        TestServer.awaitCall(packsPath);
        // The gateway statuses and Paytm credentials are awaited as well as the packs, so a tap
        // sees the settings that decide which gateway opens.
        TestServer.awaitCall("api/payment/get_all_payment_gateways");
        TestServer.awaitCall("api/payment/get_paytm_credentials");
        return buy;
    }

    static void tapPack(BuyCoinsActivity buy, int position) {
        // A 480x800 exact layout makes the list bind its rows, so the holder at the position
        // exists to be clicked.
        RecyclerView list = buy.rvBuyCoins;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Home for the signed-in user, who taps the coins on its toolbar. */
    static ActivityController<HomeActivity> home(String userId) {
        signIn(userId);
        // setup runs create, start and resume; the "user" request fetches the balance Home shows.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestServer.awaitCall("user");
        // The click only records the start of BuyCoinsActivity; openBuyCoins or next picks that
        // intent up.
        home.get().findViewById(R.id.ll_coins).performClick();
        return home;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, and the assertion fails at once if
        // a different screen was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void paytmPaymentFromHomeCreditsThePackAndHomeShowsTheNewBalance() {
        TestServer.start();
        ActivityController<HomeActivity> homeController = home("1");
        HomeActivity home = homeController.get();
        BuyCoinsActivity buy = openBuyCoins(home, "purchase_coins");
        // With the gateway settings left unchanged, tapping the first pack goes straight to the
        // Paytm checksum screen, with no options dialog.
        assertEquals(3, buy.adapter.getItemCount());
        tapPack(buy, 0);
        TextView amount = buy.rvBuyCoins.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_amount);
        assertEquals("10", amount.getText().toString());

        checksum pay = next(buy, checksum.class);
        // The checksum is generated on the server before the Paytm transaction becomes pending,
        // and idleUntil waits for it.
        TestServer.awaitCall("paytm/paytm_uc/generateChecksum.php");
        TestServer.idleUntil(() -> PaytmPGService.getPendingTransaction() != null);
        Map<String, String> order = PaytmPGService.getPendingTransaction().getOrder().getRequestParamMap();
        assertEquals("OnWinStand01", order.get("MID"));
        assertEquals("10", order.get("TXN_AMOUNT"));
        // The order carries the merchant id, the pack's amount of 10 and a non-empty checksum.
        assertFalse(order.get("CHECKSUMHASH").isEmpty());

        // The answer the gateway would send back on success, carrying the same ORDER_ID;
        // responding with it leads to the add_balance call.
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

        // Pausing and resuming makes Home fetch "user" again; the credit raised user 1's
        // play_coins from 500 to 600.
        homeController.pause().resume();
        TestServer.awaitCall("user");
        assertEquals("600", home.tvPlayCoins.getText().toString());
    }

    @Test
    public void paytmChosenInTheOptionsDialogStartsItsPaymentForThePack() {
        StubServer server = TestServer.start();
        // Turning PayUmoney on gives two gateways, so the tap opens the options dialog instead of
        // going straight to Paytm.
        server.find("payment_gateways", "payment_gateway_type", "PayUmoney").addProperty("status", "1");
        BuyCoinsActivity buy = openBuyCoins(home("1").get(), "purchase_coins");
        tapPack(buy, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_paytm).performClick();
        Intent intent = shadowOf(buy).getNextStartedActivity();
        assertEquals(checksum.class.getName(), intent.getComponent().getClassName());
        // The second pack carries purchase_id "2" and amount "50" into the checksum screen.
        assertEquals("2", intent.getStringExtra("purchase_id"));
        assertEquals("50", intent.getStringExtra("amount"));
    }

    @Test
    public void aFailedPaytmTransactionIsNotCredited() {
        StubServer server = TestServer.start();
        BuyCoinsActivity buy = openBuyCoins(home("1").get(), "purchase_coins");
        tapPack(buy, 1);
        checksum pay = next(buy, checksum.class);
        TestServer.idleUntil(() -> PaytmPGService.getPendingTransaction() != null);
        Bundle answer = new Bundle();
        answer.putString("STATUS", "TXN_FAILURE");
        // A TXN_FAILURE answer shows "Order Failed" and finishes the screen, and user 1's coins
        // stay at 500.
        PaytmPGService.getPendingTransaction().respond(answer);
        TestServer.idleUntil(() -> pay.isFinishing());
        assertEquals("Order Failed", ShadowToast.getTextOfLatestToast());
        assertEquals("500", server.find("users", "id", "1").get("play_coins").getAsString());
    }

    @Test
    public void razorpayPaysForADollarPackOfAUserAbroad() {
        StubServer server = TestServer.start();
        BuyCoinsActivity buy = openBuyCoins(home("2").get(), "purchase_coins_cc");
        // User 2 is shown the two packs of the purchase_coins_cc list.
        assertEquals(2, buy.adapter.getItemCount());
        tapPack(buy, 0);
        CheckoutActivity checkout = next(buy, CheckoutActivity.class);
        TestServer.awaitCall("v1/orders");
        JsonObject order = server.table("razorpay_orders").get(0).getAsJsonObject();
        // Razorpay takes amounts in the currency's smallest unit, so this one-dollar pack is sent
        // as 100 cents, in USD.
        assertEquals(100, order.get("amount").getAsLong());
        assertEquals("USD", order.get("currency").getAsString());
        // The Razorpay checkout starts only after the order is created, so the test idles until
        // that start is recorded.
        TestServer.idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(checkout).getNextStartedActivity();
        assertEquals("com.razorpay.CheckoutActivity", gateway.getComponent().getClassName());
        // The checkout options carry the order id the server returned.
        assertTrue(gateway.getStringExtra("OPTIONS").contains("\"order_id\":\"order_1\""));

        // Adds a captured payment to the server and returns its id; onPaymentSuccess is then
        // called just as the Razorpay SDK would call it.
        String paymentId = CoinsRoutes.razorpayPayment(server, "captured");
        checkout.onPaymentSuccess(paymentId, new PaymentData());
        TestServer.awaitCall("add_balance");
        assertEquals("Balance added to wallet", ShadowToast.getTextOfLatestToast());
        // User 2 goes from 20 to 120 coins, and the credit row records "RazorPay" and the pack's 1
        // dollar.
        assertEquals("120", server.find("users", "id", "2").get("play_coins").getAsString());
        JsonObject credit = server.find("coin_transactions", "transaction_id", paymentId);
        assertEquals("RazorPay", credit.get("p_method").getAsString());
        assertEquals("1", credit.get("amount").getAsString());
    }

    @Test
    public void razorpayPaymentNotCapturedOrFailedCreditsNothing() {
        StubServer server = TestServer.start();
        BuyCoinsActivity buy = openBuyCoins(home("2").get(), "purchase_coins_cc");
        tapPack(buy, 1);
        CheckoutActivity checkout = next(buy, CheckoutActivity.class);
        TestServer.awaitCall("v1/orders");
        // This payment is only authorized, so fetching pay_1 leads to a "Failed" toast and no
        // credit.
        checkout.onPaymentSuccess(CoinsRoutes.razorpayPayment(server, "authorized"), new PaymentData());
        TestServer.awaitCall("v1/payments/pay_1");
        TestServer.idleUntil(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));

        // A cancelled payment sets the title to "Transaction Failed" and leaves the buy button
        // visible for another try.
        checkout.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled", new PaymentData());
        assertEquals("Transaction Failed", ((TextView) checkout.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.buttonBuyNow).getVisibility());
        assertEquals("20", server.find("users", "id", "2").get("play_coins").getAsString());
        // add_balance was never requested on either path, and user 2 still has 20 coins.
        assertFalse(server.requestedPaths().contains("add_balance"));
    }

    @Test
    public void withRazorpayOffAUserAbroadIsToldPaymentIsDisabled() {
        StubServer server = TestServer.start();
        // With Razorpay off, user 2's tap shows a toast and starts no screen.
        server.find("payment_gateways", "payment_gateway_type", "Razorpay").addProperty("status", "0");
        BuyCoinsActivity buy = openBuyCoins(home("2").get(), "purchase_coins_cc");
        tapPack(buy, 0);
        assertEquals("Payment is disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(buy).getNextStartedActivity());
    }

    @Test
    public void payUmoneyChosenInTheOptionsDialogCreditsASuccessfulPayment() {
        StubServer server = TestServer.start();
        server.find("payment_gateways", "payment_gateway_type", "PayUmoney").addProperty("status", "1");
        BuyCoinsActivity buy = openBuyCoins(home("1").get(), "purchase_coins");
        tapPack(buy, 0);
        Dialog options = ShadowDialog.getLatestDialog();
        // The dialog offers Paytm and PayUmoney and hides Razorpay for this user.
        assertEquals(View.VISIBLE, options.findViewById(R.id.ll_paytm).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.ll_razorpay).getVisibility());
        options.findViewById(R.id.ll_payumoney).performClick();

        PayuMoneyActivity payu = next(buy, PayuMoneyActivity.class);
        // PayuMoneyActivity starts the PayUmoney flow for a result as soon as it is created, with
        // REQUEST_CODE_PAYMENT.
        ShadowActivity.IntentForResult flow = shadowOf(payu).getNextStartedActivityForResult();
        assertEquals(PayUmoneyFlowManager.REQUEST_CODE_PAYMENT, flow.requestCode);
        // The txnid is read from the flow's params, so the answer echoes the one the activity
        // generated.
        String txnId = ((Map<?, ?>) flow.intent.getSerializableExtra("params")).get("txnid").toString();
        // The PayU JSON has the shape onActivityResult parses: a "result" object with paymentId
        // and txnid.
        Intent result = new Intent().putExtra(PayUmoneyFlowManager.INTENT_EXTRA_TRANSACTION_RESPONSE,
                new TransactionResponse(TransactionResponse.TransactionStatus.SUCCESSFUL,
                        "{\"result\":{\"paymentId\":\"250011\",\"txnid\":\"" + txnId + "\",\"status\":\"success\"}}", ""));
        // Delivers RESULT_OK to onActivityResult, which sends add_balance; user 1 then goes from
        // 500 to 600 coins.
        shadowOf(payu).receiveResult(flow.intent, Activity.RESULT_OK, result);
        TestServer.awaitCall("add_balance");
        assertEquals("Balance added to wallet", ShadowToast.getTextOfLatestToast());
        assertEquals("600", server.find("users", "id", "1").get("play_coins").getAsString());
    }

    @Test
    public void ccAvenueEncryptsTheAmountWithTheKeyFromGetRsa() throws Exception {
        StubServer server = TestServer.start();
        signIn("2");
        // The merchant scripts sit under the system property "onwin.merchant_url", at merchant/.
        String merchant = System.getProperty("onwin.merchant_url") + "merchant/";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForeignPaymentActivity.class)
                .putExtra("access_code", "YOUR_ACCESS_CODE").putExtra("merchant_id", "YOUR_MERCHANT_ID")
                .putExtra("order_id", "2I600I0042").putExtra("currency", "USD").putExtra("amount", "5")
                .putExtra("redirect_url", merchant + "ccavResponseHandler.php")
                .putExtra("cancel_url", merchant + "ccavResponseHandler.php")
                .putExtra("rsa_key_url", merchant + "GetRSA.php");
        ForeignPaymentActivity pay = Robolectric.buildActivity(ForeignPaymentActivity.class, intent).setup().get();
        TestServer.awaitCall("merchant/GetRSA.php");
        TestServer.idleUntil(() -> shadowOf(pay.webView).getJavascriptInterface("HTMLOUT") != null);
        // Decrypting encVal for this order on the server gives the amount and currency pairs,
        // without a trailing "&".
        assertEquals("amount=5&currency=USD", CoinsRoutes.ccavenueDecrypt(server, "2I600I0042", pay.encVal));

        // With an empty access code, GetRSA's answer "!ERROR!Invalid Request" is shown as the
        // alert's message.
        intent.putExtra("access_code", "");
        Robolectric.buildActivity(ForeignPaymentActivity.class, intent).setup().get();
        TestServer.awaitCall("merchant/GetRSA.php");
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("!ERROR!Invalid Request", shadowOf(alert).getMessage().toString());

        // When GetRSA fails with 500, a new alert gives a generic message; idleUntil waits until
        // the latest dialog is no longer the earlier alert.
        server.failWith("merchant/GetRSA.php", 500);
        Robolectric.buildActivity(ForeignPaymentActivity.class, intent).setup().get();
        TestServer.awaitCall("merchant/GetRSA.php");
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != alert);
        assertEquals("Something went wrong, please try again", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void aFailedPackListFreesTheScreenAndSaysSo() {
        StubServer server = TestServer.start();
        // Each pack list fails in its own way, with the codes given to failWith.
        server.failWith("purchase_coins", 500);
        server.failWith("purchase_coins_cc", -1);
        BuyCoinsActivity buy = next(home("1").get(), BuyCoinsActivity.class);
        TestServer.awaitCall("purchase_coins");
        // After the failed list, the progress layout is hidden so the screen is usable again.
        assertEquals(View.GONE, buy.relativeLayoutPb.getVisibility());
        BuyCoinsActivity abroad = next(home("2").get(), BuyCoinsActivity.class);
        // The failure on the dollar list arrives later, so the test idles until its progress
        // layout is hidden, then checks the toast.
        TestServer.idleUntil(() -> abroad.relativeLayoutPb.getVisibility() == View.GONE);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }
}
