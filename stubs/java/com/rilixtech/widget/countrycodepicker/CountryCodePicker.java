/*
 * Stand-in for the CountryCodePicker widget (not served by any registry): a spinner of dialling
 * codes that reports the chosen one with its plus sign.
 */
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {
    /**
     * Ten codes only, while the real picker lists every country.
     */
    private static final String[] CODES = {"91", "1", "44", "61", "971", "65", "977", "880", "92", "94"};

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.spinnerStyle, Spinner.MODE_DROPDOWN);
        String[] labels = new String[CODES.length];
        for (int i = 0; i < CODES.length; i++) {
            labels[i] = "+" + CODES[i];
        }
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, labels));
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + CODES[getSelectedItemPosition()];
    }
}
