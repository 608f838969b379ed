/*
 * Butter Knife view binding for BuyUCFragment. The constructor assigns each view found by id in
 * the inflated layout to the fragment's fields, and unbind() sets them back to null. BuyUCFragment
 * keeps the returned Unbinder and calls unbind in onDestroyView.
 */
package in.onwin.onwin.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the list, overlay and refresh views of BuyUCFragment.
 */
public class BuyUCFragment_ViewBinding implements Unbinder {
  private BuyUCFragment target;

  @UiThread
  public BuyUCFragment_ViewBinding(BuyUCFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field must match.
    target.redeemRv = Utils.findRequiredViewAsType(source, R.id.redeem_rv, "field 'redeemRv'", RecyclerView.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.rl_no_records_found, "field 'rlNoRecordsFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyUCFragment target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redeemRv = null;
    target.relativeLayoutPb = null;
    target.swipeRefresh = null;
    target.rlNoRecordsFound = null;
  }
}
