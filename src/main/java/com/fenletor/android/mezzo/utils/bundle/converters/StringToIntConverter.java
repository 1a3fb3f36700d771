/*
 * Parses decimal text into a boxed Integer, for targets whose declared type is Integer.class.
 */
package com.fenletor.android.mezzo.utils.bundle.converters;

import com.fenletor.android.mezzo.utils.bundle.Converter;

/**
 * Parse a string as an Int
 */
public class StringToIntConverter extends Converter<String, Integer> {

    public StringToIntConverter() {
        super(String.class, Integer.class);
    }

    @Override
    public Integer convert(String data) {
        // Integer.valueOf throws NumberFormatException for null, non-numeric or out-of-range text,
        // such as "2147483648".
        return Integer.valueOf(data);
    }
}
