/*
 * Butter Knife view binding for the player row holder. The constructor looks up each TextView by
 * id in the inflated row and stores it on the holder, and unbind() sets those fields back to null.
 * TopPlayersAdapter.holder triggers it through ButterKnife.bind, so the row layout must contain
 * all five ids or binding throws.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Fills the five text fields of a top player row holder and clears them on unbind.
 */
public class TopPlayersAdapter$holder_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as spent.
   */
  private TopPlayersAdapter.holder target;

  @UiThread
  public TopPlayersAdapter$holder_ViewBinding(TopPlayersAdapter.holder target, View source) {
    this.target = target;

    target.tvSlNo = Utils.findRequiredViewAsType(source, R.id.tv_sl_no, "field 'tvSlNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.tvKills = Utils.findRequiredViewAsType(source, R.id.tv_kills, "field 'tvKills'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPlayersAdapter.holder target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSlNo = null;
    target.tvName = null;
    target.tvRank = null;
    target.tvEarnings = null;
    target.tvKills = null;
  }
}
