/*
 * Binds WalletActivity's back button, title, three balance texts and three balance rows. Clicks on
 * the back button and on all three rows go to the single onViewClicked(View), which receives the
 * clicked view so the activity can switch on its id. unbind clears the eight fields and detaches
 * the four listeners, and it may run only once.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * These four fields keep the clickable views only so unbind can detach their listeners.
   */
  private View view2131362151;

  private View view2131362244;

  private View view2131362256;

  private View view2131362242;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, and WalletActivity uses its id to choose the action.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNumOfCoins = Utils.findRequiredViewAsType(source, R.id.tv_num_of_coins, "field 'tvNumOfCoins'", TextView.class);
    target.tvNumOfGems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_gems, "field 'tvNumOfGems'", TextView.class);
    target.tvNumOfBonus = Utils.findRequiredViewAsType(source, R.id.tv_num_of_bonus, "field 'tvNumOfBonus'", TextView.class);
    // Each clickable row is found once as a plain View for the listener and then cast to
    // LinearLayout for the field. castView throws if the layout uses a different type for that id.
    view = Utils.findRequiredView(source, R.id.ll_coins, "field 'llCoins' and method 'onViewClicked'");
    target.llCoins = Utils.castView(view, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
    view2131362244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gems, "field 'llGems' and method 'onViewClicked'");
    target.llGems = Utils.castView(view, R.id.ll_gems, "field 'llGems'", LinearLayout.class);
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bonus, "field 'llBonus' and method 'onViewClicked'");
    target.llBonus = Utils.castView(view, R.id.ll_bonus, "field 'llBonus'", LinearLayout.class);
    view2131362242 = view;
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
    WalletActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvNumOfCoins = null;
    target.tvNumOfGems = null;
    target.tvNumOfBonus = null;
    target.llCoins = null;
    target.llGems = null;
    target.llBonus = null;

    // Listeners are removed after the fields are cleared. Each anonymous listener holds the
    // activity, so leaving them attached would keep the activity reachable from its views.
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
    view2131362244.setOnClickListener(null);
    view2131362244 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
  }
}
