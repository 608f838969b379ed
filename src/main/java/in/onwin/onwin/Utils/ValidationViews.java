package in.onwin.onwin.Utils;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks on the text of an input field; each returns true when the field is valid.
 */
public class ValidationViews {

    /**
     * Whitespace alone counts as empty, because the text is trimmed first.
     */
    public static boolean EditTextNullValidate(EditText editText) {
        return editText.getText().toString().trim().length() > 0;
    }

    public static boolean EditTextEmailPatternValidate(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }

    /**
     * This is a minimum, not an exact count, and any character counts: with digits 10, an entry of
     * 11 characters passes.
     */
    public static boolean EditTextNumberOfDigitsValidate(EditText editText, int digits) {
        return editText.getText().toString().trim().length() >= digits;
    }
}
