/*
 * Connects views in a layout with seven day rows to fields on an EarnRVAdapter and wires the rows'
 * clicks, following ButterKnife's Unbinder contract. The constructor looks up each view under
 * source by resource ID and writes it straight into the adapter's package-visible fields. Each of
 * the seven row layouts also gets a debouncing click listener that forwards to the adapter's
 * onViewClicked. The row views are remembered in the llDayNClickView fields, so unbind can later
 * null every bound field on the adapter and detach those listeners. Unbind may run only once.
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

public class EarnRVAdapter_ViewBinding implements Unbinder {
  /**
   * Adapter that receives the views; it is set to null by unbind, and a null value marks the
   * bindings as already cleared.
   */
  private EarnRVAdapter target;

  /**
   * Each llDayNClickView field holds the row view that was given a click listener, so unbind can
   * remove that listener without going through the adapter's fields, which it has already nulled
   * by then.
   */
  private View llDay1ClickView;

  private View llDay2ClickView;

  private View llDay3ClickView;

  private View llDay4ClickView;

  private View llDay5ClickView;

  private View llDay6ClickView;

  private View llDay7ClickView;

  @UiThread
  public EarnRVAdapter_ViewBinding(final EarnRVAdapter target, View source) {
    this.target = target;

    // Shared local for the seven clickable rows, because each row's View is needed three times:
    // for the cast field, for the saved click view and for attaching the listener.
    View view;
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    target.vDay1 = Utils.findRequiredView(source, R.id.v_day1, "field 'vDay1'");
    target.tvRewardDay1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day1, "field 'tvRewardDay1'", TextView.class);
    target.tvCollectedDay1 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day1, "field 'tvCollectedDay1'", TextView.class);
    // The description string only feeds the exception message, naming both the field and the click
    // method that rely on this ID.
    view = Utils.findRequiredView(source, R.id.ll_day1, "field 'llDay1' and method 'onViewClicked'");
    // castView throws if the view found under ll_day1 is not a LinearLayout, so a layout change of
    // that row's type surfaces here rather than at use.
    target.llDay1 = Utils.castView(view, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    llDay1ClickView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick. All seven rows
    // call the same onViewClicked with the clicked view, so the adapter must tell the days apart
    // from that view, for example by its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Days two to six repeat the day one pattern exactly: day label, marker view, reward text,
    // collected text, then the clickable row with its listener.
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.vDay2 = Utils.findRequiredView(source, R.id.v_day2, "field 'vDay2'");
    target.tvRewardDay2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day2, "field 'tvRewardDay2'", TextView.class);
    target.tvCollectedDay2 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day2, "field 'tvCollectedDay2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day2, "field 'llDay2' and method 'onViewClicked'");
    target.llDay2 = Utils.castView(view, R.id.ll_day2, "field 'llDay2'", LinearLayout.class);
    llDay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.vDay3 = Utils.findRequiredView(source, R.id.v_day3, "field 'vDay3'");
    target.tvRewardDay3 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day3, "field 'tvRewardDay3'", TextView.class);
    target.tvCollectedDay3 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day3, "field 'tvCollectedDay3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day3, "field 'llDay3' and method 'onViewClicked'");
    target.llDay3 = Utils.castView(view, R.id.ll_day3, "field 'llDay3'", LinearLayout.class);
    llDay3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.vDay4 = Utils.findRequiredView(source, R.id.v_day4, "field 'vDay4'");
    target.tvRewardDay4 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day4, "field 'tvRewardDay4'", TextView.class);
    target.tvCollectedDay4 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day4, "field 'tvCollectedDay4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day4, "field 'llDay4' and method 'onViewClicked'");
    target.llDay4 = Utils.castView(view, R.id.ll_day4, "field 'llDay4'", LinearLayout.class);
    llDay4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.vDay5 = Utils.findRequiredView(source, R.id.v_day5, "field 'vDay5'");
    target.tvRewardDay5 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day5, "field 'tvRewardDay5'", TextView.class);
    target.tvCollectedDay5 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day5, "field 'tvCollectedDay5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day5, "field 'llDay5' and method 'onViewClicked'");
    target.llDay5 = Utils.castView(view, R.id.ll_day5, "field 'llDay5'", LinearLayout.class);
    llDay5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.vDay6 = Utils.findRequiredView(source, R.id.v_day6, "field 'vDay6'");
    target.tvRewardDay6 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day6, "field 'tvRewardDay6'", TextView.class);
    target.tvCollectedDay6 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day6, "field 'tvCollectedDay6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day6, "field 'llDay6' and method 'onViewClicked'");
    target.llDay6 = Utils.castView(view, R.id.ll_day6, "field 'llDay6'", LinearLayout.class);
    llDay6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Day seven binds its label, marker and reward here, but its collected text is bound further
    // down, after the close button.
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    target.vDay7 = Utils.findRequiredView(source, R.id.v_day7, "field 'vDay7'");
    target.tvRewardDay7 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day7, "field 'tvRewardDay7'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_day7, "field 'llDay7' and method 'onViewClicked'");
    target.llDay7 = Utils.castView(view, R.id.ll_day7, "field 'llDay7'", LinearLayout.class);
    llDay7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The close button is only stored in a field; no listener is attached to it in this binding.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.tvCollectedDay7 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day7, "field 'tvCollectedDay7'", TextView.class);
    // The image views for days one to six are bound last, each required to be an ImageView.
    target.ivDay1 = Utils.findRequiredViewAsType(source, R.id.iv_day1, "field 'ivDay1'", ImageView.class);
    target.ivDay2 = Utils.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.ivDay3 = Utils.findRequiredViewAsType(source, R.id.iv_day3, "field 'ivDay3'", ImageView.class);
    target.ivDay4 = Utils.findRequiredViewAsType(source, R.id.iv_day4, "field 'ivDay4'", ImageView.class);
    target.ivDay5 = Utils.findRequiredViewAsType(source, R.id.iv_day5, "field 'ivDay5'", ImageView.class);
    target.ivDay6 = Utils.findRequiredViewAsType(source, R.id.iv_day6, "field 'ivDay6'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnRVAdapter target = this.target;
    // A second call finds target already null and throws, so callers must make sure unbind runs at
    // most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer points at the adapter even though the
    // local copy is still used below.
    this.target = null;

    // Nulling each bound field lets the adapter outlive the layout without keeping its views
    // reachable.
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

    // The anonymous listeners capture target, so leaving them on the views would keep the adapter
    // reachable from the views; these fields are non-null only if the constructor completed.
    llDay1ClickView.setOnClickListener(null);
    llDay1ClickView = null;
    llDay2ClickView.setOnClickListener(null);
    llDay2ClickView = null;
    llDay3ClickView.setOnClickListener(null);
    llDay3ClickView = null;
    llDay4ClickView.setOnClickListener(null);
    llDay4ClickView = null;
    llDay5ClickView.setOnClickListener(null);
    llDay5ClickView = null;
    llDay6ClickView.setOnClickListener(null);
    llDay6ClickView = null;
    llDay7ClickView.setOnClickListener(null);
    llDay7ClickView = null;
  }
}
