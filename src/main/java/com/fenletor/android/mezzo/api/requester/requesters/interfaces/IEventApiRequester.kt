/*
 * Fetches the event configuration rules as a single JSON response.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.EventsConfigJsonResponse

interface IEventApiRequester {

    fun getConfigRules(): EventsConfigJsonResponse
}
