/*
 * Shared base for Gson-parsed API results, where success means the error field is absent. The
 * request host is kept when a Retrofit response is given, and a BaseResponse is attached and read
 * through the ProcessableEvent methods.
 */
package com.fenletor.android.mezzo.api.response.json;

import com.google.gson.annotations.SerializedName;
import com.fenletor.android.mezzo.api.events.ProcessableEvent;
import com.fenletor.android.mezzo.api.response.BaseResponse;

import java.io.Serializable;

import retrofit2.Response;

public class BaseJsonResponse implements Serializable, ProcessableEvent {

    private BaseResponse baseResponse;
    /**
     * Stays empty after the no-arg constructor or when the Retrofit response is null.
     */
    private String host="";

    @SerializedName("error")
    private ApiError error;

    public BaseJsonResponse(){
        super();
    }

    public BaseJsonResponse(ApiError error, Response response) {
        this.error = error;
        if (response != null) {
            this.host = response.raw().request().url().host();
        }
    }

    @Override
    public void setProcessableResponse(BaseResponse response) {
        baseResponse = response;
    }

    @Override
    public BaseResponse getProcessableResponse() {
        return baseResponse;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public boolean isFailed() {
        return !isSuccess();
    }

    public void setErrorMessage(String message) {
        // Wraps the text in an ApiError with code 0, so isSuccess then returns false.
        error = new ApiError(message, 0);
    }

    public void setErrorMessage(ApiError error) {
        this.error = error;
    }

    public ApiError getError() {
        return error;
    }
}
