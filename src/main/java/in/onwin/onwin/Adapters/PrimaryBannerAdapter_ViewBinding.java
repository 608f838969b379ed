/*
 * Looks up the views of PrimaryBannerAdapter's layout by resource id, stores them in that
 * adapter's fields, and clears those fields again on unbind. The constructor does every lookup at
 * once from one source view, so the target's fields are filled only when construction finishes.
 * unbind must come after construction and at most once, because it nulls both its own reference
 * and every field it assigned. Each day from one to seven gets a day label, a plain view, a reward
 * label, a collected label and a row layout. Images exist for days one to six, and there is also a
 * close button.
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
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Implements Unbinder so the owner can keep the returned object and release the views later
 * through unbind.
 */
public class PrimaryBannerAdapter_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PrimaryBannerAdapter target;

  @UiThread
  public PrimaryBannerAdapter_ViewBinding(PrimaryBannerAdapter target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // not found under source, so a layout lacking any of these views fails here instead of leaving
    // a null field. The AsType variant also casts the view to the given class.
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tv_day1, "field 'tvDay1'", TextView.class);
    // The v fields use the untyped lookup, so they stay plain View and any kind of view in the
    // layout fits.
    target.vDay1 = Utils.findRequiredView(source, R.id.v_day1, "field 'vDay1'");
    target.tvRewardDay1 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day1, "field 'tvRewardDay1'", TextView.class);
    target.tvCollectedDay1 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day1, "field 'tvCollectedDay1'", TextView.class);
    target.llDay1 = Utils.findRequiredViewAsType(source, R.id.ll_day1, "field 'llDay1'", LinearLayout.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.vDay2 = Utils.findRequiredView(source, R.id.v_day2, "field 'vDay2'");
    target.tvRewardDay2 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day2, "field 'tvRewardDay2'", TextView.class);
    target.tvCollectedDay2 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day2, "field 'tvCollectedDay2'", TextView.class);
    target.llDay2 = Utils.findRequiredViewAsType(source, R.id.ll_day2, "field 'llDay2'", LinearLayout.class);
    target.tvDay3 = Utils.findRequiredViewAsType(source, R.id.tv_day3, "field 'tvDay3'", TextView.class);
    target.vDay3 = Utils.findRequiredView(source, R.id.v_day3, "field 'vDay3'");
    target.tvRewardDay3 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day3, "field 'tvRewardDay3'", TextView.class);
    target.tvCollectedDay3 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day3, "field 'tvCollectedDay3'", TextView.class);
    target.llDay3 = Utils.findRequiredViewAsType(source, R.id.ll_day3, "field 'llDay3'", LinearLayout.class);
    target.tvDay4 = Utils.findRequiredViewAsType(source, R.id.tv_day4, "field 'tvDay4'", TextView.class);
    target.vDay4 = Utils.findRequiredView(source, R.id.v_day4, "field 'vDay4'");
    target.tvRewardDay4 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day4, "field 'tvRewardDay4'", TextView.class);
    target.tvCollectedDay4 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day4, "field 'tvCollectedDay4'", TextView.class);
    target.llDay4 = Utils.findRequiredViewAsType(source, R.id.ll_day4, "field 'llDay4'", LinearLayout.class);
    target.tvDay5 = Utils.findRequiredViewAsType(source, R.id.tv_day5, "field 'tvDay5'", TextView.class);
    target.vDay5 = Utils.findRequiredView(source, R.id.v_day5, "field 'vDay5'");
    target.tvRewardDay5 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day5, "field 'tvRewardDay5'", TextView.class);
    target.tvCollectedDay5 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day5, "field 'tvCollectedDay5'", TextView.class);
    target.llDay5 = Utils.findRequiredViewAsType(source, R.id.ll_day5, "field 'llDay5'", LinearLayout.class);
    target.tvDay6 = Utils.findRequiredViewAsType(source, R.id.tv_day6, "field 'tvDay6'", TextView.class);
    target.vDay6 = Utils.findRequiredView(source, R.id.v_day6, "field 'vDay6'");
    target.tvRewardDay6 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day6, "field 'tvRewardDay6'", TextView.class);
    target.tvCollectedDay6 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day6, "field 'tvCollectedDay6'", TextView.class);
    target.llDay6 = Utils.findRequiredViewAsType(source, R.id.ll_day6, "field 'llDay6'", LinearLayout.class);
    target.tvDay7 = Utils.findRequiredViewAsType(source, R.id.tv_day7, "field 'tvDay7'", TextView.class);
    target.vDay7 = Utils.findRequiredView(source, R.id.v_day7, "field 'vDay7'");
    target.tvRewardDay7 = Utils.findRequiredViewAsType(source, R.id.tv_reward_day7, "field 'tvRewardDay7'", TextView.class);
    // For day seven the row layout comes before the collected label, with the close button in
    // between; this order has no effect because each lookup stands alone.
    target.llDay7 = Utils.findRequiredViewAsType(source, R.id.ll_day7, "field 'llDay7'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    target.tvCollectedDay7 = Utils.findRequiredViewAsType(source, R.id.tv_collected_day7, "field 'tvCollectedDay7'", TextView.class);
    // Only days one to six get an image; no day-seven image is looked up.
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
    PrimaryBannerAdapter target = this.target;
    // A second call finds the reference already null and fails fast instead of silently nulling
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer keeps the adapter reachable.
    this.target = null;

    // Nulling every view field drops the adapter's references to the layout's views; adapter code
    // that touches them after this sees null.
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
  }
}
