/*
 * Assigns BidAndWinActivity's tab layout and view pager from its layout when ButterKnife.bind
 * runs, and clears both on unbind; the single-argument constructor searches the window's decor
 * view.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class BidAndWinActivity_ViewBinding implements Unbinder {
  private BidAndWinActivity target;

  @UiThread
  public BidAndWinActivity_ViewBinding(BidAndWinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidAndWinActivity_ViewBinding(BidAndWinActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or of the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvViewPager = Utils.findRequiredViewAsType(source, R.id.tv_view_pager, "field 'tvViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidAndWinActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvViewPager = null;
  }
}
