/*
 * Push payload adding only a device serial to the BasePush fields.
 */
package com.fenletor.android.mezzo.fcm.push;

import com.fenletor.android.mezzo.utils.bundle.DeserializedName;

public class SignOutPush extends BasePush {

    @DeserializedName("unit_device")
    public String deviceSerial;
}
