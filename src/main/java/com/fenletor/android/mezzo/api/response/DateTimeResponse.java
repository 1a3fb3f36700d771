/*
 * Wraps a hub time value; the constructor converts its timestamp in milliseconds to a
 * java.util.Date, and the offset is passed through unchanged. The code is -1.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.mezzo_core.model.D8D16MezzoTime;

import java.util.Calendar;
import java.util.Date;

public class DateTimeResponse extends BaseResponse {
    private Date date;
    private D8D16MezzoTime d8D16MezzoTime;

    public DateTimeResponse(D8D16MezzoTime d8D16MezzoTime) {
        this.d8D16MezzoTime = d8D16MezzoTime;

        // Calendar uses the default time zone, but the resulting Date is an absolute instant
        // either way.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(d8D16MezzoTime.timestamp.getMillis());
        date  = calendar.getTime();
    }

    public Date getDate() {
        return date;
    }

    public double getOffset(){
        return d8D16MezzoTime.offset;
    }

    @Override
    public String toString() {
        return d8D16MezzoTime.toString();
    }

    @Override
    public int getCode() {
        return -1;
    }
}
