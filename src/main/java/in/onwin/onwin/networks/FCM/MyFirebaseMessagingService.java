/*
 * Turns each incoming push message into a system notification that opens NotificationActivity.
 * onMessageReceived logs the notification payload and wraps the data map in a JSONObject to read
 * an optional "type" key. It then takes the title and body from the notification payload and hands
 * them to SendNoti. SendNoti builds the notification in one of two ways, split at API 26 because
 * channels exist only from then on. Both branches then broadcast "bcNewMessage" so parts of the
 * app that are listening can react.
 */
package in.onwin.onwin.networks.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.onwin.onwin.Activity.NotificationActivity;
import in.onwin.onwin.R;

import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private NotificationChannel mChannel;
    private NotificationManager notifManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("FCM----->", "onMessageReceived: ");
        // Guards against a null message before any payload is read.
        if (remoteMessage == null)
            return;
        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() != null) {
            Log.e("FCM----->", "onMessageReceived Data: "+remoteMessage.getNotification().getBody() );
            Log.e("FCM----->", "onMessageReceived Data: "+remoteMessage.getNotification().getTitle() );
            Log.e("FCM----->", "onMessageReceived Data: "+remoteMessage.getNotification().getIcon() );
            Log.e("FCM----->", "onMessageReceived Data: "+remoteMessage.getNotification().getTag() );
        }

        // Stays "" when the data map has no "type" key; it is only logged, never used to choose a
        // behaviour.
        String type="";

        Log.e(TAG, "data Body: " + remoteMessage.getData().toString());
        final Map<String, String> data = remoteMessage.getData();
        try {
            // JSONObject(Map) copies the string pairs; an empty data map gives "{}", and
            // getString("type") then throws a JSONException that the inner catch swallows.
            JSONObject object = new JSONObject(data);
            Log.e("test", "FCM Converted Response:-->>" + object.toString());

            try {
                type = object.getString("type");
            }catch (Exception e){
            }
            // For a data-only message getNotification() returns null, so getTitle() throws a
            // NullPointerException that is caught here, leaving title as "".
            String title="";
            try {
                title = remoteMessage.getNotification().getTitle();
            }catch (Exception e){
            }
            // Same fallback as title: desc stays "" when there is no notification payload.
            String desc="";
            try {
                desc = remoteMessage.getNotification().getBody();
            }catch (Exception e){
            }
            Log.e("test","type "+type+" title "+title+" message "+ desc);
            // Runs for every non-null message, so a data-only message still posts a notification,
            // with an empty title and body.
            handleNotification(desc,title);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("test", "Exception firebase-->>" + e);
        }
    }

    private void handleNotification(String desc, String title)
    {
        SendNoti(desc,title);
    }

    /**
     * Posts one notification; desc is the body text.
     */
    public void SendNoti(String desc, String title) {

        Random random = new Random();
        // A random id is used both as the notification id and as the PendingIntent request code.
        // It is drawn from the whole positive int range, so two messages all but never share one
        // and a later message does not replace an earlier unread notification.
        int notificationId = random.nextInt(Integer.MAX_VALUE);

        NotificationManager notificationManager;
        // One manager fetched here serves channel creation and notify in the API 26+ branch.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Log.d("notification","message recived");
            // Both branches put the same extras: the message text, the title, and the fixed
            // markers "from"="notification" and "redirect"="episodes". NotificationActivity can
            // read these to tell that it was opened from a notification.
            Intent intent = new Intent(this, NotificationActivity.class);
            intent.putExtra("message",desc);
            intent.putExtra("title",title);
            intent.putExtra("from","notification");
            intent.putExtra("redirect","episodes");
            // CLEAR_TOP closes any activities above an existing NotificationActivity in the task
            // instead of stacking a new copy on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            String NOTIFICATION_CHANNEL_ID = "Gamia";
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // On API 26+ the channel must exist before notify, or the notification is not shown.
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // calling this on every message is allowed.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "AgroPost", importance);
            notificationChannel.setDescription("Notifications regarding AgroPost");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Uri sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // ONE_SHOT lets the PendingIntent fire only once. The per-message request code keeps
            // each notification's extras separate from the others.
            PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId/* Request Code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder.setContentTitle(title)
                    .setContentText(desc).setAutoCancel(true).setColor(ContextCompat.getColor(getBaseContext(), R.color.white))
                    .setSound(sounduri)
                    .setContentIntent(contentIntent).
                    setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(desc))
            ;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.logo1);
                notificationBuilder.setColor(getResources().getColor(R.color.black)
                ); //Accent color that is used by Android 5.0+ to tint the white notification icon.

            } else {
                notificationBuilder.setSmallIcon(R.drawable.logo1);
            }
            // Using the random id from above as the notify id posts a new entry rather than
            // updating an earlier one.
            notificationManager.notify(notificationId, notificationBuilder.build());
            // The broadcast has an action but no extras; receivers only learn that a message
            // arrived.
            sendBroadcast(new Intent().setAction("bcNewMessage"));

        } else {

            Intent intent = new Intent(this, NotificationActivity.class);
            intent.putExtra("message",desc);
            intent.putExtra("title",title);
            intent.putExtra("from","notification");
            intent.putExtra("redirect","episodes");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // UPDATE_CURRENT replaces the extras of any existing PendingIntent with the same
            // request code. Because that code is random, a match happens only when two ids
            // collide.
            final PendingIntent contentIntent = PendingIntent.getActivity(this, notificationId /* Request Code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The context-only Builder constructor sets no channel; below API 26 the system
            // ignores channels, so setChannelId has no effect here.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(title)
                    .setContentText(desc).setAutoCancel(true).setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary))
                    .setSound(sounduri).setSmallIcon(getNotificationIcon())
                    .setContentIntent(contentIntent)
                    .setChannelId("gamia")
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(desc));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.logo1);
                mBuilder.setColor(getResources().getColor(R.color.black)
                ); // Accent color that is used by Android 5.0+ to tint the white notification icon.
            } else {
                mBuilder.setSmallIcon(R.drawable.logo1);
            }
            // Fetches the NotificationManager again; the manager from the top of the method is the
            // same system service.
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(notificationId,
                    mBuilder.build());
            // Sent after notify, so receivers run once the notification has been posted.
            sendBroadcast(new Intent().setAction("bcNewMessage"));
        }
    }

    /**
     * Returns R.drawable.logo1 on every API level; the setSmallIcon calls in the pre-26 branch
     * then set that same drawable again.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.logo1 : R.drawable.logo1;
    }


}
