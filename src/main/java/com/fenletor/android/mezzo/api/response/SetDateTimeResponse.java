/*
 * Response with code -1 reporting whether time was set; the no-argument constructor defaults to
 * false.
 */
package com.fenletor.android.mezzo.api.response;

public class SetDateTimeResponse extends BaseResponse {
    public boolean isTimeSet;

    public SetDateTimeResponse() {
        this(false);
    }

    public SetDateTimeResponse(boolean isTimeSet) {
        this.isTimeSet = isTimeSet;
    }

    @Override
    public int getCode() {
        return -1;
    }
}
