/*
 * Checked exception that carries only a message string and no cause.
 */
package com.fenletor.android.mezzo.protocol.events.parser;

public class EventParseFailException extends Exception{

    public EventParseFailException(String message){
        super(message);
    }
}
