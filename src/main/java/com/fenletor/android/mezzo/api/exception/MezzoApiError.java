/*
 * Unchecked Error implementing ICommonError for API-level failures. It is built from an ApiError,
 * or from a message with or without an event code. getMessage returns the stored field rather than
 * the superclass message.
 */
package com.fenletor.android.mezzo.api.exception;

import com.fenletor.android.mezzo.api.ICommonError;
import com.fenletor.android.mezzo.api.response.json.ApiError;

public class MezzoApiError extends Error implements ICommonError {

    /**
     * Negative codes for client-side failures; nothing in this class assigns them.
     */
    public static final int ERROR_CODE_CONNECTION_PROBLEMS = -200;
    public static final int ERROR_CODE_TIMEOUT = -100;

    private int eventCode;
    private String message;

    public MezzoApiError(ApiError e) {
        super();
        eventCode = e.getCode();
        message = e.getMessage();
    }


    public MezzoApiError(String message, int code) {
        this.message = message;
        this.eventCode = code;
    }


    /**
     * The event code stays 0 with this constructor.
     */
    public MezzoApiError(String message) {
        super();
        this.message = message;
    }

    @Override
    public int getEventCode() {
        return eventCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MezzoApiError{" +
                "eventCode=" + eventCode +
                ", message='" + message + '\'' +
                '}';
    }
}
