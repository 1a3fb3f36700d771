/*
 * State patch for a Z-Wave device with code 45, passing a null device and the state value to
 * BasePatchResponse. The constructor leaves subDeviceId at 0 and isSubDevice false.
 * getAcceptableCodes allows only 45.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.api.response.base.BasePatchResponse;
import com.fenletor.android.mezzo.model.devices.ZWaveDevice;

import java.util.ArrayList;

public class DeviceStateResponse extends BasePatchResponse<ZWaveDevice,Integer> {
    public int value;
    public long deviceId;
    public long subDeviceId;
    public boolean isSubDevice;

    public DeviceStateResponse(long deviceId, int value) {
        super(45,null,value);
        this.value = value;
        this.deviceId = deviceId;
        isSubDevice = false;
    }

    @Override
    protected ArrayList<Integer> getAcceptableCodes() {
        // The double-brace initializer creates a new anonymous ArrayList subclass on every call.
        return new ArrayList<Integer>(){{
            add(45);
        }};
    }

    @Override
    public String toString() {
        return "DeviceStateResponse{" +
                "value=" + value +
                ", deviceId=" + deviceId +
                ", subDeviceId=" + subDeviceId +
                ", isSubDevice=" + isSubDevice +
                '}';
    }
}
