/*
 * Binds the six views of a bid result row into the fields of BidResultAdapter.holder, and clears
 * them again on unbind. The constructor looks up each view by id within the row and fails if a
 * view is missing or of another type. unbind nulls the fields and the stored target, so it can
 * succeed only once.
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

public class BidResultAdapter$holder_ViewBinding implements Unbinder {
  private BidResultAdapter.holder target;

  @UiThread
  public BidResultAdapter$holder_ViewBinding(BidResultAdapter.holder target, View source) {
    this.target = target;

    // The description string names the field in the error that is thrown when R.id.iv_banner is
    // missing or is not an ImageView.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBidId = Utils.findRequiredViewAsType(source, R.id.tv_bid_id, "field 'tvBidId'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWonBy = Utils.findRequiredViewAsType(source, R.id.tv_won_by, "field 'tvWonBy'", TextView.class);
    target.tvWinningBid = Utils.findRequiredViewAsType(source, R.id.tv_winning_bid, "field 'tvWinningBid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidResultAdapter.holder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvDate = null;
    target.tvBidId = null;
    target.tvTitle = null;
    target.tvWonBy = null;
    target.tvWinningBid = null;
  }
}
