/*
 * Robolectric tests that drive Home's Me tab against the StubServer and check its views, the
 * intents its rows start, its dialogs and toasts, and the user records the server keeps.
 * openProfile sets up each test: it resets the server from its data, stores the signed-in user id,
 * builds Home, waits for the user call, taps the Me tab and then waits for both membership calls,
 * so their answers are on screen before any assertion. The static server field is the one
 * openProfile last started, and the purchase tests read balances and plan names from it.
 */
package in.onwin.onwin.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.Activity.AboutUsActivity;
import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.EditProfileActivity;
import in.onwin.onwin.Activity.FAQActivity;
import in.onwin.onwin.Activity.HomeActivity;
import in.onwin.onwin.Activity.NotificationActivity;
import in.onwin.onwin.Activity.ReferActivity;
import in.onwin.onwin.Activity.StatisticsActivity;
import in.onwin.onwin.Activity.TopPlayersActivity;
import in.onwin.onwin.Activity.WalletActivity;
import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** The Me tab of Home: what it shows, where its rows go, and memberships bought there. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Runs after every test so that answers to calls still in flight are handled here and not
     * during the next test's set-up.
     */
    @After
    public void settle() {
        TestServer.settle();
    }

    /** The stand-in as the last openProfile started it. */
    public static StubServer server;

    /** Signs the user in, starts Home, lets it load the user and opens its Me tab. */
    public static HomeActivity openProfile(String userId) {
        // Puts the server's state back to its data each time, so a purchase in one test does not
        // show in the next.
        server = TestServer.start();
        // Stored before Home is built, so the id is there when Home makes its first calls.
        SharedPrefsManager.getInstance().setString("userId", userId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // awaitCall counts each path since the last start, so this returns once the user call has
        // been answered and its callback run.
        TestServer.awaitCall("user");
        // The Me tab makes the two membership calls awaited below; each wait counts only its own
        // path, so the order in which they arrive does not matter.
        click(home.findViewById(R.id.ll_me));
        TestServer.awaitCall("membership_expire_on");
        TestServer.awaitCall("membership_plans");
        return home;
    }

    /** Opens the profile of user 1 and, from its row, the screen the row starts. */
    public static <T extends Activity> T openFromProfile(int row, Class<T> screen) {
        HomeActivity home = openProfile("1");
        // Under Robolectric the row's click only records the intent; the screen is then built from
        // that intent, so it gets the extras the app put in.
        click(home.findViewById(row));
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Lays a list out on a phone-sized screen, so that its rows exist. */
    public static void layOut(RecyclerView list) {
        // Without measure and layout a RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; both specs are EXACTLY, so the list is
        // 1080 by 1920 pixels whatever it holds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The text of a view in a laid out list's row. */
    public static String rowText(RecyclerView list, int position, int id) {
        // The position must be among the rows laid out, or the holder is null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** A tap; ButterKnife's listeners take the next one only after the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Each call takes the next started intent off the queue, so the result is the intent this
     * click started, or null if it started none.
     */
    private static Intent opened(HomeActivity home, int id) {
        click(home.findViewById(id));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTheUserAndItsRowsOpenTheirScreensAndLinks() {
        HomeActivity home = openProfile("1");
        // These are the values the server's data holds for user 1, who has no plan.
        assertEquals("500", text(home, R.id.tv_num_of_coins));
        assertEquals("300", text(home, R.id.tv_num_of_gems));
        assertEquals("50", text(home, R.id.tv_num_of_bonus));
        assertEquals("Rahul Sharma", text(home, R.id.tv_display_name));
        assertEquals("Standard Club", text(home, R.id.tv_club_member));
        assertEquals("Bronze", text(home, R.id.tv_rank));
        assertEquals("Level: 1", text(home, R.id.tv_level));
        assertEquals("Version 1.0", text(home, R.id.tv_version));
        assertEquals("You have no active membership", text(home, R.id.tv_membership_validity));
        // The resource id the drawable was made from shows which badge is on screen: the standard
        // one while the user has no membership.
        assertEquals(R.drawable.standard_member, shadowOf(((ImageView) home.findViewById(R.id.cir_profile_image)).getDrawable()).getCreatedFromResId());

        // rows and screens are parallel arrays: the row at index i must open the screen at the
        // same index, so a new row needs its screen added at the same place.
        int[] rows = {R.id.rl_profile, R.id.rl_wallet, R.id.rl_buy_coins, R.id.rl_notifications, R.id.rl_top_players,
                R.id.rl_statics, R.id.rl_refer, R.id.rl_faq, R.id.rl_about_us};
        Class<?>[] screens = {EditProfileActivity.class, WalletActivity.class, BuyCoinsActivity.class, NotificationActivity.class,
                TopPlayersActivity.class, StatisticsActivity.class, ReferActivity.class, FAQActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), opened(home, rows[i]).getComponent().getClassName());
        }
        // Rate us opens a market link to the app's own package, and share sends plain text that
        // holds the same package id.
        assertEquals("market://details?id=in.onwin.onwin", opened(home, R.id.rl_rate_us).getDataString());
        Intent share = opened(home, R.id.rl_app_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=in.onwin.onwin"));
        // The two support icons open web links; only the data of each view intent is checked.
        assertEquals("https://t.me/sample_channel", opened(home, R.id.iv_telegram_support).getDataString());
        assertEquals("https://www.instagram.com/sample_account/", opened(home, R.id.iv_discord_support).getDataString());

        // The package manager is given one activity for a plain/text SEND intent aimed at the mail
        // package, so a lookup for that intent finds a handler when the mail icon is tapped.
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new android.content.pm.ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "ComposeActivity";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("plain/text").setPackage("com.google.android.gm"), gmail);
        Intent mail = opened(home, R.id.iv_gmail_support);
        // The mail carries the support address as its first recipient and puts the user's name in
        // the body.
        assertEquals("support@app-site.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Username: rahul"));
    }

    @Test
    public void roomDetailsListsTheRoomsOfTheEventsTheUserJoined() {
        HomeActivity home = openProfile("1");
        // The room details come from their own call, awaited so the list has its data before the
        // dialog opens.
        TestServer.awaitCall("user_room_detail");
        click(home.findViewById(R.id.rl_room_id));
        // The dialog's content view holds the list as its first child.
        RecyclerView rooms = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        layOut(rooms);
        assertEquals(2, rooms.getAdapter().getItemCount());
        // Each inner array is one row in adapter order, its columns matching ids index by index.
        String[][] expected = {{"Miramar Solo", "123456", "onwin42", "2099-12-30 18:00"}, {"Sanhok Finals", "778899", "final", "2026-01-10 20:00"}};
        int[] ids = {R.id.tv_title, R.id.tv_room_id, R.id.tv_room_password, R.id.tv_event_time};
        for (int i = 0; i < expected.length; i++) {
            for (int j = 0; j < ids.length; j++) {
                assertEquals(expected[i][j], rowText(rooms, i, ids[j]));
            }
        }
    }

    @Test
    public void goldIsBoughtWithCoinsAndTheBadgeTurnsGold() {
        HomeActivity home = openProfile("1");

        click(home.findViewById(R.id.ll_gold_membership));
        // The check comes first; only when it allows the plan does the app toast and open the
        // dialog with the plan's price and referral share.
        TestServer.awaitCall("check_valid_membership");
        assertEquals("You can join Gold membership", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("200", ((TextView) dialog.findViewById(R.id.tv_plan_price)).getText().toString());
        assertEquals("10%", ((TextView) dialog.findViewById(R.id.tv_referral_coins)).getText().toString());
        dialog.findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("purchase_membership");
        // The purchase answer is handled in steps, so each wait idles the looper until the saved
        // plan, then the coin count, shows the result, and fails after ten seconds.
        TestServer.idleUntil(() -> "Gold".equals(SharedPrefsManager.getInstance().getString("plan")));
        TestServer.idleUntil(() -> "300".equals(home.tvPlayCoins.getText().toString()));

        assertEquals(R.drawable.gold_member, shadowOf(((ImageView) home.findViewById(R.id.cir_profile_image)).getDrawable()).getCreatedFromResId());
        JsonObject user = server.find("users", "id", "1");
        // 500 coins less the plan price of 200 leaves 300 on the server.
        assertEquals(300, StubServer.balance(user, "play_coins"));
        assertEquals("Gold", user.get("plan_name").getAsString());
    }

    @Test
    public void aPlanAboveTheUsersRankIsRefusedWithoutItsDialog() {
        HomeActivity home = openProfile("1");
        click(home.findViewById(R.id.ll_platinum_membership));
        TestServer.awaitCall("check_valid_membership");
        // User 1 has Bronze rank, so the check refuses Platinum; a null latest dialog shows none
        // was opened in this test.
        assertEquals("Platinum membership needs Silver rank", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tooFewCoinsBuyNothing() {
        // User 2 holds 20 coins, fewer than Gold's price of 200, so the dialog opens but the
        // purchase is refused.
        HomeActivity home = openProfile("2");
        click(home.findViewById(R.id.ll_gold_membership));
        TestServer.awaitCall("check_valid_membership");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_join).performClick();
        TestServer.awaitCall("purchase_membership");
        assertEquals("Not enough coins for Gold membership", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.find("users", "id", "2");
        // The balance is unchanged and the stored plan name stays the text null.
        assertEquals(20, StubServer.balance(user, "play_coins"));
        assertEquals("null", user.get("plan_name").getAsString());
    }

    @Test
    public void anErrorStatusOrADroppedMembershipCheckFreesTheProfileAndSaysSo() {
        HomeActivity home = openProfile("1");
        // The fragment's progress overlay, read before the failures so both cases are checked on
        // the same view.
        View overlay = ((ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.container)).relativeLayoutPb;
        // A 500 status still reaches the server, so the call can be awaited; after it the overlay
        // must be hidden.
        server.failWith("check_valid_membership", 500);
        click(home.findViewById(R.id.ll_gold_membership));
        TestServer.awaitCall("check_valid_membership");
        assertEquals(View.GONE, overlay.getVisibility());
        // With -1 the test does not await the call but idles until the overlay is hidden, then
        // checks the error toast.
        server.failWith("check_valid_membership", -1);
        click(home.findViewById(R.id.ll_gold_membership));
        TestServer.idleUntil(() -> overlay.getVisibility() == View.GONE);
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }
}
