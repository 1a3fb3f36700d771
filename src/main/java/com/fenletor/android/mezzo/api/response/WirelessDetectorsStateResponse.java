/*
 * Response with code 50 mapping each detector id to its seal state; the map is stored as given.
 */
package com.fenletor.android.mezzo.api.response;

import java.util.Map;

public class WirelessDetectorsStateResponse extends BaseResponse {
    private Map<Long, Boolean> sealStateMap;

    public WirelessDetectorsStateResponse(Map<Long, Boolean> sealStateMap) {
        this.sealStateMap = sealStateMap;
    }

    public Map<Long, Boolean> getSealStateMap() {
        return sealStateMap;
    }

    @Override
    public int getCode() {
        return 50;
    }
}
