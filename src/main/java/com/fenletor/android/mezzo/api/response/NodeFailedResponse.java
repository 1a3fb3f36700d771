/*
 * Non-event response holding one true/false node-failed flag, fixed at construction.
 */
package com.fenletor.android.mezzo.api.response;

import com.fenletor.android.mezzo.api.response.base.BaseNotEventResponse;

public class NodeFailedResponse extends BaseNotEventResponse {
    public final boolean isFailed;

    public NodeFailedResponse(boolean isFailed) {
        this.isFailed = isFailed;
    }
}
