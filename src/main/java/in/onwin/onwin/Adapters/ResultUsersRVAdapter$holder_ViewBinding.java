/*
 * Binds the seven view fields of a ResultUsersRVAdapter.holder to the matching child views of a
 * result row and clears them again on unbind. The lookups run eagerly in the constructor, so a
 * layout that lacks any id, or has the wrong view type for one, fails when the holder is built.
 * unbind may be called once; a second call throws.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class ResultUsersRVAdapter$holder_ViewBinding implements Unbinder {
  private ResultUsersRVAdapter.holder target;

  @UiThread
  public ResultUsersRVAdapter$holder_ViewBinding(ResultUsersRVAdapter.holder target, View source) {
    this.target = target;

    // Each lookup finds the view by id inside source and casts it to the named class, failing with
    // the quoted field name if it is absent.
    target.tvSlNo = Utils.findRequiredViewAsType(source, R.id.tv_sl_no, "field 'tvSlNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivClub = Utils.findRequiredViewAsType(source, R.id.iv_club, "field 'ivClub'", ImageView.class);
    target.tvNoKills = Utils.findRequiredViewAsType(source, R.id.tv_no_kills, "field 'tvNoKills'", TextView.class);
    target.tvNumOfGems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_gems, "field 'tvNumOfGems'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.ivGems = Utils.findRequiredViewAsType(source, R.id.iv_gems, "field 'ivGems'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultUsersRVAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the already-cleared check.
    this.target = null;

    target.tvSlNo = null;
    target.tvName = null;
    target.ivClub = null;
    target.tvNoKills = null;
    target.tvNumOfGems = null;
    target.ivInfo = null;
    target.ivGems = null;
  }
}
