/*
 * Looks up a fixed time zone offset for coordinates, and geocodes either an address or
 * coordinates.
 */
package com.fenletor.android.mezzo.api.requester.requesters.interfaces

import com.fenletor.android.mezzo.api.response.json.GeocodeResponseModel

import java.time.ZoneOffset

interface IGoogleApiRequester {

    fun getTimeZoneByLatLng(lat : Double, lng : Double) : ZoneOffset

    fun getLocationByAddress(address : String) : GeocodeResponseModel

    fun getLocationByLatLng(lat : Double, lng : Double) : GeocodeResponseModel
}
