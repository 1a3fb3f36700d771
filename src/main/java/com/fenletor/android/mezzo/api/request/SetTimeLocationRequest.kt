/*
 * Builds a nested body that Gson serializes under the snake_case keys unit_device and
 * time_location. The caller supplies the time-sync flag and the coordinates, and any of them may
 * be null.
 */
package com.fenletor.android.mezzo.api.request

import com.google.gson.annotations.SerializedName

class SetTimeLocationRequest(
        timeSyncEnabled: Boolean?,
        latitude: Double?,
        longitude: Double?
) {

    /**
     * locationSyncEnabled is always set to true, whatever the caller passes, so only
     * timeSyncEnabled varies between requests.
     */
    @SerializedName("unit_device")
    val hub = Hub(timeSyncEnabled, true)

    @SerializedName("time_location")
    val timeLocation = TimeLocation(latitude, longitude)


    class Hub(
            @SerializedName("time_sync_enabled")
            val timeSyncEnabled: Boolean?,
            @SerializedName("location_sync_enabled")
            val locationSyncEnabled: Boolean?
    )

    class TimeLocation(
            @SerializedName("latitude")
            val lat: Double?,
            @SerializedName("longitude")
            val lng: Double?
    )

}
