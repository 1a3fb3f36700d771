/*
 * Mutable daylight-saving parameters; GeolocationSocketRequester.setDaylightSavingStart reads only
 * dateStart and offset.
 */
package com.fenletor.android.mezzo.api.request;

import java.util.Date;

public class SetDaylightSavingRequest {

    public Date dateStart;
    public Date dateEnd;
    public long offset;

    public SetDaylightSavingRequest(Date dateStart, Date dateEnd, long offset) {
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
        this.offset = offset;
    }
}
