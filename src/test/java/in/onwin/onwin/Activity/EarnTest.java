/*
 * Robolectric tests cover MainActivity's Earn screen: its pager and bottom row, the Earn page's
 * banners, daily login rewards, and the Refer, Spin and Play screens a banner starts. openEarn
 * seeds preferences the way sign-in leaves them, starts the stub server into the shared server
 * field, and waits for the user, secondary_banners and daily_login_rewards calls. tapBanner finds
 * a banner by binding each adapter position into a fresh holder and matching its title. next then
 * builds the started screen from that tap's intent. Assertions read both the views and the stub's
 * tables.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.onwin.onwin.Fragment.PlayGameFragment;
import in.onwin.onwin.Fragment.ProfileFragment;
import in.onwin.onwin.Fragment.SecondaryBannerFragment;
import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.SessionManager;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** MainActivity (Earn) with its pager, the Earn page's banners and daily rewards. */
@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    /**
     * TestServer.settle runs after every test.
     */
    @After
    public void settle() {
        TestServer.settle();
    }

    /**
     * Set by openEarn and read by user(). aCollectOrReloadThatFailsKeepsTheDaysAndSaysSo replaces
     * it partway through, and later lookups then go to the new server.
     */
    private StubServer server;

    /** A signed-in user, as sign-in leaves the preferences, on the Earn screen once it has loaded. */
    private MainActivity openEarn(String userId, String subscribed) {
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The preferences singleton is initialized before any string is set on it.
        SharedPrefsManager.initialize(app);
        SharedPrefsManager.getInstance().setString("userId", userId);
        SharedPrefsManager.getInstance().setString("subscribed_yotube", subscribed);
        // The push token is stored under fcmID, and the first test expects it sent through
        // update_fcm as the user's fcm_token.
        new SessionManager(app).putStringData("fcmID", "token-of-" + userId);
        // setup takes the activity through create, start and resume, so its first requests are
        // already made when the awaits below run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.awaitCall("user");
        TestServer.awaitCall("secondary_banners");
        TestServer.awaitCall("daily_login_rewards");
        return activity;
    }

    private JsonObject user(String id) {
        return server.find("users", "id", id);
    }

    /**
     * Idling the main looper after the click runs the work the click posted, such as dialogs,
     * toasts and page changes, before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the recycler of the first attached SecondaryBannerFragment and fails the test if the
     * pager has not attached one.
     */
    private static RecyclerView banners(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondaryBannerFragment) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no Earn page");
    }

    /** Binds the banner with this title as the list would and taps its picture. */
    private static void tapBanner(MainActivity activity, String title) {
        RecyclerView recycler = banners(activity);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder of view type 0 instead of a laid-out child, so
            // banners off screen can be found too. The first title match wins, and no match fails
            // the test.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(holder, i);
            if (((TextView) holder.itemView.findViewById(R.id.item_title_tv)).getText().toString().equals(title)) {
                click(holder.itemView.findViewById(R.id.tv_earn_image));
                return;
            }
        }
        throw new AssertionError("no banner " + title);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The screen a banner started, built from its intent. */
    private static <T extends android.app.Activity> T next(MainActivity activity, String banner, Class<T> screen) {
        // The intent the banner tap started is used to build the target screen, so any extras it
        // carries reach that screen.
        tapBanner(activity, banner);
        return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    @Test
    public void earnOpensOnItsPageWithCoinsBadgeAndTokenAndTheBottomRowSwitches() {
        MainActivity activity = openEarn("1", "yes");
        TestServer.awaitCall("update_fcm");
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("Earn", activity.toolbar_title_tv.getText().toString());
        assertEquals("500", activity.tvPlayCoins.getText().toString());
        assertEquals(View.VISIBLE, activity.llNotificationNum.getVisibility());
        assertEquals("2", activity.tvNotificationCount.getText().toString());
        assertEquals("token-of-1", user("1").get("fcm_token").getAsString());

        click(activity.llOngoing);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("Redeem", activity.toolbar_title_tv.getText().toString());
        click(activity.llCoins);
        assertEquals(BuyCoinsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.llEarn);
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    /**
     * The wallet's gems row starts MainActivity with an intent that opens on page 1, and the
     * static Constants.redirection reads 0 after that start.
     */
    @Test
    public void walletsGemsOpenEarnOnTheRedeemPage() {
        TestServer.start();
        SharedPrefsManager.initialize(RuntimeEnvironment.getApplication());
        SharedPrefsManager.getInstance().setString("userId", "1");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet.findViewById(R.id.ll_gems));
        Intent next = shadowOf(wallet).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(0, Constants.redirection);
        // Waits for the user request the opened Earn screen made.
        TestServer.awaitCall("user");
    }

    @Test
    public void meGoesToTheProfilePage() {
        MainActivity activity = openEarn("1", "yes");
        click(activity.llProfile);
        ViewPager pager = activity.viewPager;
        // The Me button selects pager position 4, and instantiateItem returns the fragment held at
        // that position.
        assertEquals(4, pager.getCurrentItem());
        assertTrue(pager.getAdapter().instantiateItem(pager, 4) instanceof ProfileFragment);
    }

    @Test
    public void earnPageListsTheBannersAndEachOpensItsScreen() {
        MainActivity activity = openEarn("1", "yes");
        // The adapter shows one item per stub banner row. Seven reward days are loaded, and the
        // third has collecting status 1.
        assertEquals(server.table("secondary_banners").size(), banners(activity).getAdapter().getItemCount());
        assertEquals(7, Constants.dailyRewardModelArrayList.size());
        assertEquals("1", Constants.dailyRewardModelArrayList.get(2).getCollecting_status());

        String[][] screens = {{"Buy coins", "BuyCoinsActivity"}, {"Refer and earn", "ReferActivity"},
                {"Spin and win", "SpinWheelActivity"}, {"Membership", "MembershipActivity"},
                {"Play and earn", "PlayActivity"}, {"Winners", "WinnersActivity"}};
        // getNextStartedActivity removes the intent it returns, so each pass reads only the intent
        // its own tap started.
        for (String[] screen : screens) {
            tapBanner(activity, screen[0]);
            assertEquals("in.onwin.onwin.Activity." + screen[1], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The rewards banner opens a dialog instead of a screen.
        tapBanner(activity, "Daily login rewards");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ll_day7));
    }

    @Test
    public void todaysLoginRewardIsCollectedAndTheDaysReload() {
        // Day 3 is collectable. Collecting it takes the user from 500 to 520 coins.
        MainActivity activity = openEarn("1", "yes");
        tapBanner(activity, "Daily login rewards");
        Dialog rewards = ShadowDialog.getLatestDialog();
        assertEquals("Tap to collect", text(rewards, R.id.tv_collected_day3));
        click(rewards.findViewById(R.id.ll_day3));
        TestServer.awaitCall("do_collect");
        assertEquals("520", user("1").get("play_coins").getAsString());
        boolean collectedShown = false;
        // All shown dialogs are searched because the later reload dialog can be the latest one.
        // One still showing with tv_reward must exist.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            collectedShown |= d.isShowing() && d.findViewById(R.id.tv_reward) != null;
        }
        assertTrue("reward collected dialog", collectedShown);
        TestServer.awaitCall("daily_login_rewards");
        Dialog reloaded = ShadowDialog.getLatestDialog();
        // The reload shows a new dialog instance in which day 3 reads Collected.
        assertTrue(reloaded != rewards && reloaded.isShowing());
        assertEquals("Collected", text(reloaded, R.id.tv_collected_day3));
    }

    @Test
    public void aMissedDayIsBoughtBackWithCoins() {
        // Tapping missed day 2 opens a payment dialog. Paying with coins takes 500 down to 450
        // coins and leaves the user with 305 gems before the days reload.
        MainActivity activity = openEarn("1", "yes");
        tapBanner(activity, "Daily login rewards");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_day2));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(R.id.rb_coins)).setChecked(true);
        click(pay.findViewById(R.id.btn_collect));
        TestServer.awaitCall("do_collect");
        assertEquals("450", user("1").get("play_coins").getAsString());
        assertEquals("305", user("1").get("gems").getAsString());
        TestServer.awaitCall("daily_login_rewards");
        assertEquals("Collected", text(ShadowDialog.getLatestDialog(), R.id.tv_collected_day2));
    }

    @Test
    public void tooFewCoinsForAMissedDaySendsNothing() {
        // User 2 has 20 coins, fewer than the missed day costs. The device refuses with a toast,
        // no do_collect request is made, and the balance stays at 20.
        MainActivity activity = openEarn("2", "yes");
        tapBanner(activity, "Daily login rewards");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_day2));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(R.id.rb_coins)).setChecked(true);
        click(pay.findViewById(R.id.btn_collect));
        assertEquals("You don't have enough coin in your wallet", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requestedPaths().contains("do_collect"));
        assertEquals("20", user("2").get("play_coins").getAsString());
    }

    @Test
    public void aCollectOrReloadThatFailsKeepsTheDaysAndSaysSo() {
        MainActivity activity = openEarn("1", "yes");
        String wentWrong = activity.getString(R.string.went_wrong_err);
        // do_collect first fails with 500 and then with -1. The error toast is checked after the
        // second failure.
        server.failWith("do_collect", 500);
        tapBanner(activity, "Daily login rewards");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_day3));
        TestServer.awaitCall("do_collect");
        server.failWith("do_collect", -1);
        tapBanner(activity, "Daily login rewards");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_day3));
        TestServer.awaitCall("do_collect");
        assertEquals(wentWrong, ShadowToast.getTextOfLatestToast());

        // A fresh server replaces the field. Here collecting succeeds and the reload that follows
        // fails, and the seven loaded days are kept.
        server = TestServer.start();
        server.failWith("daily_login_rewards", 500);
        tapBanner(activity, "Daily login rewards");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_day3));
        TestServer.awaitCall("daily_login_rewards");
        assertEquals(7, Constants.dailyRewardModelArrayList.size());
        // The reload after a coin-paid missed day is dropped. The error toast shows and the seven
        // days are still kept.
        server.failWith("daily_login_rewards", -1);
        tapBanner(activity, "Daily login rewards");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_day2));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((RadioButton) pay.findViewById(R.id.rb_coins)).setChecked(true);
        click(pay.findViewById(R.id.btn_collect));
        TestServer.awaitCall("daily_login_rewards");
        assertEquals(wentWrong, ShadowToast.getTextOfLatestToast());
        assertEquals(7, Constants.dailyRewardModelArrayList.size());
    }

    @Test
    public void anUnsubscribedUserIsAskedToSubscribe() {
        // A user whose subscribed_yotube preference is no gets a dialog with dialog_logout and
        // none of the day views.
        MainActivity activity = openEarn("1", "no");
        tapBanner(activity, "Daily login rewards");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.dialog_logout));
        assertNull(dialog.findViewById(R.id.ll_day1));
    }

    @Test
    public void referAndEarnSharesTheUserNameAsTheCode() {
        // The referral code shown is the user's name from the stub, and share starts
        // ACTION_CHOOSER wrapping a send intent whose text contains that code.
        ReferActivity refer = next(openEarn("1", "yes"), "Refer and earn", ReferActivity.class);
        assertEquals("rahul", refer.tvReferCode.getText().toString());
        click(refer.btnShare);
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("referral code rahul "));
    }

    @Test
    public void theWheelCreditsWhereItLandsAndOnlyOnceADay() {
        SpinWheelActivity spin = next(openEarn("1", "yes"), "Spin and win", SpinWheelActivity.class);
        TestServer.awaitCall("spin");
        // The wheel's values label has one line per spin_wheel row.
        assertEquals(server.table("spin_wheel").size(), spin.tvWheelValues.getText().toString().split("\n").length);
        // A copy of the user row is kept so the balance before the spin can be compared after it.
        JsonObject before = user("1").deepCopy();
        click(spin.btnSpin);
        TestServer.awaitCall("do_spin");
        // Four seconds of main-looper time run the delayed work posted after do_spin, which is
        // what requests spin_result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        TestServer.awaitCall("spin_result");
        // The landed segment is looked up by the number recorded in the first spins row. Its
        // reward is added to the balance named by its reward_type, and the result text shows the
        // type with underscores turned into spaces.
        JsonObject segment = server.find("spin_wheel", "spin_wheel_number",
                server.table("spins").get(0).getAsJsonObject().get("spin_wheel_number").getAsString());
        String type = segment.get("reward_type").getAsString();
        assertEquals(StubServer.balance(before, type) + segment.get("reward").getAsLong(), StubServer.balance(user("1"), type));
        assertEquals("You won " + segment.get("reward").getAsString() + " " + type.replace('_', ' '), spin.tvResult.getText().toString());

        // A second spin the same day is answered with a toast. The button is enabled again, and
        // spin_result was requested only once.
        click(spin.btnSpin);
        TestServer.awaitCall("do_spin");
        assertEquals("You have already used today's spin", ShadowToast.getTextOfLatestToast());
        assertTrue(spin.btnSpin.isEnabled());
        assertEquals(1, server.requestedPaths().stream().filter("spin_result"::equals).count());
    }

    @Test
    public void playAndEarnShowsTheUpcomingEventsPage() {
        // Play and earn loads upcoming_events and holds PlayGameFragment in its container.
        PlayActivity play = next(openEarn("1", "yes"), "Play and earn", PlayActivity.class);
        TestServer.awaitCall("upcoming_events");
        assertTrue(play.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PlayGameFragment);
    }
}
