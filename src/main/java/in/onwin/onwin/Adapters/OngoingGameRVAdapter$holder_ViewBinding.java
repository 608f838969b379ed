/*
 * Binds the ten view fields of an OngoingGameRVAdapter.holder to views found by id in a row view,
 * and releases them by setting each to null. The holder reference is kept only from construction
 * until the first unbind. unbind clears that reference before the fields, so a repeated unbind
 * throws instead of running twice. Callers therefore get one bind and one unbind per binding
 * object.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class OngoingGameRVAdapter$holder_ViewBinding implements Unbinder {
  private OngoingGameRVAdapter.holder target;

  @UiThread
  public OngoingGameRVAdapter$holder_ViewBinding(OngoingGameRVAdapter.holder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class than the one named, makes
    // the constructor throw with the field name in the message. The row view passed as source must
    // therefore hold all ten ids with these types, the image as an ImageView, the spectate control
    // as a Button and the rest as TextViews.
    target.ivGameImage = Utils.findRequiredViewAsType(source, R.id.iv_game_image, "field 'ivGameImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvPricePool = Utils.findRequiredViewAsType(source, R.id.tv_price_pool, "field 'tvPricePool'", TextView.class);
    target.tvPricePerKill = Utils.findRequiredViewAsType(source, R.id.tv_price_per_kill, "field 'tvPricePerKill'", TextView.class);
    target.tvEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFpsTtp = Utils.findRequiredViewAsType(source, R.id.tv_fps_ttp, "field 'tvFpsTtp'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.btnSpectate = Utils.findRequiredViewAsType(source, R.id.btn_spectate, "field 'btnSpectate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OngoingGameRVAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references into the view tree, so the row's views are
    // no longer reachable through it.
    target.ivGameImage = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvPricePool = null;
    target.tvPricePerKill = null;
    target.tvEntryFee = null;
    target.tvType = null;
    target.tvFpsTtp = null;
    target.tvMap = null;
    target.btnSpectate = null;
  }
}
