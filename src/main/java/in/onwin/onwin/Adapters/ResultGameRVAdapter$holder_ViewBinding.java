/*
 * Connects each view field of a ResultGameRVAdapter.holder to the child view with the matching id
 * inside the row's root view, and later clears those fields. The constructor does every lookup at
 * once. A row layout that lacks any listed id, or holds a view of another type there, therefore
 * fails when the holder is created rather than on first use. unbind detaches the holder from its
 * views and works only once per binding object.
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

public class ResultGameRVAdapter$holder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and also used as the live flag; null means the bindings were already
   * cleared.
   */
  private ResultGameRVAdapter.holder target;

  @UiThread
  public ResultGameRVAdapter$holder_ViewBinding(ResultGameRVAdapter.holder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class. The quoted field
    // text is only used in the error message when the view is missing or of the wrong type.
    target.ivGameImage = Utils.findRequiredViewAsType(source, R.id.iv_game_image, "field 'ivGameImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvPricePool = Utils.findRequiredViewAsType(source, R.id.tv_price_pool, "field 'tvPricePool'", TextView.class);
    target.tvPricePerKill = Utils.findRequiredViewAsType(source, R.id.tv_price_per_kill, "field 'tvPricePerKill'", TextView.class);
    target.tvEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", TextView.class);
    target.tvNoKills = Utils.findRequiredViewAsType(source, R.id.tv_no_kills, "field 'tvNoKills'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFpsTtp = Utils.findRequiredViewAsType(source, R.id.tv_fps_ttp, "field 'tvFpsTtp'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.btnWatchMatch = Utils.findRequiredViewAsType(source, R.id.btn_watch_match, "field 'btnWatchMatch'", Button.class);
    target.notJoined = Utils.findRequiredViewAsType(source, R.id.not_joined, "field 'notJoined'", Button.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultGameRVAdapter.holder target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this object stops referencing the holder and any
    // later unbind hits the check above.
    this.target = null;

    // Nulling every view field lets the holder outlive its views without keeping them reachable
    // through these fields.
    target.ivGameImage = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvPricePool = null;
    target.tvPricePerKill = null;
    target.tvEntryFee = null;
    target.tvNoKills = null;
    target.tvType = null;
    target.tvFpsTtp = null;
    target.tvMap = null;
    target.tvServer = null;
    target.btnWatchMatch = null;
    target.notJoined = null;
    target.llMain = null;
  }
}
