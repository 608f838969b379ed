/*
 * Lists coin packs and sends a tapped pack to a payment screen. Each row shows the pack's coins,
 * amount and currency, plus its offer when there is one. For users whose stored COUNTRY is india,
 * a tap picks a gateway from the String flags PAYTM, RAZORPAY, PAYUMONEY and RAZORPAY_NATIONAL in
 * Constants. Some flag combinations launch one gateway directly, and the rest open
 * openPaymentOptionDialog. Other users go to Razorpay when it is on, or see a toast. The launch
 * helpers pass the amount and coin count as Intent extras; Paytm also receives an order id, the
 * user's mobile and the pack id.
 */
package in.onwin.onwin.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.onwin.onwin.Activity.ForeignPaymentActivity;
import in.onwin.onwin.Activity.Razorpay.CheckoutActivity;
import in.onwin.onwin.Activity.checksum;
import in.onwin.onwin.Models.BuyCoinsModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.payUmoney.PayuMoneyActivity;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class BuyCoinsRVAdapter extends RecyclerView.Adapter<BuyCoinsRVAdapter.holder> {

    List<BuyCoinsModel> list;
    /**
     * Used both to start the payment activities and as the context of the option dialog.
     */
    Activity context;

    String paytmAmount;
    String orderId = "4332423";
    String custId = "423423"; String checkSum;
    // the merchant's CCAvenue scripts: a setting, the system property "onwin.merchant_url" (ending in a slash)
    static final String MERCHANT_URL = System.getProperty("onwin.merchant_url", "http://localhost:8080/");


    public BuyCoinsRVAdapter(List<BuyCoinsModel> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.buy_coins_item, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, int i) {

        final BuyCoinsModel model = list.get(i);

        holder.tvNumOfCoins.setText(model.getNo_of_coins());
        holder.tvAmount.setText(model.getAmount());
        holder.tvCurrencyType.setText(model.getCurrency_type());

        // Both branches set visibility because rows are recycled: a row hidden for one pack would
        // otherwise stay hidden for a pack that has an offer. GONE also removes the view's space
        // from the layout.
        if (model.getOffer().equals("")) {
            holder.tvOffer.setVisibility(View.GONE);
        } else {
            holder.tvOffer.setVisibility(View.VISIBLE);
            holder.tvOffer.setText(model.getOffer());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // equalsIgnoreCase, so India and INDIA also match. The flags below are Strings
                // compared with "1" and "0".
                if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india")) {


                    // Exactly one of the three gateways is on, so it is launched directly.
                    if (Constants.PAYTM.equals("1") && Constants.RAZORPAY.equals("0") && Constants.PAYUMONEY.equals("0")) {
                        launchPaytmActivity(model.getAmount(), model.getNo_of_coins(), model.getId());

                    } else if (Constants.PAYTM.equals("0") && Constants.RAZORPAY.equals("1") && Constants.PAYUMONEY.equals("0")) {
                        launchRazorPayActivity(model.getAmount(), model.getNo_of_coins());

                    } else if (Constants.PAYTM.equals("0") && Constants.RAZORPAY.equals("0") && Constants.PAYUMONEY.equals("1")) {
                        launchPayUMoney(model.getAmount(), model.getNo_of_coins());

                    } else if (Constants.PAYTM.equals("1") && Constants.RAZORPAY.equals("1") && Constants.PAYUMONEY.equals("0") && Constants.RAZORPAY_NATIONAL.equals("0")) {
                        launchPaytmActivity(model.getAmount(), model.getNo_of_coins(), model.getId());

                    } else if (Constants.PAYTM.equals("0") && Constants.RAZORPAY.equals("1") && Constants.PAYUMONEY.equals("1") && Constants.RAZORPAY_NATIONAL.equals("0")) {
                        launchPayUMoney(model.getAmount(), model.getNo_of_coins());

                    } else {
                        // Any other combination opens the dialog. For example, PAYTM 1, RAZORPAY
                        // 1, PAYUMONEY 0 and RAZORPAY_NATIONAL 1 shows both Paytm and Razorpay,
                        // while all flags at 0 shows no gateway.
                        openPaymentOptionDialog(model);
                    }

                }
                else {
                    // Outside India only Razorpay is offered, and RAZORPAY_NATIONAL is not
                    // checked.
                    if (Constants.RAZORPAY.equals("1")) {
                        launchRazorPayActivity(model.getAmount(), model.getNo_of_coins());
                    } else {
                        UtilsMethod.ShowToast("Payment is disabled", context);
                    }
                }


            }
        });


    }

    private void launchPayUMoney(String amount, String num_of_coins) {
        Intent intent = new Intent(context, PayuMoneyActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("coin", num_of_coins);
        context.startActivity(intent);

    }

    private void launchPaytmActivity(String amount,String num_of_coins,String purchase_id) {

        Intent intent = new Intent(context, checksum.class);
        // The order id is the current time in epoch milliseconds, turned into a String. The
        // customer id is the stored user mobile.
        intent.putExtra("orderid", "" + new Date().getTime());
        intent.putExtra("custid", SharedPrefsManager.getInstance().getString("usermobile"));
        intent.putExtra("amount", amount);
        intent.putExtra("coins", num_of_coins);
        // Among the three launch helpers, only the Paytm route passes the pack id.
        intent.putExtra("purchase_id", purchase_id);
        context.startActivity(intent);

    }

    private void launchRazorPayActivity(String amount, String num_of_coins) {

        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("coin", num_of_coins);
        context.startActivity(intent);

    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num_of_coins)
        TextView tvNumOfCoins;
        @BindView(R.id.tv_currency_type)
        TextView tvCurrencyType;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_offer)
        TextView tvOffer;

        public holder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    private void openPaymentOptionDialog(final BuyCoinsModel model) {

        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_payment_option);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final LinearLayout paytmLayout = dialog.findViewById(R.id.ll_paytm);
        final LinearLayout payuMoneyLayout = dialog.findViewById(R.id.ll_payumoney);
        final LinearLayout razorpayLayout = dialog.findViewById(R.id.ll_razorpay);
        Button btnClose = dialog.findViewById(R.id.btn_close);

        dialog.show();

        // All three options start hidden, and the checks below only reveal some of them. The
        // Razorpay check changes nothing when RAZORPAY is not 1, so this reset is what keeps it
        // hidden in that case.
        paytmLayout.setVisibility(View.GONE);
        payuMoneyLayout.setVisibility(View.GONE);
        razorpayLayout.setVisibility(View.GONE);

        if (Constants.PAYTM.equals("1")) {
            paytmLayout.setVisibility(View.VISIBLE);
        } else {
            paytmLayout.setVisibility(View.GONE);
        }

        if (Constants.RAZORPAY.equals("1")) {
            // Razorpay appears only when both RAZORPAY and RAZORPAY_NATIONAL are 1.
            if (Constants.RAZORPAY_NATIONAL.equals("1")) {
                razorpayLayout.setVisibility(View.VISIBLE);
            } else {
                razorpayLayout.setVisibility(View.GONE);
            }
        }

        if (Constants.PAYUMONEY.equals("1")) {
            payuMoneyLayout.setVisibility(View.VISIBLE);
        } else {
            payuMoneyLayout.setVisibility(View.GONE);
        }


        paytmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // COUNTRY is read again at tap time. The dialog is opened only from the India
                // branch, so the ForeignPaymentActivity path runs only if the stored country is no
                // longer india by the time of the tap.
                if (SharedPrefsManager.getInstance().getString("COUNTRY").equalsIgnoreCase("india")) {

                    Intent intent = new Intent(context, checksum.class);
                    intent.putExtra("orderid", "" + new Date().getTime());
                    intent.putExtra("custid", SharedPrefsManager.getInstance().getString("usermobile"));
                    intent.putExtra("amount", model.getAmount());
                    intent.putExtra("coins", model.getNo_of_coins());
                    intent.putExtra("purchase_id", model.getId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ForeignPaymentActivity.class);
                    intent.putExtra("access_code", "YOUR_ACCESS_CODE");
                    intent.putExtra("merchant_id", "YOUR_MERCHANT_ID");
                    Random rand = new Random();
                    // nextInt(10000) gives a value from 0 to 9999, and %04d pads it to four
                    // digits, so 42 becomes 0042. The order id then reads: userId, I, the coin
                    // count, I, and those four digits.
                    int number = rand.nextInt(10000);
                    String strNumber = String.format("%04d",number);
                    intent.putExtra("order_id", SharedPrefsManager.getInstance().getString("userId") +"I"+model.getNo_of_coins()+ "I" + strNumber);
                    intent.putExtra("currency", "USD");
                    intent.putExtra("amount", model.getAmount());
                    // Redirect and cancel both point to the same handler script under
                    // MERCHANT_URL.
                    intent.putExtra("redirect_url", MERCHANT_URL + "merchant/ccavResponseHandler.php");
                    intent.putExtra("cancel_url", MERCHANT_URL + "merchant/ccavResponseHandler.php");
                    intent.putExtra("rsa_key_url", MERCHANT_URL + "merchant/GetRSA.php");
                    context.startActivity(intent);
                }
                // The dialog closes after the payment screen is started, on both the domestic and
                // the foreign path.
                dialog.cancel();

            }
        });

        razorpayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CheckoutActivity.class);
                intent.putExtra("amount", model.getAmount());
                intent.putExtra("coin", model.getNo_of_coins());
                context.startActivity(intent);

                dialog.cancel();
            }
        });

        payuMoneyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Here the dialog closes before PayU starts; the Paytm and Razorpay options close
                // it afterwards.
                dialog.cancel();
                launchPayUMoney(model.getAmount(), model.getNo_of_coins());

            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


    }
}
