/*
 * Stand-in for the Paytm payment SDK (not served by any registry). Paytm is a billing service and
 * is not rebuilt: starting a transaction only records it, and it never reports a payment as made
 * by itself. Whoever acts as the gateway (a test) answers through the pending callback with
 * respond(...) or cancel(...).
 */
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;

public class PaytmPGService {
    private static PaytmPGService pending;
    private PaytmOrder order;
    private PaytmPaymentTransactionCallback callback;

    /**
     * Both factories give the same service here, while the SDK's staging and production services
     * reach different Paytm servers.
     */
    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    public static PaytmPGService getStagingService() {
        return new PaytmPGService();
    }

    /** The transaction most recently started and not yet answered, or null. */
    public static PaytmPGService getPendingTransaction() {
        return pending;
    }

    public synchronized void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
                                                     boolean sendAllChecksumResponseParamsToPG,
                                                     PaytmPaymentTransactionCallback callback) {
        this.callback = callback;
        pending = this;
    }

    public PaytmOrder getOrder() {
        return order;
    }

    /** The gateway's answer: the bundle of response fields (STATUS, TXNID, ORDERID, ...). */
    public void respond(Bundle response) {
        pending = null;
        callback.onTransactionResponse(response);
    }

    public void cancel(String message) {
        pending = null;
        callback.onTransactionCancel(message, null);
    }
}
