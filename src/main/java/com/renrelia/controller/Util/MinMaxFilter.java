/*
 * Android calls filter on each edit; it rebuilds the would-be text and returns null to keep the
 * edit, or an empty replacement to drop the typed characters.
 */
package com.renrelia.controller.Util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is not a number within min..max.
 */
public class MinMaxFilter implements InputFilter {
    private final int min;
    private final int max;

    public MinMaxFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // For example, with min 1 and max 100 and the text "5", typing "0" gives "50", which is
        // kept; another "0" gives "500", which is dropped.
        String result = "" + dest.subSequence(0, dstart) + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
        }
        return "";
    }
}
