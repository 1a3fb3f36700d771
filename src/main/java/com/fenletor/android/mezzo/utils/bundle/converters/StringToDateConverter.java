/*
 * Parses ISO 8601 date text into a java.util.Date with Gson's ISO8601Utils, reading from the start
 * of the string. A parse failure surfaces as an unchecked RuntimeException whose message includes
 * the input text.
 */
package com.fenletor.android.mezzo.utils.bundle.converters;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.fenletor.android.mezzo.utils.bundle.Converter;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

public class StringToDateConverter extends Converter<String, Date> {

    public StringToDateConverter() {
        super(String.class, Date.class);
    }

    @Override
    public Date convert(String data) {
        try {
            return ISO8601Utils.parse(data, new ParsePosition(0));
        } catch (ParseException e) {
            // ParseException is checked and convert declares none, so the failure is rethrown
            // unchecked.
            throw new RuntimeException("Unable parse date format " + data);
        }
    }
}
