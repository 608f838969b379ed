/*
 * Binds PlayGameFragment's four view fields from the inflated layout in the constructor and sets
 * them back to null in unbind. No listeners are attached here. unbind works once per binding; a
 * second call throws IllegalStateException.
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

public class PlayGameFragment_ViewBinding implements Unbinder {
  private PlayGameFragment target;

  @UiThread
  public PlayGameFragment_ViewBinding(PlayGameFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rlNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.rl_no_records_found, "field 'rlNoRecordsFound'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayGameFragment target = this.target;
    // A null target means this binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.relativeLayoutPb = null;
    target.swipeRefresh = null;
    target.rlNoRecordsFound = null;
  }
}
