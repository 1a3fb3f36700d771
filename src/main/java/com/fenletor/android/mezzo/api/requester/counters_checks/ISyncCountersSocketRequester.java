/*
 * Contract for fetching the hub's sync counter values as a SyncCountersResponse.
 */
package com.fenletor.android.mezzo.api.requester.counters_checks;

import com.fenletor.android.mezzo.api.response.SyncCountersResponse;

public interface ISyncCountersSocketRequester {

    SyncCountersResponse getCounterValue();
}
