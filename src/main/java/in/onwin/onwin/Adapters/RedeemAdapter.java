/*
 * Shows redeemable products in a RecyclerView list and runs the redeem flow when a row is tapped.
 * onBindViewHolder fills each row from a ProductModel, picks which price views appear from its
 * purchase_by value, and sets a click handler that compares the product's gem price with the
 * stored gem balance. Depending on product_type, a tap either hands the product to AddressActivity
 * through the static Constants.productModel or opens a contact dialog that ends in redeemProduct.
 * redeemProduct sends the stored user details, calls tuchOff on the supplied layout until either
 * callback calls tuchOn, and refreshes user data through Constants.mainActivity when the response
 * status is true.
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

public class RedeemAdapter extends RecyclerView.Adapter<RedeemAdapter.holder> {

   ArrayList<ProductModel> arrayList ;
    Context context;
    /**
     * Passed to tuchOff and tuchOn around each redeem request.
     */
    RelativeLayout relativeLayout;
    public RedeemAdapter(ArrayList<ProductModel> arrayList, Context context , RelativeLayout relativeLayout) {
        // Keeps the caller's list itself, so later changes to it appear in the rows only after the
        // caller notifies the adapter.
        this.arrayList = arrayList;
        this.context=context;
        this.relativeLayout=relativeLayout;

    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent to get layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view=LayoutInflater.from(context).inflate(R.layout.redeem_item,parent,false);

        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, final int position) {
        // Final so that the click listener below captures this position's item at bind time.
        final ProductModel productModel=arrayList.get(position);
        holder.tvTitle.setText(productModel.getTitle());
        holder.tvPricing.setText(productModel.getGems());
        // A recycled row shows again the views that its earlier item hid.
        holder.ivGems.setVisibility(View.VISIBLE);
        holder.tvPricing.setVisibility(View.VISIBLE);
        holder.tvConcanter.setVisibility(View.VISIBLE);
        holder.ivBonus.setVisibility(View.VISIBLE);
        holder.tvPricingBonus.setVisibility(View.VISIBLE);

        // Only the three listed values change visibility; any other value leaves every price view
        // visible. In the "both" case both icons and the joining label stay visible, but the bonus
        // amount is hidden.
        switch (productModel.getPurchase_by()) {
            case "both":
                holder.tvPricing.setText(productModel.getGems());

                holder.tvPricingBonus.setVisibility(View.GONE);

                break;
            // Bonus only: the gem icon, gem price and joining label are hidden, and the bonus
            // amount is shown.
            case "bonus_points":
                holder.ivGems.setVisibility(View.GONE);
                holder.tvPricing.setVisibility(View.GONE);
                holder.tvConcanter.setVisibility(View.GONE);
                holder.tvPricingBonus.setText(productModel.getBonus_points());
                break;
            // Gem only: the mirror of the bonus case, hiding the bonus icon, bonus amount and
            // joining label.
            case "gems":
                holder.ivBonus.setVisibility(View.GONE);
                holder.tvPricingBonus.setVisibility(View.GONE);
                holder.tvConcanter.setVisibility(View.GONE);
                holder.tvPricing.setText(productModel.getGems());
                break;
            default:
                break;
        }

        // Glide loads the image asynchronously into the row's ImageView and replaces any earlier
        // request on that view, so a recycled row does not keep loading the previous item's image.
        Glide.with(context).load(productModel.getProduct_img()).into(holder.ivProduct);
        // Shows the expiry reformatted by getTimeString, or empty text when it does not parse.
        holder.tvRemainingTime.setText(getTimeString(productModel.getExpiry_date()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Log.d("values","value"+Integer.parseInt(productModel.getGems())+"\n"+Integer.parseInt(SharedPrefsManager.getInstance().getString("gems")));
                // Both sides are parsed from strings on every tap, and equality passes: with a
                // price of 50 gems, a stored balance of 50 proceeds, while a balance of 49 shows
                // the insufficient-balance toast.
                if (Integer.parseInt(productModel.getGems())<=Integer.parseInt(SharedPrefsManager.getInstance().getString("gems")))
               {
                    // electronic and gadgets go to the address screen, coupons and
                    // google_play_voucher go to the email and mobile dialog, and cash goes to the
                    // payment dialog; any other type does nothing.
                    switch (productModel.getProduct_type()) {
                        case "electronic":
                            // AddressActivity receives the product through this static field, so
                            // it must be set before startActivity.
                            Constants.productModel=productModel;
                            context.startActivity(new Intent(context, AddressActivity.class));
                            break;
                        case "coupons":
                            openDialogOnlyMobileAndEmail(productModel);
                            break;
                        case "gadgets":
                            Constants.productModel=productModel;
                            context.startActivity(new Intent(context, AddressActivity.class));
                            break;
                        case "google_play_voucher":
                            openDialogOnlyMobileAndEmail(productModel);
                            break;
                        case "cash":
                            openDialogMobile(productModel);
                            break;

                    }
                } else {
                   UtilsMethod.ShowToast("You have insufficient balance",context);
               }

            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the
     * RedeemAdapter$holder_ViewBinding class.
     */
    public class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_pricing)
        TextView tvPricing;
        @BindView(R.id.tv_remaining_time)
        TextView tvRemainingTime;
        @BindView(R.id.tv_pricing_bonus)
        TextView tvPricingBonus;
        @BindView(R.id.iv_gems)
        ImageView ivGems;
        @BindView(R.id.tv_concanter)
        TextView tvConcanter;
        @BindView(R.id.iv_bonus)
        ImageView ivBonus;

        public holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Asks only for email and mobile, then calls redeemProduct with empty payment numbers and an
     * empty UPI id.
     */
    public void openDialogOnlyMobileAndEmail(final ProductModel productModel) {
        final Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.dialog_mobile_confirm);
        // A transparent window background lets the layout's own background show; the width
        // stretches to the screen and the height fits the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText email=dialog.findViewById(R.id.edt_email);
        final EditText edt_upi =dialog.findViewById(R.id.edt_upi);
        final TextView tvUpi = dialog.findViewById(R.id.tv_upi);
        final EditText mobile=dialog.findViewById(R.id.edt_mobile);
        final CountryCodePicker picker = dialog.findViewById(R.id.cc_picker);
        final RadioButton rbGooglePay = dialog.findViewById(R.id.rb_google_pay);
        final RadioButton rbPatym = dialog.findViewById(R.id.rb_paytm);
        final RadioButton rbPaypal = dialog.findViewById(R.id.rb_paypal);

        // Only email and mobile are needed here, so the payment options are hidden
        rbGooglePay.setVisibility(View.GONE);
        rbPatym.setVisibility(View.GONE);
        edt_upi.setVisibility(View.GONE);
        tvUpi.setVisibility(View.GONE);
        rbPaypal.setVisibility(View.GONE);

        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        // The stored mobile is shown with a leading "+", and that prefixed text is what gets sent.
        mobile.setText("+"+SharedPrefsManager.getInstance().getString("usermobile"));
        dialog.show();
        Button btnJoin=dialog.findViewById(R.id.btn_join);
        // The dialog stays open while the email is invalid; it closes only after the request has
        // been started.
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ValidationViews.EditTextEmailPatternValidate(email)) {
                    UtilsMethod.ShowToast("Please enter valid email",context);
                } else {
                    redeemProduct(email.getText().toString(),mobile.getText().toString(),productModel,"","","");
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Uses the same dialog layout as the coupon flow but adds a payment choice; it is used for
     * cash products.
     */
    public void openDialogMobile(final ProductModel productModel) {
        final Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.dialog_mobile_confirm);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText email=dialog.findViewById(R.id.edt_email);
        final EditText edt_upi =dialog.findViewById(R.id.edt_upi);
        final TextView tvUpi = dialog.findViewById(R.id.tv_upi);

        final EditText mobile=dialog.findViewById(R.id.edt_mobile);
        final CountryCodePicker picker = dialog.findViewById(R.id.cc_picker);
        final RadioButton rbGooglePay = dialog.findViewById(R.id.rb_google_pay);
        final RadioButton rbPatym = dialog.findViewById(R.id.rb_paytm);
        final RadioButton rbPaypal = dialog.findViewById(R.id.rb_paypal);

        // India gets Google Pay / Paytm with UPI, everyone else gets PayPal
        if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india")) {
            rbPaypal.setVisibility(View.GONE);
        } else  {
            rbGooglePay.setVisibility(View.GONE);
            rbPatym.setVisibility(View.GONE);
            edt_upi.setVisibility(View.GONE);
            tvUpi.setVisibility(View.GONE);
        }

        email.setText(SharedPrefsManager.getInstance().getString("useremail"));
        mobile.setText("+"+SharedPrefsManager.getInstance().getString("usermobile"));
        dialog.show();
        Button btnJoin=dialog.findViewById(R.id.btn_join);
        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ValidationViews.EditTextEmailPatternValidate(email)) {
                    UtilsMethod.ShowToast("Please enter valid email",context);
                } else if (!(rbGooglePay.isChecked() | rbPatym.isChecked() | rbPaypal.isChecked())) {
                    UtilsMethod.ShowToast("Please select mode of payment",context);
                } else if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india") && rbGooglePay.isChecked() && !ValidationViews.EditTextNullValidate(edt_upi)) {
                    UtilsMethod.ShowToast("Please enter UPI ID",context);
                }else {
                    // Each checked option sends its own request, placing the mobile text in the
                    // googlePayNumber or paytmNumber argument that matches the option and leaving
                    // the other empty.
                    if (rbGooglePay.isChecked()) {
                        redeemProduct(email.getText().toString(),mobile.getText().toString(),productModel,"",mobile.getText().toString(),edt_upi.getText().toString());
                    }
                    if (rbPatym.isChecked()) {
                        redeemProduct(email.getText().toString(),mobile.getText().toString(),productModel,mobile.getText().toString(),"",edt_upi.getText().toString());
                    }
                    if (rbPaypal.isChecked()) {
                        redeemProduct(email.getText().toString(),mobile.getText().toString(),productModel,"","","");
                    }
                    dialog.dismiss();
                }

            }
        });
    }
    public void redeemProduct(String email, String mobile, ProductModel productModel,String paytmNumber,String googlePayNumber,String upiId)
    {
        // Called before the request is queued and undone in both onResponse and onFailure, so the
        // layout is restored however the call ends.
        UtilsMethod.tuchOff(relativeLayout);
        // The arguments are positional, so their order must match redeem_product's parameters; the
        // six empty strings fill fields this flow has no values for.
        Call<JsonElement>call=ApiClient.getInterface().redeem_product(SharedPrefsManager.getInstance().getString("userId")
               , productModel.getProduct_id(),email,mobile
                ,SharedPrefsManager.getInstance().getString("username"),"","","","","","",googlePayNumber,paytmNumber,upiId);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                UtilsMethod.tuchOn(relativeLayout);
                Log.d("response", String.valueOf(response.body()));
                try {
                    // A null body becomes the text "null", which JSONObject rejects with a
                    // JSONException. That case, or a missing or non-boolean "response" key, ends
                    // in the catch with no toast.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    boolean status = jsonObject.getBoolean("response");
                    // Only a true status refreshes user data and shows the server's message; a
                    // false status shows nothing.
                    if (status) {
                        Constants.mainActivity.getUserData();
                        UtilsMethod.ShowToast(jsonObject.getString("message"), context);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayout);
                // Network or conversion failures land here and show the generic error string.
                UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
            }
        });
    }
    /**
     * Reformats a timestamp of the form yyyy-MM-ddTHH:mm:ss to day-month-year with a 12-hour
     * clock, so a time of 14:30:00 becomes 02:30 with the PM marker of the default locale. Both
     * formats use the default time zone, so no zone shift happens. parse may stop before the end
     * of the text, so trailing parts are ignored. Text that cannot be parsed returns an empty
     * string.
     */
    public String getTimeString(String stringDate) {
        String timeString="";
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(stringDate);
            DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
            timeString=outputFormat.format(date);


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeString;
    }

}
