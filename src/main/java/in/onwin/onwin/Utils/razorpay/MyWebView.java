/*
 * Extends WebView with two routines that use reflection to reach WebView internals and call a
 * private native method, registering http and https as local URL schemes. enablecrossdomain reads
 * mWebViewCore directly from WebView. enablecrossdomain41 first goes through the mProvider object
 * and also passes its mNativeClass value to the call. The constructors only forward to WebView.
 */
package in.onwin.onwin.Utils.razorpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@SuppressLint("Instantiatable")
public class MyWebView extends WebView{
    @SuppressLint("Instantiatable")

    public MyWebView(Context context) {
        super(context);
    }


    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void enablecrossdomain() {
        try {
            Field f = WebView.class.getDeclaredField("mWebViewCore");
            f.setAccessible(true);
            Object webviewcore = f.get(this);
            // The method is looked up on the runtime class of the object found, with one String
            // parameter; a missing field or method makes the lookup throw.
            Method m = webviewcore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal",new Class[] {String.class});
            m.setAccessible(true);
            m.invoke(webviewcore, "http");
            m.invoke(webviewcore, "https");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enablecrossdomain41() {
        try {
            Field f = WebView.class.getDeclaredField("mProvider");
            f.setAccessible(true);

            Object webViewProvider = f.get(this);
            f = webViewProvider.getClass().getDeclaredField("mWebViewCore");
            if(f != null)
                f.setAccessible(true);

            Object webviewcore = f.get(webViewProvider);
            f = webViewProvider.getClass().getDeclaredField("mNativeClass");
            f.setAccessible(true);

            Object nativeClass = f.get(webViewProvider);
            // This variant takes an int before the scheme string, so the value read from
            // mNativeClass is passed with each scheme, and reflection unboxes it to match.
            Method m = webviewcore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", int.class, String.class);

            m.setAccessible(true);
            m.invoke(webviewcore, nativeClass, "http");
            m.invoke(webviewcore, nativeClass, "https");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
