/*
 * Finds ReferActivity's four views and gives the back image and share button listeners that both
 * call onViewClicked(View) with the clicked view; unbind() reverses this. The two click views are
 * also kept in private fields, because unbind() needs them to remove the listeners after the
 * activity's fields are nulled.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the four views of ReferActivity and routes back and share to onViewClicked(View).
 */
public class ReferActivity_ViewBinding implements Unbinder {
  private ReferActivity target;

  private View viewImgBack;

  private View viewBtnShare;

  @UiThread
  public ReferActivity_ViewBinding(ReferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReferActivity_ViewBinding(final ReferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until its posted re-enable
    // runs on the main thread, so a double tap triggers one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the view id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReferCode = Utils.findRequiredViewAsType(source, R.id.tv_refer_code, "field 'tvReferCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReferActivity target = this.target;
    // A second unbind() finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvReferCode = null;
    target.btnShare = null;

    // Removing the listeners drops their reference to the activity, which the views would
    // otherwise keep.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
