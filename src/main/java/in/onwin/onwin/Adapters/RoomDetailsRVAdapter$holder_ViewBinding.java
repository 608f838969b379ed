/*
 * Binds the four text views of a RoomDetailsRVAdapter.holder to the matching ids in a room row,
 * all at construction, and nulls them on unbind. A layout that lacks any of the ids fails as the
 * holder is created. unbind works once per binding and throws if it is repeated.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class RoomDetailsRVAdapter$holder_ViewBinding implements Unbinder {
  private RoomDetailsRVAdapter.holder target;

  @UiThread
  public RoomDetailsRVAdapter$holder_ViewBinding(RoomDetailsRVAdapter.holder target, View source) {
    this.target = target;

    // Looks up the view by id inside source and casts it to TextView; the quoted name appears only
    // in the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvRoomPassword = Utils.findRequiredViewAsType(source, R.id.tv_room_password, "field 'tvRoomPassword'", TextView.class);
    target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailsRVAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvRoomId = null;
    target.tvRoomPassword = null;
    target.tvEventTime = null;
  }
}
