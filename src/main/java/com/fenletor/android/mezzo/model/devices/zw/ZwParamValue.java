/*
 * One described numeric range, from through to. Gson fills isReserved from the JSON key
 * "reserved".
 */
package com.fenletor.android.mezzo.model.devices.zw;

import com.google.gson.annotations.SerializedName;

public class ZwParamValue {
    public String description;
    public long from;
    public long to;

    @SerializedName("reserved")
    public boolean isReserved;

}
