/*
 * Mutable pair of a device number and the status value to set for it.
 */
package com.fenletor.android.mezzo.api.request;

public class SetZwDeviceStatusRequest {

    public long deviceNumber;
    public int value;


    public SetZwDeviceStatusRequest(long deviceNumber, int value) {
        this.deviceNumber = deviceNumber;
        this.value = value;
    }
}
