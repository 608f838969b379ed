/*
 * Assigns the four @BindView fields of Banner5Activity by looking up each id in the given view;
 * the one-argument constructor uses the window's decor view. unbind clears them again.
 * findRequiredViewAsType is passed the field name for its error when a view is missing or has the
 * wrong type.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class Banner5Activity_ViewBinding implements Unbinder {
  private Banner5Activity target;

  @UiThread
  public Banner5Activity_ViewBinding(Banner5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Banner5Activity_ViewBinding(Banner5Activity target, View source) {
    this.target = target;

    target.redeemRv = Utils.findRequiredViewAsType(source, R.id.redeem_rv, "field 'redeemRv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    target.rlNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.rl_no_records_found, "field 'rlNoRecordsFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Banner5Activity target = this.target;
    // target doubles as the bound flag: unbind nulls it, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemRv = null;
    target.swipeRefresh = null;
    target.relativeLayoutPb = null;
    target.rlNoRecordsFound = null;
  }
}
