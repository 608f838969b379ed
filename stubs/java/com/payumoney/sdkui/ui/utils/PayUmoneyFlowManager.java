/*
 * Stand-in for the PayUmoney SDK (not served by any registry). PayUmoney is a billing service and
 * is not rebuilt: starting the flow starts the SDK's payment screen for a result (an Intent with
 * ACTION_PAYMENT and the payment params, which nothing here answers), so no payment is ever made
 * by itself. Whoever acts as the gateway (a test) returns the result: RESULT_OK and a
 * TransactionResponse under INTENT_EXTRA_TRANSACTION_RESPONSE.
 */
package com.payumoney.sdkui.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.payumoney.core.PayUmoneySdkInitializer;

public class PayUmoneyFlowManager {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";
    public static final String ACTION_PAYMENT = "com.payumoney.sdkui.PAYMENT";

    /**
     * Ignores style and overrideResultScreen, which the SDK honours.
     */
    public static void startPayUMoneyFlow(PayUmoneySdkInitializer.PaymentParam paymentParam, Activity activity,
                                          int style, boolean overrideResultScreen) {
        Intent intent = new Intent(ACTION_PAYMENT);
        intent.putExtra("params", paymentParam.getParams());
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
