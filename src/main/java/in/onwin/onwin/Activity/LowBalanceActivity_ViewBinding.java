/*
 * Binds the LowBalanceActivity layout to that activity's fields and sends clicks on the back image
 * and the buy-coins button to its onViewClicked. Binding and unbind must be paired. The
 * constructors look up each view by id and assign it into the target. They also keep the two
 * clickable views in view2131362151 and view2131361926 so that unbind can detach their listeners.
 * unbind nulls every bound field.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class LowBalanceActivity_ViewBinding implements Unbinder {
  private LowBalanceActivity target;

  private View view2131362151;

  private View view2131361926;

  @UiThread
  public LowBalanceActivity_ViewBinding(LowBalanceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise a required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LowBalanceActivity_ViewBinding(final LowBalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131362151 = view;
    // The listener hands the tapped view to onViewClicked, which can then tell the back image from
    // the buy-coins button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_coins, "field 'btnBuyCoins' and method 'onViewClicked'");
    target.btnBuyCoins = Utils.castView(view, R.id.btn_buy_coins, "field 'btnBuyCoins'", Button.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LowBalanceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.btnCancel = null;
    target.btnReset = null;
    target.btnBuyCoins = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it through them.
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
  }
}
