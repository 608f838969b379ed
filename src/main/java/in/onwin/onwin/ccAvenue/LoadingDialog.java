package in.onwin.onwin.ccAvenue;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One process-wide "loading" ProgressDialog: showing while one is up does nothing, and cancelling
 * closes the one that is up.
 */
public class LoadingDialog {

    private static ProgressDialog progressDialog;

    public static void showLoadingDialog(Context context, String message) {
        // A second call while a dialog is up keeps the first dialog's message and Context.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Back and outside taps can't dismiss it, so cancelLoading is the way it closes.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void cancelLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
