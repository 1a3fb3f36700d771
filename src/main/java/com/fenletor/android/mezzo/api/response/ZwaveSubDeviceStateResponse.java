/*
 * State patch for a Z-Wave sub-device with code 67, passing a null device and the value to
 * BasePatchResponse. The root and sub-device ids locate the target. getAcceptableCodes allows only
 * 67.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.api.response.base.BasePatchResponse;
import com.fenletor.android.mezzo.model.devices.ZWaveSubDevice;

import java.util.ArrayList;

public class ZwaveSubDeviceStateResponse extends BasePatchResponse<ZWaveSubDevice,Integer> {
    public int value;
    public long rootDeviceId;
    public long subDeviceId;


    public ZwaveSubDeviceStateResponse(long rootDeviceId, long subDeviceId, int value) {
        super(67,null,value);
        this.value = value;
        this.rootDeviceId = rootDeviceId;
        this.subDeviceId = subDeviceId;
    }

    @Override
    protected ArrayList<Integer> getAcceptableCodes() {
        return new ArrayList<Integer>(){{
            add(67);
        }};
    }
}
