/*
 * Binds PlayGameFragment's counterpart, PasswordResetOTPFragment, to its inflated layout with
 * ButterKnife. The constructor finds each annotated view, assigns it to the fragment's field, and
 * gives the cancel, reset and back views a debounced click listener that forwards to
 * onViewClicked. Those three views are kept so unbind can detach their listeners. unbind nulls the
 * fragment's view fields and works once per binding; a second call throws IllegalStateException.
 */
package in.onwin.onwin.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class PasswordResetOTPFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, which marks the binding as cleared.
   */
  private PasswordResetOTPFragment target;

  /**
   * The cancel button's view, held only so unbind can remove its listener.
   */
  private View view2131361927;

  /**
   * The reset button's view, held only so unbind can remove its listener.
   */
  private View view2131361942;

  /**
   * The back text's view, held only so unbind can remove its listener.
   */
  private View view2131362607;

  @UiThread
  public PasswordResetOTPFragment_ViewBinding(final PasswordResetOTPFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception that ButterKnife throws if the id is missing
    // from the layout or has another view type.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", TextView.class);
    target.edtConfirmationPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirmation_password, "field 'edtConfirmationPassword'", EditText.class);
    target.tvConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password, "field 'tvConfirmPassword'", TextView.class);
    // Clickable views are first found as plain Views. The same object is then cast for the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131361927 = view;
    // The debouncing listener ignores further clicks until the current one has been posted back to
    // the main thread. Two clicks delivered in the same pass therefore make one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view2131361942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131362607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edt_otp, "field 'edtOtp'", EditText.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordResetOTPFragment target = this.target;
    // A null target means unbind already ran, so clearing twice is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmail = null;
    target.edtNewPassword = null;
    target.tvNewPassword = null;
    target.edtConfirmationPassword = null;
    target.tvConfirmPassword = null;
    target.btnCancel = null;
    target.btnReset = null;
    target.tvBack = null;
    target.edtOtp = null;
    target.relativeLayoutPb = null;

    // Listeners are removed so the views no longer hold callbacks that reference the fragment.
    view2131361927.setOnClickListener(null);
    view2131361927 = null;
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131362607.setOnClickListener(null);
    view2131362607 = null;
  }
}
