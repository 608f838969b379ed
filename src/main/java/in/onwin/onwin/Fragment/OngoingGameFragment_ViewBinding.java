/*
 * Butter Knife view binding: the constructor finds the view with id recycler and assigns it to the
 * fragment's field. unbind() clears it so the fragment keeps no reference to a destroyed view.
 */
package in.onwin.onwin.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the list of OngoingGameFragment.
 */
public class OngoingGameFragment_ViewBinding implements Unbinder {
  private OngoingGameFragment target;

  @UiThread
  public OngoingGameFragment_ViewBinding(OngoingGameFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OngoingGameFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
