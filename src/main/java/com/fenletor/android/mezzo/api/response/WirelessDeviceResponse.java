/*
 * Patch response for a wireless device carrying user wireless data. The code is supplied by the
 * caller, and getAcceptableCodes allows 8, 9 and 10.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.api.response.base.BasePatchResponse;
import com.fenletor.android.mezzo.model.devices.WirelessDevice;
import com.fenletor.mezzo_core.model.UserWirelessData;

import java.util.ArrayList;

public class WirelessDeviceResponse extends BasePatchResponse<WirelessDevice,UserWirelessData> {

    public WirelessDeviceResponse(int code, WirelessDevice device, UserWirelessData value) {
        super(code, device, value);
    }

    @Override
    protected ArrayList<Integer> getAcceptableCodes() {
        return new ArrayList<Integer>(){{
            add(8);
            add(10);
            add(9);
        }};
    }
}
