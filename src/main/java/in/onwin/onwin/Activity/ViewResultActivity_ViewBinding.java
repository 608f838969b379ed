/*
 * Looks up every view ViewResultActivity uses from a view tree, stores each one in the activity's
 * matching field, and wires the back button to onViewClicked; unbind reverses all of this. The
 * one-argument constructor binds against the activity window's decor view, so the activity's
 * content view must be set first. Every lookup is required, so a layout missing any of these ids
 * fails at bind time rather than later.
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

public class ViewResultActivity_ViewBinding implements Unbinder {
  private ViewResultActivity target;

  /**
   * Holds the back button view only so unbind can remove its click listener.
   */
  private View view2131362151;

  @UiThread
  public ViewResultActivity_ViewBinding(ViewResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewResultActivity_ViewBinding(final ViewResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks that it is a RecyclerView, throwing with
    // the quoted field name if either step fails.
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131362151 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so taps landing in that window trigger onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivGameImage = Utils.findRequiredViewAsType(source, R.id.iv_game_image, "field 'ivGameImage'", ImageView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvPricePool = Utils.findRequiredViewAsType(source, R.id.tv_price_pool, "field 'tvPricePool'", TextView.class);
    target.tvPricePerKill = Utils.findRequiredViewAsType(source, R.id.tv_price_per_kill, "field 'tvPricePerKill'", TextView.class);
    target.tvEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFpsTtp = Utils.findRequiredViewAsType(source, R.id.tv_fps_ttp, "field 'tvFpsTtp'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvNoKills = Utils.findRequiredViewAsType(source, R.id.tv_no_kills, "field 'tvNoKills'", TextView.class);
    target.rvWonResult = Utils.findRequiredViewAsType(source, R.id.rv_won_result, "field 'rvWonResult'", RecyclerView.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tvEventTitle'", TextView.class);
    target.ivEventImage = Utils.findRequiredViewAsType(source, R.id.iv_event_image, "field 'ivEventImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewResultActivity target = this.target;
    // target also serves as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views. The listener below is
    // also detached, because the anonymous class captures the activity.
    target.rvResult = null;
    target.imgBack = null;
    target.ivGameImage = null;
    target.tvDateTime = null;
    target.tvPricePool = null;
    target.tvPricePerKill = null;
    target.tvEntryFee = null;
    target.tvType = null;
    target.tvFpsTtp = null;
    target.tvMap = null;
    target.tvServer = null;
    target.tvNoKills = null;
    target.rvWonResult = null;
    target.relativeLayoutPb = null;
    target.tvTitle = null;
    target.tvEventTitle = null;
    target.ivEventImage = null;

    view2131362151.setOnClickListener(null);
    view2131362151 = null;
  }
}
