/*
 * Binds TopPlayersActivity's back button, title text, player list and progress layout from a view
 * tree, and sends back-button clicks to the activity's onViewClicked. unbind undoes all of it. The
 * one-argument constructor uses the activity window's decor view as that tree, and unbind may run
 * only once.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class TopPlayersActivity_ViewBinding implements Unbinder {
  private TopPlayersActivity target;

  /**
   * Keeps the back button view so unbind can still detach its click listener after the activity's
   * own field has been cleared.
   */
  private View view2131362151;

  @UiThread
  public TopPlayersActivity_ViewBinding(TopPlayersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopPlayersActivity_ViewBinding(final TopPlayersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no such view, and the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTopPlayers = Utils.findRequiredViewAsType(source, R.id.rv_top_players, "field 'rvTopPlayers'", RecyclerView.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPlayersActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rvTopPlayers = null;
    target.relativeLayoutPb = null;

    view2131362151.setOnClickListener(null);
    view2131362151 = null;
  }
}
