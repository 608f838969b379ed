/*
 * Binds and releases the five views of a RedeemUCAdapter.holder row. The constructor looks up each
 * id in the row view and stores it in the matching holder field, and unbind sets those fields back
 * to null. Because unbind nulls target first, calling it a second time throws
 * IllegalStateException.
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

public class RedeemUCAdapter$holder_ViewBinding implements Unbinder {
  private RedeemUCAdapter.holder target;

  @UiThread
  public RedeemUCAdapter$holder_ViewBinding(RedeemUCAdapter.holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different class. The quoted
    // field name appears in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.ivBonus = Utils.findRequiredViewAsType(source, R.id.iv_bonus, "field 'ivBonus'", ImageView.class);
    target.tvPricingBonus = Utils.findRequiredViewAsType(source, R.id.tv_pricing_bonus, "field 'tvPricingBonus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemUCAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivProduct = null;
    target.tvRemainingTime = null;
    target.ivBonus = null;
    target.tvPricingBonus = null;
  }
}
