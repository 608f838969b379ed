/*
 * Robolectric tests of the two Firebase services, whose callbacks the tests call directly. A
 * received message must post one notification on the app's channel, and tapping it must open the
 * notifications screen with the message's title and body. A refreshed token must be stored, sent
 * to the server by the next MainActivity start and saved on that user's record, while a refresh
 * before any token is issued must keep the stored one.
 */
package in.onwin.onwin.networks.FCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.onwin.onwin.Activity.MainActivity;
import in.onwin.onwin.Activity.NotificationActivity;
import in.onwin.onwin.TestServer;
import in.onwin.onwin.Utils.SessionManager;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import stubserver.StubServer;

/** Issue 11: the test acts as Firebase, the push host. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void settle() {
        TestServer.settle();
    }

    @Test
    public void aPushedMessageIsNotifiedAndOpensNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // create runs the service's onCreate before the message is handed to it.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("type", "event"),
                new RemoteMessage.Notification("Match tonight", "Room opens at 8 PM", null, null)));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The service must create this channel before posting, and the notification must use it.
        assertNotNull(manager.getNotificationChannel("Gamia"));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Gamia", notification.getChannelId());
        assertEquals("Match tonight", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Room opens at 8 PM", notification.extras.getString(Notification.EXTRA_TEXT));

        // Sending the content intent and idling the main looper plays the user's tap; the started
        // intent is then recorded on the application.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
        // The extras carry the body as message and the title as title, plus a from marker set to
        // notification.
        assertEquals("Room opens at 8 PM", opened.getStringExtra("message"));
        assertEquals("Match tonight", opened.getStringExtra("title"));
        assertEquals("notification", opened.getStringExtra("from"));
    }

    @Test
    public void aRefreshedTokenIsSentByTheNextMainStartAndKeptForTheUser() {
        // MainActivity makes the update_fcm call on start, so the server must be running.
        StubServer server = TestServer.start();
        // The token the instance id reports; onTokenRefresh reads it and stores it.
        FirebaseInstanceId.getInstance().setToken("fcm-token-42");
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();

        // User 2 is signed in before MainActivity starts, and it is that user's server record that
        // receives the token.
        SharedPrefsManager.getInstance().setString("userId", "2");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.awaitCall("update_fcm");
        assertEquals("fcm-token-42", server.find("users", "id", "2").get("fcm_token").getAsString());
    }

    @Test
    public void aRefreshBeforeTheTokenIsIssuedKeepsTheStoredOne() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.putStringData("fcmID", "fcm-token-41");
        // With no token issued, a refresh must leave the stored one as it was.
        FirebaseInstanceId.getInstance().setToken(null);
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        assertEquals("fcm-token-41", session.getStringData("fcmID"));
    }
}
