/*
 * Response with code -1 reporting whether the location was set; the no-argument constructor
 * defaults to false.
 */
package com.fenletor.android.mezzo.api.response;

public class SetLocationResponse extends BaseResponse {
    public boolean isLocationSet;

    public SetLocationResponse() {
        this(false);
    }

    public SetLocationResponse(boolean isLocationSet) {
        this.isLocationSet = isLocationSet;
    }

    @Override
    public int getCode() {
        return -1;
    }
}
