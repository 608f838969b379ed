/*
 * Assigns Banner7Activity's four annotated view fields from its layout and clears them again;
 * ButterKnife.bind creates it, and the Unbinder it returns is what onDestroy calls.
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

public class Banner7Activity_ViewBinding implements Unbinder {
  private Banner7Activity target;

  @UiThread
  public Banner7Activity_ViewBinding(Banner7Activity target) {
    // Searches the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Banner7Activity_ViewBinding(Banner7Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another type, so the layout must
    // contain all four views.
    target.redeemRv = Utils.findRequiredViewAsType(source, R.id.redeem_rv, "field 'redeemRv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    target.rlNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.rl_no_records_found, "field 'rlNoRecordsFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Banner7Activity target = this.target;
    // A second unbind call fails here instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemRv = null;
    target.swipeRefresh = null;
    target.relativeLayoutPb = null;
    target.rlNoRecordsFound = null;
  }
}
