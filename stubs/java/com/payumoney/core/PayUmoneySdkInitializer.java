/*
 * Stand-in for the PayUmoney SDK (not served by any registry): the payment params the app builds
 * for a PayUmoney flow, kept as the map of request fields.
 */
package com.payumoney.core;

import java.util.HashMap;

public class PayUmoneySdkInitializer {

    public static class PaymentParam {
        private final HashMap<String, String> params;

        PaymentParam(HashMap<String, String> params) {
            this.params = params;
        }

        public void setMerchantHash(String hash) {
            params.put("hash", hash);
        }

        public HashMap<String, String> getParams() {
            return params;
        }

        public static class Builder {
            private final HashMap<String, String> params = new HashMap<>();

            private Builder put(String key, String value) {
                params.put(key, value);
                return this;
            }

            public Builder setAmount(String amount) { return put("amount", amount); }
            public Builder setTxnId(String txnId) { return put("txnid", txnId); }
            public Builder setPhone(String phone) { return put("phone", phone); }
            public Builder setProductName(String productName) { return put("productinfo", productName); }
            public Builder setFirstName(String firstName) { return put("firstname", firstName); }
            public Builder setEmail(String email) { return put("email", email); }
            public Builder setsUrl(String sUrl) { return put("surl", sUrl); }
            public Builder setfUrl(String fUrl) { return put("furl", fUrl); }
            public Builder setIsDebug(boolean isDebug) { return put("debug", String.valueOf(isDebug)); }
            public Builder setKey(String key) { return put("key", key); }
            public Builder setMerchantId(String merchantId) { return put("merchantId", merchantId); }

            public PaymentParam build() {
                return new PaymentParam(params);
            }
        }
    }
}
