/*
 * Response with the fixed code 19 carrying the list of Z-Wave device data.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.mezzo_core.model.zw.ZwaveData;

import java.util.List;

public class ZwaveListResponse extends BaseResponse{
    public List<ZwaveData> devices;

    public ZwaveListResponse(List<ZwaveData> devices) {
        this.devices = devices;
    }

    @Override
    public int getCode() {
        return 19;
    }
}
