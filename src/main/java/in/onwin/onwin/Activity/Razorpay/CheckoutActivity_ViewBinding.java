/*
 * Assigns CheckoutActivity's image and title views from the layout and clears them again in
 * unbind(); no click listeners are set, so nothing else needs undoing.
 */
package in.onwin.onwin.Activity.Razorpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the two views of CheckoutActivity; buttonBuyNow is looked up by the activity itself.
 */
public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() call fail at the null check above.
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
