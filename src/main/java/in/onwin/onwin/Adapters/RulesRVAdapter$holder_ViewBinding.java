/*
 * Binds the number and rule text views of a RulesRVAdapter.holder to their ids in a rule row when
 * the holder is built, and nulls them on unbind. Unbinding a second time throws, since target is
 * already null.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class RulesRVAdapter$holder_ViewBinding implements Unbinder {
  private RulesRVAdapter.holder target;

  @UiThread
  public RulesRVAdapter$holder_ViewBinding(RulesRVAdapter.holder target, View source) {
    this.target = target;

    // Each lookup is by id inside source with a cast to TextView, so a missing view fails when the
    // holder is constructed.
    target.tvSlNo = Utils.findRequiredViewAsType(source, R.id.tv_sl_no, "field 'tvSlNo'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RulesRVAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSlNo = null;
    target.tvRule = null;
  }
}
