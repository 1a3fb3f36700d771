/*
 * Declares location and clock operations for the hub, each returning its result directly. Getters
 * take no arguments and return typed responses, while setters take a matching request object. Two
 * setters, for the daylight-saving start and for geolocation, return only a plain BaseResponse, so
 * callers get no typed payload from them.
 */
package com.fenletor.android.mezzo.api.requester.geolocation

import com.fenletor.android.mezzo.api.request.SetDateTimeRequest
import com.fenletor.android.mezzo.api.request.SetDaylightSavingRequest
import com.fenletor.android.mezzo.api.request.SetGeolocationRequest
import com.fenletor.android.mezzo.api.request.SetLocationRequest
import com.fenletor.android.mezzo.api.response.BaseResponse
import com.fenletor.android.mezzo.api.response.DateTimeResponse
import com.fenletor.android.mezzo.api.response.GetHubLocationResponse
import com.fenletor.android.mezzo.api.response.SetDateTimeResponse
import com.fenletor.android.mezzo.api.response.SetLocationResponse

interface IGeolocationSocketRequester {
     fun getLocation(): GetHubLocationResponse

     fun setLocation(request: SetLocationRequest): SetLocationResponse

     fun setDateTime(request: SetDateTimeRequest): SetDateTimeResponse

     fun setDaylightSavingStart(request: SetDaylightSavingRequest): BaseResponse

     fun getDateTime(): DateTimeResponse

     fun setGeolocation(request: SetGeolocationRequest): BaseResponse
}
