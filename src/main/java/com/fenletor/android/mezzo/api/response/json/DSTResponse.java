/*
 * Daylight saving time data that Gson maps from snake_case keys. Every value, the offset included,
 * stays an unparsed string, and TIME_FORMAT is a date-time pattern constant.
 */
package com.fenletor.android.mezzo.api.response.json;

import com.google.gson.annotations.SerializedName;

public class DSTResponse extends BaseJsonResponse {

    public final static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    @SerializedName("dst_start")
    public String dateStart;
    @SerializedName("dst_end")
    public String dateEnd;
    @SerializedName("current_time")
    public String currentTime;
    @SerializedName("time_zone")
    public String timeZone;
    @SerializedName("dst_offset")
    public String offset;
}
