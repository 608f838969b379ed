/*
 * Lists redeemable products in a RecyclerView and runs the redeem flow for a tapped row. addUcList
 * supplies the list. On tap, onBindViewHolder compares the product's gem price with the stored
 * "coins" balance and then routes by product type to a details dialog or to AddressActivity; when
 * the balance is short it opens BuyCoinsActivity. The dialogs check their input and then call
 * redeemProduct or redeemUc. These post to the API, and when the "response" flag is true,
 * getUserData refreshes the balance on the host activity.
 */
package in.onwin.onwin.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import in.onwin.onwin.Activity.Banner5Activity;
import in.onwin.onwin.Activity.Banner6Activity;
import in.onwin.onwin.Activity.Banner7Activity;
import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.BuyDiamondsActivity;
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

public class BuyUcAdapter extends RecyclerView.Adapter<BuyUcAdapter.holder> {

    Context context;
    /**
     * Null until addUcList is called; getItemCount treats null as an empty list.
     */
    ArrayList<ProductModel> arrayList;
    /**
     * Layout whose touch redeemUc turns off before a request; the response callbacks turn it back
     * on.
     */
    RelativeLayout relativeLayout;


    /**
     * No list is set here, so no rows appear until addUcList is called.
     */
    public BuyUcAdapter(Context context, RelativeLayout balanceReloadingLayout) {
        this.context = context;
        relativeLayout = balanceReloadingLayout;

    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.redeem_uc_item, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int position) {
        ProductModel productModel = arrayList.get(position);
        holder.tvTitle.setText(productModel.getTitle());
        // The pricing text is the gem cost, the same string that is parsed as the price when the
        // row is tapped.
        holder.tvPricingBonus.setText(productModel.getGems());
        Glide.with(context).load(productModel.getProduct_img()).into(holder.ivProduct);
        // Shows the expiry in getTimeString's format, or an empty text if the server value does
        // not parse.
        holder.tvRemainingTime.setText(getTimeString(productModel.getExpiry_date()));
        // A new listener is set on every bind and captures this row's productModel, so a recycled
        // view acts on its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("values", "value" + Integer.parseInt(productModel.getGems()) + "\n" + Integer.parseInt(SharedPrefsManager.getInstance().getString("gems")));
                // Price and stored coin balance are both parsed as integers, and an equal balance
                // is enough: a price of 50 with 50 coins proceeds, while a price of 51 does not.
                if (Integer.parseInt(productModel.getGems()) <= Integer.parseInt(SharedPrefsManager.getInstance().getString("coins"))) {
                    // Product types not listed here fall through to default, which opens the
                    // character-id redeem dialog.
                    switch (productModel.getProduct_type()) {

                        case "coupons":
                            openDialogOnlyMobileAndEmail(productModel);
                            break;

                        case "cash":
                            openDialogMobile(productModel);
                            break;

                        case "gadgets":
                            // The product reaches AddressActivity through the static
                            // Constants.productModel rather than the Intent, so it must be
                            // assigned before the activity starts.
                            Constants.productModel = productModel;
                            context.startActivity(new Intent(context, AddressActivity.class));
                            break;

                        case "electronic":
                            Constants.productModel = productModel;
                            context.startActivity(new Intent(context, AddressActivity.class));
                            break;

                        case "google_play_voucher":
                            openDialogOnlyMobileAndEmail(productModel);
                            break;

                        default:
                            openUCRedeemDialog(productModel);
                            break;

                    }
                } else {
                    // With too few coins the user sees a toast and is sent to the coin purchase
                    // screen.
                    UtilsMethod.ShowToast("You have insufficient balance", context);
                    context.startActivity(new Intent(context, BuyCoinsActivity.class));
                }
            }
        });
    }

    /**
     * Prefills email, the mobile number with a leading plus, and the stored character id in the
     * edt_upi field. On submit it checks, in order, the email pattern, a non-empty mobile and a
     * non-empty character id, and shows the first failing message. Only when all three pass does
     * it call redeemUc and close.
     */
    private void openUCRedeemDialog(ProductModel productModel) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_uc_redeem);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText email, mobile, edt_upi;
        email = dialog.findViewById(R.id.edt_email);
        edt_upi = dialog.findViewById(R.id.edt_upi);
        mobile = dialog.findViewById(R.id.edt_mobile);

        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        mobile.setText("+" + SharedPrefsManager.getInstance().getString("usermobile"));
        edt_upi.setText(SharedPrefsManager.getInstance().getString("characterId"));
        dialog.show();
        Button join_btn = dialog.findViewById(R.id.btn_join);

        join_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(ValidationViews.EditTextEmailPatternValidate(email))) {
                    UtilsMethod.ShowToast("Please enter valid email", context);
                } else if (!(ValidationViews.EditTextNullValidate(mobile))) {
                    UtilsMethod.ShowToast("Please enter valid mobile", context);
                } else if (!(ValidationViews.EditTextNullValidate(edt_upi))) {
                    UtilsMethod.ShowToast("Please enter character id", context);
                } else {
                    redeemUc(email.getText().toString(), mobile.getText().toString(), productModel,edt_upi.getText().toString());
                    // The dialog closes as soon as the request is queued, so the result reaches
                    // the user only through toasts and the success dialog.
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
     * ButterKnife.bind assigns these annotated fields from the row view when the holder is
     * created.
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
     * Uses the same confirm layout as openDialogMobile but hides every payment choice and the UPI
     * input, leaving only email and mobile. Submit checks only the email pattern.
     */
    public void openDialogOnlyMobileAndEmail(ProductModel model) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_mobile_confirm);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText email, edt_upi, mobile;
        TextView tv_upi;
        email = dialog.findViewById(R.id.edt_email);
        edt_upi = dialog.findViewById(R.id.edt_upi);
        tv_upi = dialog.findViewById(R.id.tv_upi);
        mobile = dialog.findViewById(R.id.edt_mobile);
        CountryCodePicker ccp = dialog.findViewById(R.id.cc_picker);
        RadioButton rb_google_pay = dialog.findViewById(R.id.rb_google_pay);
        RadioButton rb_patym = dialog.findViewById(R.id.rb_paytm);
        RadioButton rb_paypal=dialog.findViewById(R.id.rb_paypal);
        rb_google_pay.setVisibility(View.GONE);
        rb_patym.setVisibility(View.GONE);
        edt_upi.setVisibility(View.GONE);
        tv_upi.setVisibility(View.GONE);
        rb_paypal.setVisibility(View.GONE);
        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        mobile.setText("+" + SharedPrefsManager.getInstance().getString("usermobile"));
        dialog.show();
        Button join_btn = dialog.findViewById(R.id.btn_join);

        join_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(ValidationViews.EditTextEmailPatternValidate(email))) {
                    UtilsMethod.ShowToast("Please enter valid email", context);
                } else {
                    // The three empty strings fill the Paytm number, GPay number and UPI id slots
                    // of redeemProduct.
                    redeemProduct(email.getText().toString(), mobile.getText().toString(), model, "", "", "");
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Shows payment choices according to the stored COUNTRY. For "india" in any letter case,
     * PayPal is hidden and Google Pay, Paytm and the UPI input remain; for any other country only
     * PayPal remains.
     */
    public void openDialogMobile(ProductModel model) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_mobile_confirm);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText email, edt_upi, mobile;
        TextView tv_upi;
        email = dialog.findViewById(R.id.edt_email);
        edt_upi = dialog.findViewById(R.id.edt_upi);
        tv_upi = dialog.findViewById(R.id.tv_upi);
        mobile = dialog.findViewById(R.id.edt_mobile);
        CountryCodePicker ccp = dialog.findViewById(R.id.cc_picker);
        RadioButton rb_google_pay = dialog.findViewById(R.id.rb_google_pay);
        RadioButton rb_patym = dialog.findViewById(R.id.rb_paytm);
        RadioButton rb_paypal=dialog.findViewById(R.id.rb_paypal);
        if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india"))
            rb_paypal.setVisibility(View.GONE);
        else {
            rb_google_pay.setVisibility(View.GONE);
            rb_patym.setVisibility(View.GONE);
            edt_upi.setVisibility(View.GONE);
            tv_upi.setVisibility(View.GONE);
        }

        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        mobile.setText("+" + SharedPrefsManager.getInstance().getString("usermobile"));
        dialog.show();
        Button join_btn = dialog.findViewById(R.id.btn_join);

        join_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(ValidationViews.EditTextEmailPatternValidate(email))) {
                    UtilsMethod.ShowToast("Please enter valid email", context);
                } else if (!(rb_google_pay.isChecked()|rb_patym.isChecked()|rb_paypal.isChecked())) {
                    UtilsMethod.ShowToast("Please select mode of payment", context);
                } else if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india") && rb_google_pay.isChecked() && !(ValidationViews.EditTextNullValidate(edt_upi))) {
                    UtilsMethod.ShowToast("Please enter UPI ID", context);
                } else {
                    // Each checked method sends its own request. The mobile number goes into the
                    // GPay or the Paytm slot according to the choice, and PayPal sends neither.
                    if(rb_google_pay.isChecked())
                        redeemProduct(email.getText().toString(), mobile.getText().toString(), model, "", mobile.getText().toString(), edt_upi.getText().toString());
                    if(rb_patym.isChecked())
                        redeemProduct(email.getText().toString(), mobile.getText().toString(), model, mobile.getText().toString(), "", edt_upi.getText().toString());
                    if (rb_paypal.isChecked())
                        redeemProduct(email.getText().toString(), mobile.getText().toString(), model, "", "", "");
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * In the API call mobileNumber_gpay comes before mobileNumber_pay_tm, the reverse of this
     * method's parameter order, and the six empty strings fill fixed slots in between.
     */
    public void redeemProduct(String email, String mobile, ProductModel model, String mobileNumber_pay_tm, String mobileNumber_gpay, String upiId) {
        ApiClient.getInterface().redeem_product(SharedPrefsManager.getInstance().getString("userId"), model.getProduct_id(), email, mobile, SharedPrefsManager.getInstance().getString("username"), "", "", "", "", "", "", mobileNumber_gpay, mobileNumber_pay_tm,upiId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // Touch is turned back on before the body is read, whatever it contains.
                UtilsMethod.tuchOn(relativeLayout);
                Log.d("response", String.valueOf(response.body()));
                JSONObject jsonObject= null;
                try {
                    // The body is turned into text and parsed as JSON. A null body becomes the
                    // text "null", which fails to parse and is caught below, as is a missing
                    // "response" key.
                    jsonObject = new JSONObject(String.valueOf(response.body()));
                    // Only a true flag refreshes the balance and shows the server message; false
                    // shows nothing.
                    if(jsonObject.getBoolean("response")){
                        getUserData();
                        UtilsMethod.ShowToast(jsonObject.getString("message"), context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
            }
        });
    }

    public String getTimeString(String mDate) {
        // Parses the server format yyyy-MM-dd'T'HH:mm:ss in the device's default time zone and
        // formats it as dd-MM-yyyy with a 12-hour clock and an AM/PM marker. If parsing fails it
        // returns the empty string.
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date d = null;
        String str = "";
        try {
            d = f.parse(mDate);
            DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            str = outputFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Unlike redeemProduct, this sends the character id as the last field and, on success, also
     * shows the success dialog.
     */
    private void redeemUc(String email, String mobile, ProductModel productModel,String upiId) {
        // Touch is disabled on the layout until the response or the failure arrives.
        UtilsMethod.tuchOff(relativeLayout);
        ApiClient.getInterface().getUcRedeem(
                SharedPrefsManager.getInstance().getString("userId"),
                productModel.getProduct_id(),
                email,
                mobile,
                SharedPrefsManager.getInstance().getString("username"),upiId)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        UtilsMethod.tuchOn(relativeLayout);
                        Log.d("response", String.valueOf(response.body()));
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(String.valueOf(response.body()));
                            // On success the message toast comes first, then the balance refresh,
                            // then the success dialog.
                            if (jsonObject.getBoolean("response")) {
                                UtilsMethod.ShowToast(jsonObject.getString("message"), context);
                                getUserData();
                                showRedeemDialog();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // Touch is turned back on after a network failure too, so the layout does
                        // not stay locked.
                        UtilsMethod.tuchOn(relativeLayout);
                        UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
                    }
                });
    }

    /** Refreshes the balance of the screen that hosts this adapter. */
    private void getUserData() {
        // Only these four host activities have their balance refreshed; any other context gets
        // none.
        if (context instanceof BuyDiamondsActivity) {
            ((BuyDiamondsActivity) context).getUserData();
        } else if (context instanceof Banner5Activity) {
            ((Banner5Activity) context).getUserData();
        } else if (context instanceof Banner6Activity) {
            ((Banner6Activity) context).getUserData();
        } else if (context instanceof Banner7Activity) {
            ((Banner7Activity) context).getUserData();
        }
    }

    /**
     * Success popup whose btn_ok text is its only action and closes it.
     */
    private void showRedeemDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_uc_success);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = dialog.findViewById(R.id.btn_ok);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row.
     */
    public void addUcList(ArrayList<ProductModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

}
