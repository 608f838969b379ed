/*
 * Connects HomeActivity's toolbar, notification badge and bottom-bar views to its fields, and
 * routes taps on five of them to the activity. Each view that gets a listener is also kept in a
 * private field here, so unbind can still detach its listener after the activity's own fields have
 * been nulled. The constructor has to run before the activity uses any of these fields, and unbind
 * may run only once.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the toolbar and bottom-bar views of HomeActivity and routes their clicks to onViewClicked.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this field, and a null value also marks the bindings as already cleared.
   */
  private HomeActivity target;

  /**
   * This field and the four below exist only so unbind can remove click listeners, because the
   * activity's matching fields are cleared first.
   */
  private View viewIvNotification;

  private View viewLlCoins;

  private View viewLlHome;

  private View viewLlEarn;

  private View viewLlMe;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so the ids are searched for across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a layout missing one of these ids, or holding a view of
    // another type, fails with an exception instead of leaving a null field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Field names do not always match ids. tvUc reads tv_home, tvPlayGame reads tv_earn, llBuyUc
    // reads ll_home and llPlayGame reads ll_earn, so search by id when changing the layout.
    target.tvUc = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvUc'", TextView.class);
    target.ivUc = Utils.findRequiredViewAsType(source, R.id.iv_uc, "field 'ivUc'", ImageView.class);
    target.ivPlayGame = Utils.findRequiredViewAsType(source, R.id.iv_play_game, "field 'ivPlayGame'", ImageView.class);
    target.tvPlayGame = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvPlayGame'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
    target.toolbar_me = Utils.findRequiredViewAsType(source, R.id.toolbar_me, "field 'toolbar_me'", LinearLayout.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    target.tvPlayCoins = Utils.findRequiredViewAsType(source, R.id.tv_play_coins, "field 'tvPlayCoins'", TextView.class);
    // Finding the view first and casting it afterwards keeps a raw View for the listener and for
    // unbind, while still giving the activity field its LinearLayout type.
    view = Utils.findRequiredView(source, R.id.ll_coins, "field 'llCoins' and method 'onViewClicked'");
    target.llCoins = Utils.castView(view, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
    viewLlCoins = view;
    // DebouncingOnClickListener ignores taps that come too quickly after one another. It passes
    // the tapped view on, so a single onViewClicked(View) serves every bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    viewIvNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge, the bottom bar and the container get no listeners, so they are not tracked for
    // unbind.
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
    target.llNotificationNum = Utils.findRequiredViewAsType(source, R.id.ll_notification_num, "field 'llNotificationNum'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llBuyUc' and method 'onViewClicked'");
    target.llBuyUc = Utils.castView(view, R.id.ll_home, "field 'llBuyUc'", LinearLayout.class);
    viewLlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_earn is named by both onViewClicked(View) and onViewClicked(); one listener calls both.
    view = Utils.findRequiredView(source, R.id.ll_earn, "field 'llPlayGame' and methods 'onViewClicked' and 'onViewClicked'");
    target.llPlayGame = Utils.castView(view, R.id.ll_earn, "field 'llPlayGame'", LinearLayout.class);
    viewLlEarn = view;
    // On every tap of ll_earn, onViewClicked(p0) runs first and then the no-argument
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me, "field 'llMe' and method 'onViewClicked'");
    target.llMe = Utils.castView(view, R.id.ll_me, "field 'llMe'", LinearLayout.class);
    viewLlMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The views that carry listeners stay reachable
    // through the private fields of this binding.
    target.container = null;
    target.tvUc = null;
    target.ivUc = null;
    target.ivPlayGame = null;
    target.tvPlayGame = null;
    target.tvMe = null;
    target.ivMe = null;
    target.toolbar_me = null;
    target.toolbar_title_tv = null;
    target.tvPlayCoins = null;
    target.llCoins = null;
    target.ivNotification = null;
    target.tvNotificationCount = null;
    target.llNotificationNum = null;
    target.llBottom = null;
    target.llBuyUc = null;
    target.llPlayGame = null;
    target.llMe = null;

    // The anonymous listeners hold the final target, so removing them stops the views from keeping
    // the activity reachable.
    viewLlCoins.setOnClickListener(null);
    viewLlCoins = null;
    viewIvNotification.setOnClickListener(null);
    viewIvNotification = null;
    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlEarn.setOnClickListener(null);
    viewLlEarn = null;
    viewLlMe.setOnClickListener(null);
    viewLlMe = null;
  }
}
