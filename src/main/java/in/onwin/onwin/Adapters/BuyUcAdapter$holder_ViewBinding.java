/*
 * Binds the five views of a BuyUcAdapter.holder row and later clears them. The constructor looks
 * up each view in the row by its resource id and expected type and stores it on the holder, and
 * unbind sets the same fields back to null. unbind clears its own target reference first, so
 * calling it a second time throws instead of running again.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class BuyUcAdapter$holder_ViewBinding implements Unbinder {
  private BuyUcAdapter.holder target;

  @UiThread
  public BuyUcAdapter$holder_ViewBinding(BuyUcAdapter.holder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the lookup fail with a
    // message that names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.ivBonus = Utils.findRequiredViewAsType(source, R.id.iv_bonus, "field 'ivBonus'", ImageView.class);
    target.tvPricingBonus = Utils.findRequiredViewAsType(source, R.id.tv_pricing_bonus, "field 'tvPricingBonus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyUcAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivProduct = null;
    target.tvRemainingTime = null;
    target.ivBonus = null;
    target.tvPricingBonus = null;
  }
}
