/*
 * Finds SpinWheelActivity's six views and sends clicks on the back image and the spin button to
 * onViewClicked(View), which picks the action by view id. unbind() nulls the six fields, then
 * removes the two listeners through references kept here. It may run only once, after the
 * constructor.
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
 * Binds the six views of SpinWheelActivity and routes back and spin to onViewClicked(View).
 */
public class SpinWheelActivity_ViewBinding implements Unbinder {
  private SpinWheelActivity target;

  private View viewImgBack;

  /**
   * Kept for unbind(), which clears target.btnSpin before it removes this view's listener.
   */
  private View viewBtnSpin;

  @UiThread
  public SpinWheelActivity_ViewBinding(SpinWheelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpinWheelActivity_ViewBinding(final SpinWheelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener ignores clicks until the main thread runs its posted re-enable, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivWheel is the view whose rotation property spinWheel() animates.
    target.ivWheel = Utils.findRequiredViewAsType(source, R.id.iv_wheel, "field 'ivWheel'", ImageView.class);
    target.tvWheelValues = Utils.findRequiredViewAsType(source, R.id.tv_wheel_values, "field 'tvWheelValues'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // Throws IllegalStateException if btn_spin is missing, so every layout used with this activity
    // needs it.
    view = Utils.findRequiredView(source, R.id.btn_spin, "field 'btnSpin' and method 'onViewClicked'");
    target.btnSpin = Utils.castView(view, R.id.btn_spin, "field 'btnSpin'", Button.class);
    viewBtnSpin = view;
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
    SpinWheelActivity target = this.target;
    // target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.ivWheel = null;
    target.tvWheelValues = null;
    target.tvResult = null;
    target.btnSpin = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSpin.setOnClickListener(null);
    viewBtnSpin = null;
  }
}
