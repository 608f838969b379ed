/*
 * Stand-in for Firebase Cloud Messaging (the push host; firebase-messaging is served only on
 * AndroidX). A Service that receives the messages the host delivers to onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
