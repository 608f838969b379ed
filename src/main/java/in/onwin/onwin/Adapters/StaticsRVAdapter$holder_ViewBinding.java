/*
 * Fills the thirteen view fields of a StaticsRVAdapter.holder from one row view and clears them
 * again on unbind. It sets no listeners. The constructor only does typed lookups, and unbind
 * releases each field once.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class StaticsRVAdapter$holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StaticsRVAdapter.holder target;

  @UiThread
  public StaticsRVAdapter$holder_ViewBinding(StaticsRVAdapter.holder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the row layout lacks the id or
    // the view has another type.
    target.tvSlNo = Utils.findRequiredViewAsType(source, R.id.tv_sl_no, "field 'tvSlNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.tvWon = Utils.findRequiredViewAsType(source, R.id.tv_won, "field 'tvWon'", TextView.class);
    target.ivPaid = Utils.findRequiredViewAsType(source, R.id.iv_paid, "field 'ivPaid'", ImageView.class);
    target.ivWon = Utils.findRequiredViewAsType(source, R.id.iv_won, "field 'ivWon'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tv_eventName, "field 'tvEventName'", TextView.class);
    target.ivPaid2 = Utils.findRequiredViewAsType(source, R.id.iv_paid2, "field 'ivPaid2'", ImageView.class);
    target.tvPaid2 = Utils.findRequiredViewAsType(source, R.id.tv_paid2, "field 'tvPaid2'", TextView.class);
    target.ivWon2 = Utils.findRequiredViewAsType(source, R.id.iv_won2, "field 'ivWon2'", ImageView.class);
    target.tvWon2 = Utils.findRequiredViewAsType(source, R.id.tv_won2, "field 'tvWon2'", TextView.class);
    // llSecond is the container that the adapter shows or hides for the optional second paid line.
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticsRVAdapter.holder target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSlNo = null;
    target.tvName = null;
    target.tvPaid = null;
    target.tvWon = null;
    target.ivPaid = null;
    target.ivWon = null;
    target.tvDate = null;
    target.tvEventName = null;
    target.ivPaid2 = null;
    target.tvPaid2 = null;
    target.ivWon2 = null;
    target.tvWon2 = null;
    target.llSecond = null;
  }
}
