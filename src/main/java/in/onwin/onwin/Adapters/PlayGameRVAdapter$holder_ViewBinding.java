/*
 * Binds each view field of the adapter's row holder to its view in an inflated row by resource id,
 * and clears those fields again. The constructor looks up every id under the given source view and
 * casts it to the field's type. unbind drops the holder and nulls each field it set. It can run
 * only once, because a second call finds target already null and throws IllegalStateException.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class PlayGameRVAdapter$holder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. It is set to null by unbind, and that is how a repeated
   * unbind is detected.
   */
  private PlayGameRVAdapter.holder target;

  @UiThread
  public PlayGameRVAdapter$holder_ViewBinding(PlayGameRVAdapter.holder target, View source) {
    // Kept so that unbind can later reach the same holder and clear it.
    this.target = target;

    // Each lookup searches below source for the id and checks the view's class. If the id is
    // absent or the type differs it throws, and the quoted field description is used only in that
    // exception's message.
    target.tvNoKills = Utils.findRequiredViewAsType(source, R.id.tv_no_kills, "field 'tvNoKills'", TextView.class);
    target.ivGameImage = Utils.findRequiredViewAsType(source, R.id.iv_game_image, "field 'ivGameImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvPricePool = Utils.findRequiredViewAsType(source, R.id.tv_price_pool, "field 'tvPricePool'", TextView.class);
    target.tvPricePerKill = Utils.findRequiredViewAsType(source, R.id.tv_price_per_kill, "field 'tvPricePerKill'", TextView.class);
    target.tvEntryFee = Utils.findRequiredViewAsType(source, R.id.tv_entry_fee, "field 'tvEntryFee'", TextView.class);
    target.tvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tvServer'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFpsTtp = Utils.findRequiredViewAsType(source, R.id.tv_fps_ttp, "field 'tvFpsTtp'", TextView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvPersonleft = Utils.findRequiredViewAsType(source, R.id.tv_personleft, "field 'tvPersonleft'", TextView.class);
    target.tvPersonsJoined = Utils.findRequiredViewAsType(source, R.id.tv_persons_joined, "field 'tvPersonsJoined'", TextView.class);
    target.btnJoin = Utils.findRequiredViewAsType(source, R.id.btn_join, "field 'btnJoin'", Button.class);
    target.btnPlayers = Utils.findRequiredViewAsType(source, R.id.btn_players, "field 'btnPlayers'", Button.class);
    target.btnRules = Utils.findRequiredViewAsType(source, R.id.btn_rules, "field 'btnRules'", Button.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.llPricePool = Utils.findRequiredViewAsType(source, R.id.ll_price_pool, "field 'llPricePool'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so that the field can be cleared before the views are released.
    PlayGameRVAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are nulled, so a second unbind fails at the check above instead of
    // repeating the work.
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder object itself stays
    // reachable.
    target.tvNoKills = null;
    target.ivGameImage = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.tvPricePool = null;
    target.tvPricePerKill = null;
    target.tvEntryFee = null;
    target.tvServer = null;
    target.tvType = null;
    target.tvFpsTtp = null;
    target.tvMap = null;
    target.seekbar = null;
    target.tvPersonleft = null;
    target.tvPersonsJoined = null;
    target.btnJoin = null;
    target.btnPlayers = null;
    target.btnRules = null;
    target.ivBanner = null;
    target.llPricePool = null;
  }
}
