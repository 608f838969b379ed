/*
 * Opens NotificationActivity from the profile row using ProfileFragmentTest's helpers and its stub
 * server, then checks the three stub notifications. "Know more" marks one as read through do_read
 * and either shows its message in a dialog or starts an intent for its link. A left swipe deletes
 * the notification on the server and in the adapter. swipe builds a RecyclerItemTouchHelper for
 * the activity and calls onSwiped directly instead of dragging, then waits for
 * delete_notification.
 */
package in.onwin.onwin.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.onwin.onwin.Adapters.NotificationAdapter;
import in.onwin.onwin.R;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.Utils.RecyclerItemTouchHelper;

import static in.onwin.onwin.Fragment.ProfileFragmentTest.layOut;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.openFromProfile;
import static in.onwin.onwin.Fragment.ProfileFragmentTest.server;

/** Notifications, opened from the profile's row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    private static NotificationAdapter.holder row(RecyclerView list, int position) {
        // The cast to the adapter's holder exposes tvTitle and llKnowMore. The result is null for
        // a position that has not been laid out, which is why each test calls layOut first.
        return (NotificationAdapter.holder) list.findViewHolderForAdapterPosition(position);
    }

    private static void swipe(NotificationActivity activity, NotificationAdapter.holder row) {
        new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, activity).onSwiped(row, ItemTouchHelper.LEFT);
        TestServer.awaitCall("delete_notification");
    }

    private static String readOf(String id) {
        // Reads is_read from the stub's notifications table by notification_id as a string, so
        // assertions compare "1". A deleted notification makes find return null and this line
        // throw NullPointerException.
        return server.find("notifications", "notification_id", id).get("is_read").getAsString();
    }

    @Test
    public void knowMoreReadsANotificationAndASwipeDeletesIt() {
        NotificationActivity activity = openFromProfile(R.id.rl_notifications, NotificationActivity.class);
        TestServer.awaitCall("notifications");
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        layOut(list);
        assertEquals(3, list.getAdapter().getItemCount());
        NotificationAdapter.holder welcome = row(list, 0);
        assertEquals("Welcome", welcome.tvTitle.getText().toString());

        welcome.llKnowMore.performClick();
        TestServer.awaitCall("do_read");
        assertEquals("1", readOf("1"));
        assertEquals("Welcome to OnWin, play and earn!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());

        swipe(activity, welcome);
        assertNull(server.find("notifications", "notification_id", "1"));
        // The adapter must drop the swiped row itself, going from 3 items to 2.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void knowMoreAfterASwipeActsOnTheRowTapped() {
        NotificationActivity activity = openFromProfile(R.id.rl_notifications, NotificationActivity.class);
        TestServer.awaitCall("notifications");
        RecyclerView list = activity.findViewById(R.id.rv_notification);
        layOut(list);
        // The holder for position 1 is taken before row 0 is swiped, so it ends up at position 0.
        // Tapping it must still mark notification "2" as read and open that notification's link,
        // not the one now at the holder's old position.
        NotificationAdapter.holder newEvent = row(list, 1);
        swipe(activity, row(list, 0));
        // A second layout applies the removal, so the captured holder is rebound at its new
        // position.
        layOut(list);

        newEvent.llKnowMore.performClick();
        TestServer.awaitCall("do_read");
        assertEquals("1", readOf("2"));
        assertEquals("https://example.com/events", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
