package in.onwin.onwin.ccAvenue;

import android.content.Context;

public class LoadingDialog {

    public static void showLoadingDialog(Context context, String message) {
    }

    public static void cancelLoading() {
    }
}
