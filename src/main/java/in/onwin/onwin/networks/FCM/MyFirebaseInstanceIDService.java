package in.onwin.onwin.networks.FCM;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import in.onwin.onwin.Utils.SessionManager;

/**
 * Receives FCM token refreshes, keeps the new token in the session store and logs it.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{
    private static final String TAG=MyFirebaseInstanceIDService.class.getSimpleName();
    /**
     * Not read anywhere in this class; the token goes through SessionManager instead.
     */
    public static final String SHARED_PREF_NAME="myloginapp";
    @Override
    public void onTokenRefresh()
    {
        super.onTokenRefresh();
        // The token may not be ready yet and come back null; storeRegIdInPref then keeps the
        // stored one.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e("refreshedToken", "refreshedToken "+refreshedToken);
        storeRegIdInPref(refreshedToken);
        // This only logs the token; nothing is sent to a server from here.
        sendRegistrationToServer(refreshedToken);

    }

    private void sendRegistrationToServer(String refreshedToken)
    {
        Log.e(TAG, "sendRegistrationToServer: "+refreshedToken
        );

    }

    private void storeRegIdInPref(String refreshedToken)
    {
        SessionManager sessionManager=new SessionManager(getApplicationContext());
        // A null or empty token leaves the previously stored "fcmID" in place rather than
        // overwriting it.
        if (refreshedToken != null && !refreshedToken.equals("")) {
            sessionManager.putStringData("fcmID", refreshedToken);
            Log.e("token", "token" + "-->>" + sessionManager.getStringData("fcmID"));
            Log.e("token", "token" + "-->>" + refreshedToken);
        } else {
            Log.e("token", "token" + "-->>" + sessionManager.getStringData("fcmID"));
        }
    }
}
