/*
 * Assigns the six view fields of a ParticipatingPlayersAdapter.holder from a row view by id and
 * clears them on unbind. Each lookup is required and throws with the field name if the id is
 * missing or the view has another class. unbind nulls the holder reference before the fields, so a
 * second call throws.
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

public class ParticipatingPlayersAdapter$holder_ViewBinding implements Unbinder {
  private ParticipatingPlayersAdapter.holder target;

  @UiThread
  public ParticipatingPlayersAdapter$holder_ViewBinding(ParticipatingPlayersAdapter.holder target,
      View source) {
    this.target = target;

    target.tvSlNo = Utils.findRequiredViewAsType(source, R.id.tv_sl_no, "field 'tvSlNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivClub = Utils.findRequiredViewAsType(source, R.id.iv_club, "field 'ivClub'", ImageView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipatingPlayersAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder can no longer reach the row's views until it is bound again.
    target.tvSlNo = null;
    target.tvName = null;
    target.ivClub = null;
    target.tvRank = null;
    target.tvLevel = null;
    target.ivInfo = null;
  }
}
