/*
 * Drives HomeActivity under Robolectric against a stub server that each test starts through
 * TestServer, and checks the balance, the unread badge, the banner list, the bottom bar and
 * toolbar routes, the Play update check and error statuses. The static helpers home, row, tap,
 * next and open are also imported by ProductScreensTest. home stores the user id in
 * SharedPrefsManager before the activity is built and waits for its startup calls. row forces a
 * tall layout so RecyclerView rows exist, and next and open take the intents the application
 * started, one per call.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.tasks.Task;

import in.onwin.onwin.Fragment.PrimaryBannerFragment;
import in.onwin.onwin.Fragment.ProfileFragment;
import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** Home: the balance, the badge, the banners, the bottom bar and the update check. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    /** Signs the user in (as the sign-in screen leaves it) and opens Home with its banners. */
    static HomeActivity home(String userId) {
        // SharedPrefsManager has to be initialized with the application before getInstance is
        // used, and the id is stored before buildActivity(...).setup() so it is already there when
        // the activity is created.
        SharedPrefsManager.initialize(RuntimeEnvironment.getApplication());
        SharedPrefsManager.getInstance().setString("userId", userId);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The helper waits for two "user" calls and one "primary_banners" call, so the balance,
        // badge and banners are filled before any caller asserts on them.
        TestServer.awaitCall("user");
        TestServer.awaitCall("user");
        TestServer.awaitCall("primary_banners");
        return home;
    }

    /** Lays a list out tall enough for every row and returns the row at that position. */
    static View row(View list, int position) {
        // An exact 20000 px height lets the RecyclerView bind every row, for example all seven
        // banners. With a screen-sized height, findViewHolderForAdapterPosition can return null
        // for a far position, and the next line would throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // The cast assumes the view is a RecyclerView; any other view throws ClassCastException.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view, then lets ButterKnife's click debounce reset (it posts to the main looper). */
    static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    static Intent next() {
        // Robolectric removes the intent it returns, so successive calls walk the started
        // activities in order and give null once all have been read; tests call this once per tap
        // to keep each tap paired with its intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Takes the next started intent, asserts it targets the given screen, and builds that screen
     * from the same intent so its extras reach it. If nothing was started, intent is null and
     * getComponent throws NullPointerException.
     */
    static <T extends Activity> T open(Class<T> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Bottom bar selections commit fragment transactions that have not run yet; executing them
     * first makes findFragmentById return the fragment just selected rather than the previous one.
     */
    private static Fragment shown(HomeActivity home) {
        home.getSupportFragmentManager().executePendingTransactions();
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void showsCoinsUnreadBadgeAndBanners() {
        TestServer.start();
        HomeActivity home = home("1");
        assertEquals("500", home.tvPlayCoins.getText().toString());
        assertEquals(View.VISIBLE, home.llNotificationNum.getVisibility());
        assertEquals("2", home.tvNotificationCount.getText().toString());
        RecyclerView banners = home.findViewById(R.id.recycler);
        // The seven banners match the seven screens that eachBannerOpensTheScreenItNames walks
        // through.
        assertEquals(7, banners.getAdapter().getItemCount());
        assertEquals("Buy diamonds", ((android.widget.TextView) row(banners, 3).findViewById(R.id.item_title_tv)).getText());
    }

    @Test
    public void nullCoinsShowZeroAndNoUnreadHidesTheBadge() {
        StubServer server = TestServer.start();
        // User 2's play_coins is replaced with the value "null" before Home loads; the expected
        // result is "0" both on screen and in the stored "coins", and a hidden badge for this
        // user.
        server.find("users", "id", "2").addProperty("play_coins", "null");
        HomeActivity home = home("2");
        assertEquals("0", home.tvPlayCoins.getText().toString());
        assertEquals("0", SharedPrefsManager.getInstance().getString("coins"));
        assertEquals(View.GONE, home.llNotificationNum.getVisibility());
    }

    @Test
    public void bottomBarAndToolbarOpenTheirScreens() throws InterruptedException {
        StubServer server = TestServer.start();
        HomeActivity home = home("1");
        // Each tap is followed by exactly one next(); a tap that started nothing makes next() null
        // and the getComponent call fails.
        tap(home.findViewById(R.id.ll_earn));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        tap(home.findViewById(R.id.ll_coins));
        assertEquals(BuyCoinsActivity.class.getName(), next().getComponent().getClassName());
        tap(home.findViewById(R.id.iv_notification));
        assertEquals(NotificationActivity.class.getName(), next().getComponent().getClassName());
        // setSelectedItemId goes through the bottom navigation's selection listener as a user tap
        // would, so the Earn item must start MainActivity just as the ll_earn row does.
        home.bottomNavigation.setSelectedItemId(R.id.navigation_earn);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        tap(home.findViewById(R.id.ll_home));
        assertTrue(shown(home) instanceof PrimaryBannerFragment);
        assertEquals(View.VISIBLE, home.toolbar_me.getVisibility());

        // Last, and without running the Me page's callbacks: its routes belong to the profile.
        home.bottomNavigation.setSelectedItemId(R.id.navigation_me);
        assertTrue(shown(home) instanceof ProfileFragment);
        assertEquals(View.GONE, home.toolbar_me.getVisibility());
        // Polls every 20 ms, with no upper bound, until the stub server has been asked for
        // membership_expire_on after the Me page opens, then waits another 300 ms before the test
        // ends and settle runs.
        while (!server.requestedPaths().contains("membership_expire_on")) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
    }

    @Test
    public void eachBannerOpensTheScreenItNames() {
        TestServer.start();
        HomeActivity home = home("1");
        RecyclerView banners = home.findViewById(R.id.recycler);
        Class<?>[] screens = {BuyUCActivity.class, BidAndWinActivity.class, LuckyCartActivity.class,
                BuyDiamondsActivity.class, Banner5Activity.class, Banner6Activity.class, Banner7Activity.class};
        // Banner position i must start screens[i], so the array order is the banner order: Buy UC
        // at 0 through Banner7 at 6.
        for (int i = 0; i < screens.length; i++) {
            row(banners, i).findViewById(R.id.tv_earn_image).performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // Lucky Cart's arrow goes back to Home.
        banners.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_earn_image).performClick();
        LuckyCartActivity luckyCart = open(LuckyCartActivity.class);
        luckyCart.findViewById(R.id.img_back).performClick();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        // The back arrow must both start Home and finish Lucky Cart.
        assertTrue(luckyCart.isFinishing());
    }

    @Test
    public void winnersScreenOpens() {
        WinnersActivity winners = Robolectric.buildActivity(WinnersActivity.class).setup().get();
        // The screen is built without a stub server; the check is only that exactly one view was
        // placed in the content frame.
        assertEquals(1, ((android.view.ViewGroup) winners.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void updateCheckGetsNoUpdateFromPlayAndStartsNoFlow() {
        TestServer.start();
        HomeActivity home = home("1");
        Task<AppUpdateInfo> check = home.appUpdateManager.getAppUpdateInfo();
        // getAppUpdateInfo returns a task before its result is known, so the test idles through
        // TestServer until the task reports complete before reading its exception.
        TestServer.idleUntil(check::isComplete);
        // Robolectric has no Play Store: the check fails, so neither listener starts a flow.
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, ((InstallException) check.getException()).getErrorCode());
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        // The result handler is called directly with RESULT_CANCELED and null data. The first log
        // entry under the tag "Update flow failed: " must read "0", which is the value of
        // Activity.RESULT_CANCELED.
        home.onActivityResult(home.MY_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("0", ShadowLog.getLogsForTag("Update flow failed: ").get(0).msg);
    }

    @Test
    public void anErrorStatusForTheUserOrTheTokenLeavesHomeAndMainOpen() {
        StubServer server = TestServer.start();
        // Both the user and the update_fcm calls answer with status 500 before either screen
        // opens. After both failed calls have been awaited, neither Home nor Main may be
        // finishing.
        server.failWith("user", 500);
        server.failWith("update_fcm", 500);
        HomeActivity home = home("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.awaitCall("update_fcm");
        TestServer.awaitCall("user");
        assertFalse(home.isFinishing() || main.isFinishing());
    }
}
