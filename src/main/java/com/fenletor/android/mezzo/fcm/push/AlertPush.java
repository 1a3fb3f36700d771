/*
 * Push payload carrying a device serial plus a title and subtitle, on top of the fields shared
 * through BasePush.
 */
package com.fenletor.android.mezzo.fcm.push;

import com.fenletor.android.mezzo.utils.bundle.DeserializedName;

public class AlertPush extends BasePush {

    @DeserializedName("unit_device")
    public String deviceSerial;

    public String title;
    public String subtitle;
}
