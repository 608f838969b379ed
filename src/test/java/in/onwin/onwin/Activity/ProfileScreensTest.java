/*
 * Opens the screens behind the profile's rows through ProfileFragmentTest's helpers
 * (openFromProfile, openProfile, click, layOut and rowText), and checks the wallet balances and
 * links, the FAQ list, the top players ranking, the statistics history and the about text. Data
 * assertions rest on the stub data that ProfileFragmentTest's server serves. LowBalanceActivity is
 * built directly and checked on its own.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.onwin.onwin.Fragment.ProfileFragmentTest;
import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.Utils.Constants;

import static in.onwin.onwin.Fragment.ProfileFragmentTest.click;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.layOut;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.openProfile;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.openFromProfile;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.rowText;

/** The smaller screens the profile's rows open, and the low balance screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheBalancesAndOpensWhereEachIsGained() {
        WalletActivity wallet = openFromProfile(R.id.rl_wallet, WalletActivity.class);
        assertEquals("500", text(wallet, R.id.tv_num_of_coins));
        assertEquals("300", text(wallet, R.id.tv_num_of_gems));
        assertEquals("50", text(wallet, R.id.tv_num_of_bonus));
        click(wallet.findViewById(R.id.ll_coins));
        assertEquals(BuyCoinsActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // Gems and bonus both start MainActivity and must set the static Constants.redirection to
        // 1. It is reset to 0 before each tap so each tap has to set it anew, and again after the
        // loop so the value does not carry into later tests in the same JVM.
        for (int id : new int[]{R.id.ll_gems, R.id.ll_bonus}) {
            Constants.redirection = 0;
            click(wallet.findViewById(id));
            assertEquals(MainActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, Constants.redirection);
        }
        Constants.redirection = 0;
    }

    @Test
    public void faqListsTheQuestionsAndAnswers() {
        FAQActivity faq = openFromProfile(R.id.rl_faq, FAQActivity.class);
        TestServer.awaitCall("faqs");
        layOut(faq.rvFaq);
        assertEquals(3, faq.rvFaq.getAdapter().getItemCount());
        assertEquals("Q: How do I earn coins?", rowText(faq.rvFaq, 0, R.id.tv_question));
        assertEquals("A: Gems redeem products on the Redeem page.", rowText(faq.rvFaq, 1, R.id.tv_answer));
    }

    @Test
    public void topPlayersAreRankedByCoinsWonAsNumbers() {
        TopPlayersActivity top = openFromProfile(R.id.rl_top_players, TopPlayersActivity.class);
        TestServer.awaitCall("top_players");
        layOut(top.rvTopPlayers);
        // Coins won must compare as numbers: 100 ranks above 90, whereas a text comparison would
        // put "90" first.
        assertEquals("MariaX", rowText(top.rvTopPlayers, 0, R.id.tv_name));
        assertEquals("100", rowText(top.rvTopPlayers, 0, R.id.tv_earnings));
        assertEquals("RahulOP", rowText(top.rvTopPlayers, 1, R.id.tv_name));
        assertEquals("90", rowText(top.rvTopPlayers, 1, R.id.tv_earnings));
        assertEquals("4", rowText(top.rvTopPlayers, 1, R.id.tv_kills));
    }

    @Test
    public void statisticsListTheUsersHistoryNewestFirst() {
        StatisticsActivity statistics = openFromProfile(R.id.rl_statics, StatisticsActivity.class);
        TestServer.awaitCall("user_wallet_history");
        RecyclerView list = statistics.findViewById(R.id.rv_statistics);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Miramar Solo #4", rowText(list, 0, R.id.tv_name));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_second).getVisibility());
        assertEquals("5", rowText(list, 0, R.id.tv_paid2));
        assertEquals("Erangel Squad #12", rowText(list, 1, R.id.tv_name));
        // The second entry's date must appear as day-month-year with a 12-hour time and AM/PM.
        assertEquals("29-11-2026 06:30 PM", rowText(list, 1, R.id.tv_date));
    }

    @Test
    public void aStatisticsRowReusedForAnotherEntryShowsOnlyThatEntrysSecondRowAndIcons() {
        HomeActivity home = openProfile("1");
        // Entry 2 in the wallet history gets diamond won and paid types before Statistics loads,
        // so rebinding one row between entries shows whether those icons carry over.
        JsonObject entry = ProfileFragmentTest.server.find("wallet_history", "id", "2");
        entry.addProperty("won_type", "diamond");
        entry.addProperty("paid_type", "diamond");
        click(home.findViewById(R.id.rl_statics));
        // Statistics is built from the intent that the profile's row started.
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.awaitCall("user_wallet_history");
        RecyclerView list = statistics.findViewById(R.id.rv_statistics);
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The first row's view is reused for the second entry and then for the first, as when the list scrolls.
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.ll_second).getVisibility());
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(row, 0);
        assertNull(((ImageView) row.itemView.findViewById(R.id.iv_won)).getDrawable());
        assertNull(((ImageView) row.itemView.findViewById(R.id.iv_paid)).getDrawable());
    }

    @Test
    public void aboutUsShowsTheAboutText() {
        AboutUsActivity about = openFromProfile(R.id.rl_about_us, AboutUsActivity.class);
        assertEquals(about.getString(R.string.about_us_text), text(about, R.id.tv_about_us));
    }

    @Test
    public void lowBalanceBuyCoinsOpensBuyCoins() {
        LowBalanceActivity low = Robolectric.buildActivity(LowBalanceActivity.class).setup().get();
        // The button must both start BuyCoinsActivity and finish the low balance screen.
        click(low.btnBuyCoins);
        assertEquals(BuyCoinsActivity.class.getName(), shadowOf(low).getNextStartedActivity().getComponent().getClassName());
        assertTrue(low.isFinishing());
    }
}
