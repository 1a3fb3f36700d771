/*
 * Immutable wrapper around a single string value, set once in the constructor.
 */
package com.fenletor.android.mezzo.model;

public class EventRawPacket {

    public final String value;

    public EventRawPacket(String value) {
        this.value = value;
    }
}
