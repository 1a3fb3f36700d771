/*
 * Push payload naming a device serial and a ut value, beside the BasePush fields.
 */
package com.fenletor.android.mezzo.fcm.push;

import com.fenletor.android.mezzo.utils.bundle.DeserializedName;

public class ChangeUserTypePush extends BasePush {

    @DeserializedName("unit_device")
    public String deviceSerial;

    public String ut;
}
