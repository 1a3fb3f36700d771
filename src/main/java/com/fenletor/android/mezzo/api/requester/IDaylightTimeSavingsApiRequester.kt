/*
 * Contract for fetching daylight saving data: a GetDSTRequest goes in and a DSTResponse comes out.
 */
package com.fenletor.android.mezzo.api.requester

import com.fenletor.android.mezzo.api.request.GetDSTRequest
import com.fenletor.android.mezzo.api.response.json.DSTResponse

interface IDaylightTimeSavingsApiRequester {
    fun getDaylightTimeSavings(dstRequest: GetDSTRequest): DSTResponse
}
