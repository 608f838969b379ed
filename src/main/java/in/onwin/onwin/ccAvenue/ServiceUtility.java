package in.onwin.onwin.ccAvenue;

/**
 * Helpers for the CCAvenue request: null as "", and "key=value&" pairs for the encrypted params.
 */
public class ServiceUtility {

    /**
     * Otherwise the value is returned as it is, so callers get an Object, not a String.
     */
    public static Object chkNull(Object value) {
        return value == null ? "" : value;
    }

    /** "key=value&", or "" for a null value; the caller strips the last "&". */
    public static String addToPostParams(String paramKey, String paramValue) {
        // A null value leaves the key out entirely rather than sending it blank.
        if (paramValue == null) {
            return "";
        }
        return paramKey + "=" + paramValue + "&";
    }
}
