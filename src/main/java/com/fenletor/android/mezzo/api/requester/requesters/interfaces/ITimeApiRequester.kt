/*
 * Reads the time, and sets it from a string together with a flag for automatic mode.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.time.TimeJsonResponse

interface ITimeApiRequester {

    fun getTime(): TimeJsonResponse

    fun setTime(time: String, isAutomatic: Boolean): TimeJsonResponse
}
