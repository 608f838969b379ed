package in.onwin.onwin.ccAvenue;

public class ServiceUtility {

    public static Object chkNull(Object value) {
        return value == null ? "" : value;
    }

    public static String addToPostParams(String paramKey, String paramValue) {
        return "";
    }
}
