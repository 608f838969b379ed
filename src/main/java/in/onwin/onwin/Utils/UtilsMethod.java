/*
 * Static helpers for screens: short toasts, a touch-blocking overlay, date-time text, a reused
 * Gson instance, e-mail checks and a modal progress dialog. tuchOff and tuchOn show and hide the
 * same overlay view. A dialog from createProgressDialog stays up until code dismisses it, for
 * example through cancelProgressDialog.
 */
package in.onwin.onwin.Utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.gson.Gson;

import in.onwin.onwin.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class UtilsMethod {


    public static Gson mGson;
    private final String timeFormatForApp ="hh:mm a";
    public final String dateFormatForApp = "dd MMM yyyy";
    public UtilsMethod(){
    }

    public static void ShowToast(String Text, Context context){
        Toast.makeText(context, Text, Toast.LENGTH_SHORT).show();
    }

    public static void tuchOff (RelativeLayout relative){
        if (relative!=null){
            relative.setVisibility(View.VISIBLE);
            // The empty listener makes the overlay clickable, so taps are consumed by it instead
            // of reaching views beneath; a null layout is ignored.
            relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    public static void tuchOn (RelativeLayout relative){
        if (relative!=null){
            // A GONE view takes no touches, so the views beneath respond again.
            relative.setVisibility(View.GONE);
            relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }




    /**
     * Unlike the other helpers, this is an instance method. Locale.US keeps month names and AM/PM
     * in English, and 14:30 is written as 02:30 PM.
     */
    public String formatDateAndTimeForApp(Calendar calToFormat){

        return new SimpleDateFormat(dateFormatForApp + " " +timeFormatForApp, Locale.US).format(calToFormat.getTime());
    }

    public static Gson getGson()
    {
        // Created on the first call and the same instance is returned afterwards.
        if (mGson==null) {
            mGson = new Gson();
        }

        return mGson;
    }

    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public static Dialog createProgressDialog(final Context context)
    {
        final Dialog progressDialog = new Dialog(context);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.utility_progress_dialog);
        progressDialog.setCancelable(false);
        // requireNonNull throws if the dialog has no window; the transparent background leaves
        // only the layout's own content visible.
        Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();

        return progressDialog;
    }

    public static void cancelProgressDialog(Dialog progressDialog)
    {
        if (progressDialog!=null){
            progressDialog.dismiss();
        }

    }

}
