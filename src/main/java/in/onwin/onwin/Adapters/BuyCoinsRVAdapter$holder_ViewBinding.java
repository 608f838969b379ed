/*
 * Binds the four TextViews of a coin-pack row into BuyCoinsRVAdapter.holder: coin count, currency
 * type, amount and offer. Each lookup fails with a message naming the field when the view is
 * missing or of another type. unbind clears those fields and the target, and throws if the
 * bindings were already cleared.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class BuyCoinsRVAdapter$holder_ViewBinding implements Unbinder {
  private BuyCoinsRVAdapter.holder target;

  @UiThread
  public BuyCoinsRVAdapter$holder_ViewBinding(BuyCoinsRVAdapter.holder target, View source) {
    this.target = target;

    target.tvNumOfCoins = Utils.findRequiredViewAsType(source, R.id.tv_num_of_coins, "field 'tvNumOfCoins'", TextView.class);
    target.tvCurrencyType = Utils.findRequiredViewAsType(source, R.id.tv_currency_type, "field 'tvCurrencyType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCoinsRVAdapter.holder target = this.target;
    // Guards against a second call. The target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumOfCoins = null;
    target.tvCurrencyType = null;
    target.tvAmount = null;
    target.tvOffer = null;
  }
}
