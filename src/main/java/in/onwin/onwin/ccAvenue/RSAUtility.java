package in.onwin.onwin.ccAvenue;

public class RSAUtility {

    public static String encrypt(String plainText, String key) {
        return null;
    }
}
