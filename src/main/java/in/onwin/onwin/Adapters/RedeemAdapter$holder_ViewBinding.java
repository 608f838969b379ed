/*
 * Fills the eight view fields of a RedeemAdapter row holder from its item view by id and clears
 * them on unbind; the holder's constructor reaches this class through ButterKnife.bind.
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

public class RedeemAdapter$holder_ViewBinding implements Unbinder {
  private RedeemAdapter.holder target;

  @UiThread
  public RedeemAdapter$holder_ViewBinding(RedeemAdapter.holder target, View source) {
    this.target = target;

    // Every lookup is required, so an item view lacking one of these ids throws while the holder
    // is being created, and the message names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvPricing = Utils.findRequiredViewAsType(source, R.id.tv_pricing, "field 'tvPricing'", TextView.class);
    target.tvRemainingTime = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'tvRemainingTime'", TextView.class);
    target.tvPricingBonus = Utils.findRequiredViewAsType(source, R.id.tv_pricing_bonus, "field 'tvPricingBonus'", TextView.class);
    target.ivGems = Utils.findRequiredViewAsType(source, R.id.iv_gems, "field 'ivGems'", ImageView.class);
    target.tvConcanter = Utils.findRequiredViewAsType(source, R.id.tv_concanter, "field 'tvConcanter'", TextView.class);
    target.ivBonus = Utils.findRequiredViewAsType(source, R.id.iv_bonus, "field 'ivBonus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemAdapter.holder target = this.target;
    // Throws on a second unbind, since the target reference is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivProduct = null;
    target.tvPricing = null;
    target.tvRemainingTime = null;
    target.tvPricingBonus = null;
    target.ivGems = null;
    target.tvConcanter = null;
    target.ivBonus = null;
  }
}
