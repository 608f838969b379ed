/*
 * Connects LoginActivityNew to its layout. The two-argument constructor fills three of the
 * activity's view fields from source and attaches click listeners to four views, and unbind()
 * undoes both. Every click goes to the same onViewClicked(View), so the activity has to tell the
 * four views apart by id. The binding keeps the target and the four clicked views until unbind()
 * is called; a second call throws.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the views of LoginActivityNew and routes four clicks to onViewClicked(View).
 */
public class LoginActivityNew_ViewBinding implements Unbinder {
  private LoginActivityNew target;

  private View viewBtnLogin;

  private View viewBtnGoogleSignIn;

  private View viewTvForgotPassword;

  private View viewTvRegister;

  @UiThread
  public LoginActivityNew_ViewBinding(LoginActivityNew target) {
    // Searches from the window's decor view, so each required id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityNew_ViewBinding(final LoginActivityNew target, View source) {
    this.target = target;

    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    viewBtnLogin = bindClick(source, R.id.btn_login);
    viewBtnGoogleSignIn = bindClick(source, R.id.btn_google_sign_in);
    viewTvForgotPassword = bindClick(source, R.id.tv_forgot_password);
    viewTvRegister = bindClick(source, R.id.tv_register);
  }

  /**
   * Looks up a required view and attaches a debouncing listener that hands the clicked view to
   * onViewClicked. It returns the view so unbind() can detach that listener later. A missing id
   * makes findRequiredView throw rather than return null.
   */
  private View bindClick(View source, int id) {
    View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return view;
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind() fail at the check above instead
    // of touching views that were already released.
    this.target = null;

    target.edtUserName = null;
    target.edtPassword = null;
    target.relativeLayoutPb = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnGoogleSignIn.setOnClickListener(null);
    viewBtnGoogleSignIn = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
  }
}
