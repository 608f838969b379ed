/*
 * Stand-in for Firebase Instance ID (no served version has this class): a Service told by the
 * host through onTokenRefresh that the device's token changed.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
