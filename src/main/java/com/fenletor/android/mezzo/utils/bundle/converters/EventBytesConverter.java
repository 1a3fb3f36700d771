/*
 * Turns text listing three hexadecimal byte values, such as ["90","00","10"] or [90, 00, 10], into
 * an EventData by stripping quotes and brackets, splitting on whitespace and parsing each token in
 * base 16.
 */
package com.fenletor.android.mezzo.utils.bundle.converters;

import com.fenletor.android.mezzo.utils.bundle.Converter;
import com.fenletor.mezzo_core.model.EventData;

/**
 * convert String[90,00,10] to an EventData class
 */
public class EventBytesConverter extends Converter<String, EventData> {

    public EventBytesConverter() {
        super(String.class, EventData.class);
    }

    @Override
    public EventData convert(String data) {
        // Quotes and square brackets are removed, commas become spaces and each double space
        // becomes one, so "[90, 00, 10]" becomes "90  00  10" and then "90 00 10".
        data = data.replaceAll("[\\\"\\[\\]]", "").replace(',', ' ').replace("  ", " ");
        String[] bytes = data.split("\\s");//for example, [90, 00, 10]
        // The first two tokens swap places in the constructor, so "90 00 10" yields EventData(0,
        // 144, 16, ""); fewer than three tokens throw ArrayIndexOutOfBoundsException, and a
        // non-hex token throws NumberFormatException.
        return new EventData(Integer.valueOf(bytes[1], 16), Integer.valueOf(bytes[0], 16), Integer.valueOf(bytes[2], 16), "");
    }

}
