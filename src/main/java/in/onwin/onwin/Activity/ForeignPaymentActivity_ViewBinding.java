/*
 * Looks up the required WebView in ForeignPaymentActivity's view tree and stores it in that
 * activity's webView field. unbind clears the field again, and it may be called only once.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the payment WebView of ForeignPaymentActivity.
 */
public class ForeignPaymentActivity_ViewBinding implements Unbinder {
  private ForeignPaymentActivity target;

  @UiThread
  public ForeignPaymentActivity_ViewBinding(ForeignPaymentActivity target) {
    // Uses the window's decor view as the root, so the WebView is searched for across the
    // activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForeignPaymentActivity_ViewBinding(ForeignPaymentActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForeignPaymentActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
