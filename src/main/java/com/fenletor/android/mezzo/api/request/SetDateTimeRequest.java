/*
 * Serializable date and time-zone pair; GeolocationSocketRequester.setDateTime passes both fields
 * to MezzoTimeLocation.setTime.
 */
package com.fenletor.android.mezzo.api.request;

import java.io.Serializable;
import java.util.Date;

public class SetDateTimeRequest implements Serializable {

    public Date date;
    /**
     * A double, so non-integer offsets can be expressed.
     */
    public double timeZone;


    public SetDateTimeRequest(Date date, double timeZone) {
        this.date = date;
        this.timeZone = timeZone;
    }

    @Override
    public String toString() {
        return "SetDateTimeRequest{" +
                "date=" + date +
                ", timeZone=" + timeZone +
                '}';
    }
}
