/*
 * Stand-in for the Paytm payment SDK (not served by any registry): an order is the map of
 * request parameters the app builds.
 */
package com.paytm.pgsdk;

import java.util.HashMap;
import java.util.Map;

public class PaytmOrder {
    private final Map<String, String> requestParamMap;

    public PaytmOrder(HashMap<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
