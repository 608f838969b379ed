/*
 * Connects ParticipatingPlayersActivity to its layout. The two-argument constructor fills five
 * view fields, and the back image, which is one of those fields, also gets a click listener that
 * calls the no-argument onViewClicked(). unbind() nulls those fields and removes the listener, and
 * it throws if called a second time.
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

/**
 * Binds the views of ParticipatingPlayersActivity and routes clicks on the back image to
 * onViewClicked().
 */
public class ParticipatingPlayersActivity_ViewBinding implements Unbinder {
  private ParticipatingPlayersActivity target;

  /**
   * Kept apart from target.imgBack so unbind() can still remove the listener after the activity's
   * fields are nulled.
   */
  private View viewImgBack;

  @UiThread
  public ParticipatingPlayersActivity_ViewBinding(ParticipatingPlayersActivity target) {
    // Searches from the decor view, so the ids need only exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParticipatingPlayersActivity_ViewBinding(final ParticipatingPlayersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.rvPlayers = Utils.findRequiredViewAsType(source, R.id.rv_players, "field 'rvPlayers'", RecyclerView.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipatingPlayersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a second unbind() throw at the check
    // above.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.rvPlayers = null;
    target.relativeLayoutPb = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
