/*
 * Finds the list and the progress layout of ResultGameFragment by id and assigns them, and clears
 * both again when unbind is called.
 */
package in.onwin.onwin.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the list and the progress layout of ResultGameFragment.
 */
public class ResultGameFragment_ViewBinding implements Unbinder {
  private ResultGameFragment target;

  @UiThread
  public ResultGameFragment_ViewBinding(ResultGameFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field if the id is missing or the view has a
    // different type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultGameFragment target = this.target;
    // Because target is cleared first, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.relativeLayoutPb = null;
  }
}
