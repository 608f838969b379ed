/*
 * Fills RegisterActivity's thirty view fields from the layout and attaches click listeners to four
 * of them: the change-picture image, the sign-in text, the register button and the terms text. All
 * four listeners call the same onViewClicked(View) with the clicked view, so that method tells
 * them apart by id. unbind() nulls every field, then removes the four listeners through the views
 * kept in this class. The constructor must finish before unbind() is called, and unbind() may be
 * called only once.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import de.hdodenhof.circleimageview.CircleImageView;

import in.onwin.onwin.R;

/**
 * Binds the views of RegisterActivity and routes four clicks to onViewClicked(View).
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four click views are held here because unbind() nulls the activity's fields before it
   * removes the listeners, and it needs these references to do that.
   */
  private View viewBtnSignIn;

  private View viewBtnRegister;

  private View viewTvTermsAndCondition;

  private View viewIvChangePic;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root of the whole window, so every id below is searched in the content
    // set by setContentView; call this only after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // One local holds each clickable view through its lookup, cast, storing and listener set-up.
    View view;
    target.civProfile = Utils.findRequiredViewAsType(source, R.id.civ_profile, "field 'civProfile'", CircleImageView.class);
    // findRequiredView throws IllegalStateException naming both the field and onViewClicked if the
    // id is absent, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_change_pic, "field 'ivChangePic' and method 'onViewClicked'");
    target.ivChangePic = Utils.castView(view, R.id.iv_change_pic, "field 'ivChangePic'", ImageView.class);
    viewIvChangePic = view;
    // Debouncing drops clicks until the main thread runs the posted re-enable, so a quick double
    // tap on any of the four click views runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields are assigned one by one in this order; if a later lookup throws, the fields and
    // listeners set before it stay in place.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", EditText.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.ivVisibility = Utils.findRequiredViewAsType(source, R.id.iv_visibility, "field 'ivVisibility'", ImageView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.tvPubgName = Utils.findRequiredViewAsType(source, R.id.tv_pubg_name, "field 'tvPubgName'", TextView.class);
    target.edtPubgName = Utils.findRequiredViewAsType(source, R.id.edt_pubg_name, "field 'edtPubgName'", EditText.class);
    target.tvPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_promo_code, "field 'tvPromoCode'", TextView.class);
    target.edtPromoCode = Utils.findRequiredViewAsType(source, R.id.edt_promo_code, "field 'edtPromoCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    // btnSignIn is cast to TextView, so the layout may use a TextView or any subclass of it here.
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", TextView.class);
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    // This cast needs a Button or a subclass, so a plain TextView at btn_register fails here.
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The country code picker, the two spinners and the progress layout only get fields; none of
    // them gets a listener here.
    target.ccPicker = Utils.findRequiredViewAsType(source, R.id.cc_picker, "field 'ccPicker'", CountryCodePicker.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    target.spCountry = Utils.findRequiredViewAsType(source, R.id.sp_country, "field 'spCountry'", Spinner.class);
    target.spState = Utils.findRequiredViewAsType(source, R.id.sp_state, "field 'spState'", Spinner.class);
    target.tvCharacterId = Utils.findRequiredViewAsType(source, R.id.tv_character_id, "field 'tvCharacterId'", TextView.class);
    target.edtCharacterId = Utils.findRequiredViewAsType(source, R.id.edt_character_id, "field 'edtCharacterId'", EditText.class);
    target.tvHowToFind = Utils.findRequiredViewAsType(source, R.id.tv_how_to_find, "field 'tvHowToFind'", TextView.class);
    // The terms text is the fourth click view and is bound last, after all the plain fields.
    view = Utils.findRequiredView(source, R.id.tv_terms_and_condition, "field 'tvTermsAndCondition' and method 'onViewClicked'");
    target.tvTermsAndCondition = Utils.castView(view, R.id.tv_terms_and_condition, "field 'tvTermsAndCondition'", TextView.class);
    viewTvTermsAndCondition = view;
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
    RegisterActivity target = this.target;
    // A second call finds target null and throws, since everything was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty fields are nulled in the order they were bound, so none is left pointing at a
    // view.
    target.civProfile = null;
    target.ivChangePic = null;
    target.tvFirstName = null;
    target.edtFirstName = null;
    target.tvLastName = null;
    target.edtLastName = null;
    target.tvUsername = null;
    target.edtUsername = null;
    target.tvEmail = null;
    target.edtEmail = null;
    target.tvPassword = null;
    target.ivVisibility = null;
    target.edtPassword = null;
    target.tvPubgName = null;
    target.edtPubgName = null;
    target.tvPromoCode = null;
    target.edtPromoCode = null;
    target.cbAgree = null;
    target.btnSignIn = null;
    target.btnRegister = null;
    target.ccPicker = null;
    target.edtMobile = null;
    target.tvMobile = null;
    target.relativeLayoutPb = null;
    target.spCountry = null;
    target.spState = null;
    target.tvCharacterId = null;
    target.edtCharacterId = null;
    target.tvHowToFind = null;
    target.tvTermsAndCondition = null;

    // The listeners are removed last, through this class's own references, because the activity
    // fields above are already null.
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvTermsAndCondition.setOnClickListener(null);
    viewTvTermsAndCondition = null;
    viewIvChangePic.setOnClickListener(null);
    viewIvChangePic = null;
  }
}
