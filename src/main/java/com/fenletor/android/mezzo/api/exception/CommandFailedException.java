/*
 * Carries a failed command's message, optional title, error code and event code. It is an
 * unchecked Error implementing ICommonError, so it can leave request lambdas without being
 * declared. getMessage returns the stored message field rather than the superclass message, and
 * setMessage lets callers rewrite it after construction.
 */
package com.fenletor.android.mezzo.api.exception;

import com.fenletor.android.mezzo.api.ICommonError;
import com.fenletor.android.mezzo.api.response.BaseResponse;

public class CommandFailedException extends Error implements ICommonError {

    /**
     * Stays empty unless the title constructor is used, so it is never null from the other
     * constructors.
     */
    private String title = "";
    /**
     * Remains -1 when a constructor without an error code is used.
     */
    public int errorCode = -1;
    /**
     * Only the BaseResponse constructor sets this; the others leave it 0.
     */
    public int eventCode;
    private String message;

    /**
     * Creates exception with specified message and error code.
     */
    public CommandFailedException(String msg, int errorCode) {
        this.message = msg;
        this.errorCode = errorCode;
    }

    /**
     * Creates exception with specified message.
     * Error code is not defined
     */
    public CommandFailedException(String msg) {
        this.message = msg;
    }

    /**
     * Creates exception with specified title, message and error code.
     */
    public CommandFailedException(String title, String msg, int errorCode) {
        this.title = title;
        this.message = msg;
        this.errorCode = errorCode;
    }

    /**
     * Copies the event code, message and error code from a server response; the title stays empty.
     */
    public CommandFailedException(BaseResponse response) {
        super();
        eventCode = response.getCode();
        message = response.getErrorMessage();
        errorCode = response.getErrorCode();
    }


    public String getTitle() {
        return title;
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
}
