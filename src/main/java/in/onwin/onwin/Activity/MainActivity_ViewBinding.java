/*
 * Connects MainActivity to its layout. The two-argument constructor fills eighteen view fields on
 * the activity. Six of those views also get click listeners that all forward to
 * onViewClicked(View): the logo, the notification icon, and the ongoing, coins, earn and profile
 * containers. unbind() nulls the same eighteen fields, then detaches and forgets the six listened
 * views, and it may run only once. Because every click shares one handler, the activity
 * distinguishes them by view id.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the pager, toolbar and bottom-bar views of MainActivity and routes six of them to
 * onViewClicked(View).
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each of these six holds a clicked view apart from the activity's own field, so unbind() can
   * still reach it and remove its listener after the activity field is nulled.
   */
  private View viewIvLogo;

  private View viewIvNotification;

  private View viewLlCoins;

  private View viewLlEarn;

  private View viewLlOngoing;

  private View viewLlProfile;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the ids may sit anywhere in the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field, saved for
    // unbind(), then given a listener.
    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.llNotificationNum = Utils.findRequiredViewAsType(source, R.id.ll_notification_num, "field 'llNotificationNum'", LinearLayout.class);
    // The description names both the field and the method, so a missing iv_logo fails with a
    // message naming both; findRequiredView throws rather than return null.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so changing the widget type in the
    // layout fails at bind time rather than at first use.
    target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    viewIvLogo = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the main thread runs a posted re-enable. A quick double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'ivNotification' and method 'onViewClicked'");
    target.ivNotification = Utils.castView(view, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
    viewIvNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlayCoins = Utils.findRequiredViewAsType(source, R.id.tv_play_coins, "field 'tvPlayCoins'", TextView.class);
    target.toolbar_title_tv = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbar_title_tv'", TextView.class);
    // The four containers are bound as LinearLayouts with listeners. The icon and label fields
    // bound further down get no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_ongoing, "field 'llOngoing' and method 'onViewClicked'");
    target.llOngoing = Utils.castView(view, R.id.ll_ongoing, "field 'llOngoing'", LinearLayout.class);
    viewLlOngoing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coins, "field 'llCoins' and method 'onViewClicked'");
    target.llCoins = Utils.castView(view, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
    viewLlCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earn, "field 'llEarn' and method 'onViewClicked'");
    target.llEarn = Utils.castView(view, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    viewLlEarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onViewClicked'");
    target.llProfile = Utils.castView(view, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
    viewLlProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six are found and cast in one findRequiredViewAsType call and have no listener, so
    // unbind() only nulls them.
    target.ivOngoing = Utils.findRequiredViewAsType(source, R.id.iv_ongoing, "field 'ivOngoing'", ImageView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    target.ivEarn = Utils.findRequiredViewAsType(source, R.id.iv_earn, "field 'ivEarn'", ImageView.class);
    target.tvOngoing = Utils.findRequiredViewAsType(source, R.id.tv_ongoing, "field 'tvOngoing'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The field is copied to a local and nulled first, so a second unbind() reaches this check and
    // throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.navigation = null;
    target.llNotificationNum = null;
    target.iv_logo = null;
    target.tvNotificationCount = null;
    target.ivNotification = null;
    target.tvPlayCoins = null;
    target.toolbar_title_tv = null;
    target.llOngoing = null;
    target.llCoins = null;
    target.llEarn = null;
    target.llProfile = null;
    target.ivOngoing = null;
    target.ivProfile = null;
    target.ivEarn = null;
    target.tvOngoing = null;
    target.tvEarn = null;
    target.tvProfile = null;

    // Listeners are removed through the saved views because the activity fields that pointed at
    // them were nulled above. Removing them also drops each listener's captured reference to the
    // activity.
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewIvNotification.setOnClickListener(null);
    viewIvNotification = null;
    viewLlOngoing.setOnClickListener(null);
    viewLlOngoing = null;
    viewLlCoins.setOnClickListener(null);
    viewLlCoins = null;
    viewLlEarn.setOnClickListener(null);
    viewLlEarn = null;
    viewLlProfile.setOnClickListener(null);
    viewLlProfile = null;
  }
}
