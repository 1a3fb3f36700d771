/*
 * Limits editable text by UTF-8 byte count rather than character count, trimming inserted text so
 * the result fits.
 */
package com.fenletor.android.mezzo.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class Utf8MaxLengthFilter implements InputFilter {
    private int maxLength;

    public Utf8MaxLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        // The bytes left are the limit minus the destination's bytes outside the replaced range.
        // For example, with limit 10, a destination of 8 ASCII bytes, nothing replaced and two é
        // (4 bytes) inserted, keep is 2 and one é is kept.
        int keep = maxLength - (Helper.calcUtf8Length(dest) -
            Helper.calcUtf8Length(dest.toString().substring(dstart, dend)));

        if (keep <= 0) {
            return "";
        } else {
            return cropString(source.subSequence(start, end), keep);
        }
    }

    /**
     * Returning null tells the framework to accept the source unchanged. Otherwise chars are
     * appended while their running byte sum stays within the limit.
     */
    private CharSequence cropString(CharSequence source, int maxLength) {
        int sumLen = 0;
        if (Helper.calcUtf8Length(source) <= maxLength) return null; // keep original

        StringBuilder trimmedCharSequence = new StringBuilder();
        for (int a=0; a<source.length(); a++) {
            String s = String.valueOf(source.charAt(a));
            sumLen += Helper.calcUtf8Length(s);

            if (sumLen > maxLength) {
                return trimmedCharSequence.toString();
            } else {
                trimmedCharSequence.append(s);
            }
        }

        return "";
    }
}
