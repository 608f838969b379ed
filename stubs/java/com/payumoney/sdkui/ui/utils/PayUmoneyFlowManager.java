/*
 * Stand-in for the PayUmoney SDK (not served by any registry). PayUmoney is a billing service and
 * is not rebuilt: the flow's request code and result extra, as the app reads them.
 */
package com.payumoney.sdkui.ui.utils;

public class PayUmoneyFlowManager {
    public static final int REQUEST_CODE_PAYMENT = 10000;
    public static final String INTENT_EXTRA_TRANSACTION_RESPONSE = "INTENT_EXTRA_TRANSACTION_RESPONSE";
}
