/*
 * Lists redeemable products in a RecyclerView and runs the redemption flow when a row is tapped.
 * addUcList supplies the list and onBindViewHolder fills each row. A tap compares the product's
 * gems cost with the stored coin balance, then routes by product type: electronics and gadgets go
 * to AddressActivity, coupons, Play vouchers and cash open a contact dialog that calls
 * redeemProduct, and any other type opens a character-id dialog that calls redeemUc. User details
 * come from SharedPrefsManager, and a successful reply makes the hosting BuyUCFragment reload user
 * data.
 */
package in.onwin.onwin.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import in.onwin.onwin.Activity.AddressActivity;
import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Fragment.BuyUCFragment;
import in.onwin.onwin.Models.ProductModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.Utils.ValidationViews;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemUCAdapter extends RecyclerView.Adapter<RedeemUCAdapter.holder> {

    /**
     * Used to inflate rows, load images, start activities, build dialogs and show toasts.
     */
    Context context;
    /**
     * Null until addUcList is called; getItemCount reports zero in that state, so no row is bound.
     */
    ArrayList<ProductModel> arrayList;
    /**
     * Container passed to UtilsMethod.tuchOff and tuchOn to block and restore touch around redeem
     * requests.
     */
    RelativeLayout relativeLayout;
    /**
     * Cast to BuyUCFragment in both success callbacks, so it must be that type or the cast throws
     * ClassCastException.
     */
    Fragment fragment;

    /**
     * The list is not set here; rows appear only after addUcList.
     */
    public RedeemUCAdapter(Context context, RelativeLayout relativeLayout, Fragment fragment) {
        this.context = context;
        this.relativeLayout = relativeLayout;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RedeemUCAdapter.holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's own params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.redeem_uc_item, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        final ProductModel productModel = arrayList.get(position);
        holder.tvTitle.setText(productModel.getTitle());
        holder.tvPricingBonus.setText(productModel.getGems());
        // Glide loads the product image asynchronously into the row, replacing whatever a recycled
        // row showed.
        Glide.with(context).load(productModel.getProduct_img()).into(holder.ivProduct);
        // The expiry text is reformatted by getTimeString; an unparseable date leaves this label
        // empty.
        holder.tvRemainingTime.setText(getTimeString(productModel.getExpiry_date()));

        // The listener captures this row's productModel, so a recycled holder gets a fresh
        // listener on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("values", "value" + Integer.parseInt(productModel.getGems()) + "\n" + Integer.parseInt(SharedPrefsManager.getInstance().getString("gems")));

                // Both values are parsed on every tap, so a non-numeric gems or coins string
                // throws NumberFormatException. Example: gems "500" with coins "300" gives 500 <=
                // 300, which is false, so the toast shows and BuyCoinsActivity opens; equal values
                // pass.
                if (Integer.parseInt(productModel.getGems()) <=
                        Integer.parseInt(SharedPrefsManager.getInstance().getString("coins"))) {
                    // Matching on type is case-sensitive, and a type not listed here gets the
                    // character-id dialog. A null type throws NullPointerException, because switch
                    // on a String calls hashCode.
                    switch (productModel.getProduct_type()) {
                        case "electronic":
                            // The chosen product is left in the static Constants.productModel for
                            // the next screen; the Intent carries no extras.
                            Constants.productModel = productModel;
                            context.startActivity(new Intent(context, AddressActivity.class));

                            break;
                        case "gadgets":

                            Constants.productModel = productModel;
                            context.startActivity(new Intent(context, AddressActivity.class));

                            break;
                        case "coupons":
                            // Coupons and Play vouchers need only contact details, so no payout
                            // method is asked for.
                            openDialogOnlyMobileAndEmail(productModel);
                            break;
                        case "google_play_voucher":
                            openDialogOnlyMobileAndEmail(productModel);

                            break;
                        case "cash":
                            // Cash also asks for a payout method.
                            openDialogMobile(productModel);
                            break;
                        default:
                            openUCRedeemDialog(productModel);
                    }
                } else {
                    UtilsMethod.ShowToast("You have insufficient balance", context);
                    context.startActivity(new Intent(context, BuyCoinsActivity.class));
                }

            }
        });

    }

    /**
     * Builds the character-id dialog for products whose type matched no case, prefilled from the
     * stored email, mobile and character id. The stored mobile is shown with a "+" added in front.
     */
    private void openUCRedeemDialog(ProductModel productModel) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_uc_redeem);
        // The window background is cleared and the width set to match the screen, so the layout's
        // own shape fills the dialog width while the height follows the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        EditText email = dialog.findViewById(R.id.edt_email);
        EditText edt_upi = dialog.findViewById(R.id.edt_upi);
        EditText mobile = dialog.findViewById(R.id.edt_mobile);

        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        mobile.setText("+" + SharedPrefsManager.getInstance().getString("usermobile"));
        edt_upi.setText(SharedPrefsManager.getInstance().getString("characterId"));


        dialog.show();

        Button btnOk = dialog.findViewById(R.id.btn_join);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, which shows a toast and
                // leaves the dialog open for correction.
                if (!ValidationViews.EditTextEmailPatternValidate(email)) {
                    UtilsMethod.ShowToast("Please enter valid email", context);
                } else if (!ValidationViews.EditTextNullValidate(mobile)) {
                    UtilsMethod.ShowToast("Please enter valid mobile", context);
                } else if (!ValidationViews.EditTextNullValidate(edt_upi)) {
                    UtilsMethod.ShowToast("Please enter character id", context);
                } else {
                    // The dialog closes as soon as the request is queued, before any reply;
                    // results arrive through redeemUc's callbacks.
                    redeemUc(email.getText().toString(), mobile.getText().toString(), productModel, edt_upi.getText().toString());
                    dialog.dismiss();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Inner row holder. ButterKnife fills its five annotated fields from the row view through
     * RedeemUCAdapter$holder_ViewBinding.
     */
    public class holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_remaining_time)
        TextView tvRemainingTime;
        @BindView(R.id.iv_bonus)
        ImageView ivBonus;
        @BindView(R.id.tv_pricing_bonus)
        TextView tvPricingBonus;

        public holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Reuses the mobile-confirm layout but hides all three payment choices and the UPI field and
     * label, so only email and mobile remain. Only the email is validated before redeemProduct is
     * called with empty Paytm, Google Pay and UPI values.
     */
    public void openDialogOnlyMobileAndEmail(ProductModel model) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_mobile_confirm);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        EditText email = dialog.findViewById(R.id.edt_email);
        EditText edtUpi = dialog.findViewById(R.id.edt_upi);
        TextView tvUpi = dialog.findViewById(R.id.tv_upi);
        EditText mobile = dialog.findViewById(R.id.edt_mobile);

        CountryCodePicker ccp = dialog.findViewById(R.id.cc_picker);
        RadioButton rbGooglePay = dialog.findViewById(R.id.rb_google_pay);
        RadioButton rbPaytm = dialog.findViewById(R.id.rb_paytm);
        RadioButton rbPaypal = dialog.findViewById(R.id.rb_paypal);

        rbGooglePay.setVisibility(View.GONE);
        rbPaytm.setVisibility(View.GONE);
        edtUpi.setVisibility(View.GONE);
        tvUpi.setVisibility(View.GONE);
        rbPaypal.setVisibility(View.GONE);

        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        mobile.setText("+" + SharedPrefsManager.getInstance().getString("usermobile"));
        dialog.show();

        final Button btnConfirm = dialog.findViewById(R.id.btn_join);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ValidationViews.EditTextEmailPatternValidate(email)) {
                    UtilsMethod.ShowToast("Please enter valid email", context);
                } else {
                    redeemProduct(email.getText().toString(),
                            mobile.getText().toString(), model, "", "", "");
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Contact dialog whose payout choices depend on the stored COUNTRY. When it equals "india",
     * ignoring case, Google Pay, Paytm and the UPI field stay and PayPal is hidden; for any other
     * value only PayPal stays.
     */
    public void openDialogMobile(ProductModel model) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_mobile_confirm);
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        EditText email = dialog.findViewById(R.id.edt_email);
        EditText edt_upi = dialog.findViewById(R.id.edt_upi);
        TextView tvUpi = dialog.findViewById(R.id.tv_upi);


        EditText mobile = dialog.findViewById(R.id.edt_mobile);


        CountryCodePicker ccp = dialog.findViewById(R.id.cc_picker);
        RadioButton rbGooglePay = dialog.findViewById(R.id.rb_google_pay);
        RadioButton rbPatym = dialog.findViewById(R.id.rb_paytm);
        RadioButton rbPaypal = dialog.findViewById(R.id.rb_paypal);

        if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india")) {
            rbPaypal.setVisibility(View.GONE);
        } else {
            rbGooglePay.setVisibility(View.GONE);
            rbPatym.setVisibility(View.GONE);
            edt_upi.setVisibility(View.GONE);
            tvUpi.setVisibility(View.GONE);
        }

        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        mobile.setText("+" + SharedPrefsManager.getInstance().getString("usermobile"));
        dialog.show();

        final Button btnConfirm = dialog.findViewById(R.id.btn_join);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ValidationViews.EditTextEmailPatternValidate(email)) {
                    UtilsMethod.ShowToast("Please enter valid email", context);
                } else if (!(rbGooglePay.isChecked() | rbPatym.isChecked() | rbPaypal.isChecked())) {
                    UtilsMethod.ShowToast("Please select mode of payment", context);
                } else if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india")
                        && rbGooglePay.isChecked() && !ValidationViews.EditTextNullValidate(edt_upi)) {
                    // The UPI ID is required only for Google Pay when COUNTRY is india; Paytm goes
                    // through without it.
                    UtilsMethod.ShowToast("Please enter UPI ID", context);
                } else {
                    // Each checked method puts the mobile number in its own slot: Google Pay fills
                    // googlePayNumber, Paytm fills paytmNumber, and both also send the UPI text,
                    // while PayPal sends all three empty. The three checks are separate ifs, so
                    // each checked button sends its own request.
                    if (rbGooglePay.isChecked()) {
                        redeemProduct(email.getText().toString(),
                                mobile.getText().toString(), model, "", mobile.getText().toString(), edt_upi.getText().toString());
                    }
                    if (rbPatym.isChecked()) {
                        redeemProduct(email.getText().toString(),
                                mobile.getText().toString(), model, mobile.getText().toString(), "", edt_upi.getText().toString());
                    }
                    if (rbPaypal.isChecked()) {
                        redeemProduct(email.getText().toString(),
                                mobile.getText().toString(), model, "", "", "");
                    }
                    dialog.dismiss();

                }
            }
        });
    }


    /**
     * Posts a product redemption with the stored user id and name. The Paytm, Google Pay and UPI
     * arguments are passed through as given, and are empty when unused.
     */
    public void redeemProduct(String email, String mobile, ProductModel model, String paytmNumber,
                              String googlePayNumber, String upiId) {

        // the six empty strings fill the address fields, unused for these product types
        Call<JsonElement> call = ApiClient.getInterface().redeem_product(
                SharedPrefsManager.getInstance().getString("userId"),
                model.getProduct_id(), email, mobile,
                SharedPrefsManager.getInstance().getString("username"),
                "","","","","",
                "", googlePayNumber, paytmNumber, upiId);

        // A reply whose "response" is false shows nothing. A reply without that key is only logged
        // through the JSONException.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Touch is turned back on here, yet this path never turns it off.
                UtilsMethod.tuchOn(relativeLayout);
                // response.body() is null for non-2xx replies, which then fails the JSON parse.
                Log.d("response", String.valueOf(response.body()));

                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (object.getBoolean("response")) {
                        ((BuyUCFragment) fragment).getUserData();
                        UtilsMethod.ShowToast(object.getString("message"), context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // A network or conversion failure shows only a generic error toast.
                UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
            }
        });

    }


    /**
     * Converts a value shaped yyyy-MM-dd'T'HH:mm:ss into day-month-year with a 12-hour clock; for
     * example, a time of 14:30:00 comes out as 02:30 followed by the locale's PM marker. Both
     * formats use the device's default locale and time zone, and the method returns the empty
     * string when parsing fails.
     */
    public String getTimeString(String dateStr) {
        String time = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;

        try {
            date = df.parse(dateStr);
            SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            time = dateFormatter.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Redeems the product through the getUcRedeem endpoint, sending the entered character id along
     * with the stored user id and name.
     */
    private void redeemUc(String email, String mobile, ProductModel productModel, String characterId) {
        // Touch on the container is blocked while the request runs, until its response or failure.
        UtilsMethod.tuchOff(relativeLayout);
        ApiClient.getInterface()
                .getUcRedeem(SharedPrefsManager.getInstance().getString("userId"),
                        productModel.getProduct_id(),
                        email, mobile, SharedPrefsManager.getInstance().getString("username"),
                        characterId)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        UtilsMethod.tuchOn(relativeLayout);
                        Log.d("response", String.valueOf(response.body()));
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            // On success the user data is reloaded before the success dialog
                            // opens; a false response shows nothing.
                            if (jsonObject.getBoolean("response")) {
                                UtilsMethod.ShowToast(jsonObject.getString("message"), context);
                                ((BuyUCFragment) fragment).getUserData();
                                showRedeemDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        UtilsMethod.tuchOn(relativeLayout);
                        UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
                    }
                });
    }

    /**
     * Builds a new success dialog on each call; only its OK text view closes it.
     */
    private void showRedeemDialog() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_uc_success);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView btnOk = dialog.findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Replaces the whole data set and calls notifyDataSetChanged, so every visible row is bound
     * again.
     */
    public void addUcList(ArrayList<ProductModel> lisUc) {
        this.arrayList = lisUc;
        notifyDataSetChanged();
    }
}
