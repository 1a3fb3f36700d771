/*
 * Fetches sync counters through BaseRequester.makeRequest. The first lambda calls
 * SyncUtils.getCountersValue with the handle, and the second maps the returned object into a
 * response.
 */
package com.fenletor.android.mezzo.api.requester.counters_checks;

import android.util.Log;

import com.fenletor.android.mezzo.api.UserActivityType;
import com.fenletor.android.mezzo.api.exception.CommandFailedException;
import com.fenletor.android.mezzo.api.requester.base.BaseRequester;
import com.fenletor.android.mezzo.api.response.SyncCountersResponse;
import com.fenletor.mezzo_core.utils.SyncUtils;

public class SyncCountersSocketRequester extends BaseRequester implements ISyncCountersSocketRequester {


    @Override
    public SyncCountersResponse getCounterValue() {
        return makeRequest(handle -> SyncUtils.getCountersValue(handle), responseObject -> {
            // A negative result means failure and becomes the exception's error code; zero or
            // above counts as success.
            if (responseObject.getResult() < 0) {
                throw new CommandFailedException("Getting counters' values failed", responseObject.getResult());
            } else {
                Log.d("SyncCountersResponse", responseObject.toString());
                // Copies the general, scene and zwave counters into the response.
                return new SyncCountersResponse(responseObject.getGeneral(), responseObject.getScene(), responseObject.getZwave());
            }
        }, UserActivityType.MEZZO_GET_SYNC_COUNTER_VALUE);
    }
}
