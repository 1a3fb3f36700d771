/*
 * Response with code 62 carrying a batch of state patches, one per device or sub-device.
 */
package com.fenletor.android.mezzo.api.response;

import java.util.List;

public class ZwaveStateListResponse extends BaseResponse {
    public List<StatePatch> states;

    public ZwaveStateListResponse(List<StatePatch> states) {
        this.states = states;
    }

    @Override
    public int getCode() {
        return 62;
    }

    /**
     * A patch targets a root device unless isSubDevice is true. In that case subDeviceid names the
     * sub-device under id, and otherwise subDeviceid stays 0.
     */
    public static class StatePatch{
        public long id;
        public int state;
        public boolean isSubDevice;
        public long subDeviceid;

        public StatePatch(long id, int state) {
            this.id = id;
            this.state = state;
            isSubDevice = false;
        }

        public StatePatch(long id,long subDeviceid, int state) {
            this.id = id;
            this.state = state;
            this.subDeviceid = subDeviceid;
            isSubDevice = true;
        }
    }
}
