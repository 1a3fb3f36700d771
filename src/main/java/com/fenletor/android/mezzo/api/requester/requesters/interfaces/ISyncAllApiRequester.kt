/*
 * A single call that tells the server a full sync is required.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse

interface ISyncAllApiRequester {

    fun makeFullSyncIsRequiredRequest(): BaseJsonResponse
}
