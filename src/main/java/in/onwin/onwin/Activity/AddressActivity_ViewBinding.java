/*
 * Looks up each view of AddressActivity's form in the given root and stores it in the activity's
 * matching field. It then wires the back image and the submit button to onViewClicked through
 * debouncing click listeners. The two clickable views are kept so that unbind can remove their
 * listeners. unbind works only once: it nulls every field it set and clears the stored target, so
 * a second call throws.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the address form of AddressActivity and routes the back and submit clicks to onViewClicked.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewImgBack;

  private View viewBtnSubmit;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The one-argument form uses the window's decor view as the root, so each id is searched
    // across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.edtCity = Utils.findRequiredViewAsType(source, R.id.edt_city, "field 'edtCity'", EditText.class);
    target.edtAddress1 = Utils.findRequiredViewAsType(source, R.id.edt_address_1, "field 'edtAddress1'", EditText.class);
    target.edtAddress2 = Utils.findRequiredViewAsType(source, R.id.edt_address_2, "field 'edtAddress2'", EditText.class);
    target.edtZipcode = Utils.findRequiredViewAsType(source, R.id.edt_zipcode, "field 'edtZipcode'", EditText.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // DebouncingOnClickListener filters clicks that follow each other in quick succession, so a
    // double tap on submit reaches onViewClicked once rather than sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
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
    AddressActivity target = this.target;
    // The target is cleared before the fields so that the null check above fails any later call
    // instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductTitle = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.spCountry = null;
    target.spState = null;
    target.edtCity = null;
    target.edtAddress1 = null;
    target.edtAddress2 = null;
    target.edtZipcode = null;
    target.relativeLayoutPb = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // final target parameter.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
