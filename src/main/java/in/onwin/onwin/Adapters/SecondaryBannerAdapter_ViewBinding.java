/*
 * Links the banner adapter's view fields to a layout and routes day taps back to the adapter. For
 * each of seven day cells, the constructor looks up text views, a plain view and a row layout,
 * then the close button and the images for days 1 to 6. Each row layout gets a click listener that
 * calls target.onViewClicked, and the layout is also kept in a field of this class so that unbind
 * can detach it. Build one instance per target on the UI thread. unbind clears every target field
 * and listener, and a second unbind throws IllegalStateException.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class SecondaryBannerAdapter_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields are filled in. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private SecondaryBannerAdapter target;

  /**
   * Keeps the day-1 row layout so that unbind can remove its click listener. The six fields below
   * do the same for days 2 to 7, in order.
   */
  private View view2131362245;

  private View view2131362246;

  private View view2131362247;

  private View view2131362248;

  private View view2131362249;

  private View view2131362250;

  private View view2131362251;

  /**
   * Every lookup uses the ButterKnife required-view helpers, which fail with an error naming the
   * field when the id is missing from source or has the wrong type. A layout missing any day view
   * therefore stops construction before any listener is set for the days that follow.
   */
  @UiThread
  public SecondaryBannerAdapter_ViewBinding(final SecondaryBannerAdapter target, View source) {
    this.target = target;
    // Holds each row layout between the untyped lookup and the cast, so the same instance gets the
    // field, the listener and the saved reference.
    View view;

    // Day1
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    // vDay1 is looked up untyped, so any View subclass in the layout is accepted.
    target.vDay1 = Utils.findRequiredView(source, R.id.v_day1, "field 'vDay1'");
    target.tvRewardDay1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day1, "field 'tvRewardDay1'", TextView.class);
    target.tvCollectedDay1 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day1, "field 'tvCollectedDay1'", TextView.class);
    // The description names both the field and the click method, so an error for a missing layout
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.ll_day1, "field 'llDay1' and method 'onViewClicked'");
    // Fails if the view with this id is not a LinearLayout.
    target.llDay1 = Utils.castView(view, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    view2131362245 = view;
    // The debouncing listener drops rapid repeat taps. It passes the tapped layout to
    // onViewClicked, and all seven days share that one method, which can tell the days apart by
    // the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });

    // Day2
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    // Days 2 to 6 repeat the day-1 steps with their own ids and their own saved-layout field.
    target.vDay2 = Utils.findRequiredView(source, R.id.v_day2, "field 'vDay2'");
    target.tvRewardDay2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day2, "field 'tvRewardDay2'", TextView.class);
    target.tvCollectedDay2 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day2, "field 'tvCollectedDay2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day2, "field 'llDay2' and method 'onViewClicked'");
    target.llDay2 = Utils.castView(view, R.id.ll_day2, "field 'llDay2'", LinearLayout.class);
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });

    // Day3
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.vDay3 = Utils.findRequiredView(source, R.id.v_day3, "field 'vDay3'");
    target.tvRewardDay3 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day3, "field 'tvRewardDay3'", TextView.class);
    target.tvCollectedDay3 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day3, "field 'tvCollectedDay3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day3, "field 'llDay3' and method 'onViewClicked'");
    target.llDay3 = Utils.castView(view, R.id.ll_day3, "field 'llDay3'", LinearLayout.class);
    view2131362247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });

    // Day4
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.vDay4 = Utils.findRequiredView(source, R.id.v_day4, "field 'vDay4'");
    target.tvRewardDay4 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day4, "field 'tvRewardDay4'", TextView.class);
    target.tvCollectedDay4 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day4, "field 'tvCollectedDay4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day4, "field 'llDay4' and method 'onViewClicked'");
    target.llDay4 = Utils.castView(view, R.id.ll_day4, "field 'llDay4'", LinearLayout.class);
    view2131362248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });

    // Day5
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.vDay5 = Utils.findRequiredView(source, R.id.v_day5, "field 'vDay5'");
    target.tvRewardDay5 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day5, "field 'tvRewardDay5'", TextView.class);
    target.tvCollectedDay5 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day5, "field 'tvCollectedDay5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day5, "field 'llDay5' and method 'onViewClicked'");
    target.llDay5 = Utils.castView(view, R.id.ll_day5, "field 'llDay5'", LinearLayout.class);
    view2131362249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });

    // Day6
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.vDay6 = Utils.findRequiredView(source, R.id.v_day6, "field 'vDay6'");
    target.tvRewardDay6 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day6, "field 'tvRewardDay6'", TextView.class);
    target.tvCollectedDay6 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day6, "field 'tvCollectedDay6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day6, "field 'llDay6' and method 'onViewClicked'");
    target.llDay6 = Utils.castView(view, R.id.ll_day6, "field 'llDay6'", LinearLayout.class);
    view2131362250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });

    // Day7
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    target.vDay7 = Utils.findRequiredView(source, R.id.v_day7, "field 'vDay7'");
    // Day 7 binds no collected text in this block. tvCollectedDay7 is looked up after the close
    // button below, and since each lookup is independent the order has no effect.
    target.tvRewardDay7 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day7, "field 'tvRewardDay7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day7, "field 'llDay7' and method 'onViewClicked'");
    target.llDay7 = Utils.castView(view, R.id.ll_day7, "field 'llDay7'", LinearLayout.class);
    view2131362251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });

    // The close button is only stored; no listener is set on it here.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.tvCollectedDay7 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day7, "field 'tvCollectedDay7'", TextView.class);
    // Images are bound for days 1 to 6 only; this class sets no day-7 image field.
    target.ivDay1 = Utils.findRequiredViewAsType(source, R.id.iv_day1, "field 'ivDay1'", ImageView.class);
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.ivDay3 = Utils.findRequiredViewAsType(source, R.id.iv_day3, "field 'ivDay3'", ImageView.class);
    target.ivDay4 = Utils.findRequiredViewAsType(source, R.id.iv_day4, "field 'ivDay4'", ImageView.class);
    target.ivDay5 = Utils.findRequiredViewAsType(source, R.id.iv_day5, "field 'ivDay5'", ImageView.class);
    target.ivDay6 = Utils.findRequiredViewAsType(source, R.id.iv_day6, "field 'ivDay6'", ImageView.class);
  }

  /**
   * Clears state in a fixed order: it marks the binding as cleared, releases the adapter's view
   * fields, then detaches and drops the seven row layouts.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondaryBannerAdapter target = this.target;
    // A second call finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null stops the adapter from holding on to the view tree after
    // unbinding.
    target.tvDay1 = null;
    target.vDay1 = null;
    target.tvRewardDay1 = null;
    target.tvCollectedDay1 = null;
    target.llDay1 = null;
    target.tvDay2 = null;
    target.vDay2 = null;
    target.tvRewardDay2 = null;
    target.tvCollectedDay2 = null;
    target.llDay2 = null;
    target.tvDay3 = null;
    target.vDay3 = null;
    target.tvRewardDay3 = null;
    target.tvCollectedDay3 = null;
    target.llDay3 = null;
    target.tvDay4 = null;
    target.vDay4 = null;
    target.tvRewardDay4 = null;
    target.tvCollectedDay4 = null;
    target.llDay4 = null;
    target.tvDay5 = null;
    target.vDay5 = null;
    target.tvRewardDay5 = null;
    target.tvCollectedDay5 = null;
    target.llDay5 = null;
    target.tvDay6 = null;
    target.vDay6 = null;
    target.tvRewardDay6 = null;
    target.tvCollectedDay6 = null;
    target.llDay6 = null;
    target.tvDay7 = null;
    target.vDay7 = null;
    target.tvRewardDay7 = null;
    target.llDay7 = null;
    target.btnClose = null;
    target.tvCollectedDay7 = null;
    target.ivDay1 = null;
    target.ivDay2 = null;
    target.ivDay3 = null;
    target.ivDay4 = null;
    target.ivDay5 = null;
    target.ivDay6 = null;

    // Removing each listener ensures that later taps on a still-attached layout no longer reach
    // the old target.
    view2131362245.setOnClickListener(null);
    view2131362245 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131362247.setOnClickListener(null);
    view2131362247 = null;
    view2131362248.setOnClickListener(null);
    view2131362248 = null;
    view2131362249.setOnClickListener(null);
    view2131362249 = null;
    view2131362250.setOnClickListener(null);
    view2131362250 = null;
    view2131362251.setOnClickListener(null);
    view2131362251 = null;
  }
}
