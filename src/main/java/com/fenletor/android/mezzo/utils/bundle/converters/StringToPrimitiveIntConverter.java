/*
 * Parses decimal text into an int for targets whose declared type is the primitive int.
 */
package com.fenletor.android.mezzo.utils.bundle.converters;

import com.fenletor.android.mezzo.utils.bundle.Converter;

/**
 * Parse a string as a primitive Int
 */
public class StringToPrimitiveIntConverter extends Converter<String, Integer> {

    public StringToPrimitiveIntConverter() {
        // Integer.TYPE is int.class, which keeps this converter distinct from the Integer.class
        // one even though both return a boxed Integer.
        super(String.class, Integer.TYPE);
    }

    @Override
    public Integer convert(String data) {
        return Integer.valueOf(data);
    }
}
