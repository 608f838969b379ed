/*
 * Fills the view fields of a NotificationAdapter.holder from its row view by id and clears them
 * again on unbind. The constructor keeps the holder and assigns each matching view; unbind drops
 * the stored holder before clearing the fields, so a second unbind finds null and throws.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class NotificationAdapter$holder_ViewBinding implements Unbinder {
  private NotificationAdapter.holder target;

  @UiThread
  public NotificationAdapter$holder_ViewBinding(NotificationAdapter.holder target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent under source or the view is
    // not of the given class, so the row layout must contain all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKnowMore = Utils.findRequiredViewAsType(source, R.id.tv_know_more, "field 'tvKnowMore'", TextView.class);
    target.llKnowMore = Utils.findRequiredViewAsType(source, R.id.ll_know_more, "field 'llKnowMore'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // view_background and forgraund are looked up as plain View, so only their presence is
    // checked, not their class.
    target.view_background = Utils.findRequiredView(source, R.id.view_background, "field 'view_background'");
    target.forgraund = Utils.findRequiredView(source, R.id.forgraund, "field 'forgraund'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null the holder can no longer reach the row's views until it is bound again.
    target.tvTitle = null;
    target.tvKnowMore = null;
    target.llKnowMore = null;
    target.tvMessage = null;
    target.view_background = null;
    target.forgraund = null;
  }
}
