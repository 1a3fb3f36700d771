/*
 * Common base for response objects, holding a one-way error state. Calling setErrorMessage or
 * setErrorCode sets the failure flag, and nothing in this class clears it again. isSuccess is
 * simply the negation of isFailed. The static builders create anonymous failed responses whose
 * code is -1.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.MezzoApplicationKt;
import com.fenletor.android.mezzo.R;
import com.fenletor.android.mezzo.api.IEvent;
import com.fenletor.android.mezzo.api.exception.CommandFailedException;

public abstract class BaseResponse implements IEvent {
    private boolean wasError = false;
    private String errorMessage;
    private int errorCode;


    public boolean isFailed(){
        return wasError;
    }

    public boolean isSuccess(){
        return !isFailed();
    }

    public void setErrorMessage(String errorMessage){
        wasError = true;
        this.errorMessage = errorMessage;
    }

    /**
     * The response is marked failed before the exception is thrown, so whoever catches it can read
     * the message from the attached response.
     */
    public void setErrorAndThrow(String errorMessage){
        setErrorMessage(errorMessage);
        throw new CommandFailedException(this);
    }

    public int getErrorCode(){
        return errorCode;
    }

    /**
     * Any code, including 0, marks the response failed.
     */
    public void setErrorCode(int code){
        wasError = true;
        this.errorCode = code;
    }

    public static BaseResponse buildWithNoInternetError(){
        return buildWithError(MezzoApplicationKt.getStringBy(R.string.connection_error));
    }


    public static BaseResponse buildWithError(String message){
        BaseResponse response = new BaseResponse() {
            @Override
            public int getCode() {
                return -1;
            }
        };
        response.setErrorMessage(message);
        return response;
    }

    public String getErrorMessage(){
        return errorMessage;
    }
}
