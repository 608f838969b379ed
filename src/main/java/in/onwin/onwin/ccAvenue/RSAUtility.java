package in.onwin.onwin.ccAvenue;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the payment params with the RSA public key that GetRSA returns (Base64 of the X.509
 * key), as CCAvenue expects: RSA/ECB/PKCS1Padding, the result in Base64. Null on a bad key.
 */
public class RSAUtility {

    /**
     * PKCS#1 padding limits the input to the key's size minus 11 bytes, e.g. 256 − 11 = 245 bytes
     * for a 2048-bit key. Longer params fail, and the method returns null.
     */
    public static String encrypt(String plainText, String key) {
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Base64.DEFAULT wraps lines at 76 characters and ends with a newline.
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
