/*
 * Response with the fixed code 22 reporting whether daylight saving was set.
 */
package com.fenletor.android.mezzo.api.response;

public class SetDaylightResponse extends BaseResponse {
    public boolean isDaylightSavingSet;


    public SetDaylightResponse(boolean isDaylightSavingSet) {
        this.isDaylightSavingSet = isDaylightSavingSet;
    }

    @Override
    public int getCode() {
        return 22;
    }
}
