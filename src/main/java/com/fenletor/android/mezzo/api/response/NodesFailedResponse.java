/*
 * Non-event response that splits Z-Wave devices into failed and ok lists, which are stored exactly
 * as given.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse;
import com.fenletor.android.mezzo.model.devices.ZWaveDevice;

import java.util.List;

public class NodesFailedResponse extends BaseNotEventResponse {
    public final List<ZWaveDevice> failed;
    public final List<ZWaveDevice> ok;

    public NodesFailedResponse(List<ZWaveDevice> failed, List<ZWaveDevice> ok) {
        this.failed = failed;
        this.ok = ok;
    }
}
