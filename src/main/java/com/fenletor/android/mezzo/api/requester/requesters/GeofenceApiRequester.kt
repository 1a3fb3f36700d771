/*
 * Sends geofence enter and exit triggers and creates, replaces or deletes geofences on the cloud.
 * Each call carries the user's access token and an analytics activity type through makeRequest.
 */
package com.fenletor.android.mezzo.api.requester.requesters

import androidx.annotation.VisibleForTesting
import com.fenletor.android.mezzo.api.UserActivityType
import com.fenletor.android.mezzo.api.request.geofence.PutGeofenceJsonRequest
import com.fenletor.android.mezzo.api.requester.base.BaseRestApiRequester
import com.fenletor.android.mezzo.api.requester.client.RestClientWithAuth
import com.fenletor.android.mezzo.api.requester.service.GeofenceApi
import com.fenletor.android.mezzo.api.response.json.BaseJsonResponse
import com.fenletor.android.mezzo.api.response.json.GeofenceJsonResponse

/**
 * Trigger and delete calls return the base response; only the put call returns a
 * GeofenceJsonResponse.
 */
class GeofenceApiRequester : BaseRestApiRequester<GeofenceApi>() {

    @VisibleForTesting
    override val cloudUrl = configurationProvider.cloudUrl

    @VisibleForTesting
    override val service =
        RestClientWithAuth(cloudUrl).createService(GeofenceApi::class.java)

    /**
     * The Long number is forwarded unchanged to the enter endpoint; the exit call below works the
     * same way against its own endpoint.
     */
    fun sendEnterGeofenceTrigger(number: Long): BaseJsonResponse =
        makeRequest(
            call = service.postEnterGeofenceToSphere(accessToken, number),
            analyticsAttributeId = UserActivityType.CLOUD_SEND_ENTER_GEOFENCE_TRIGGER
        )

    fun sendExitGeofenceTrigger(number: Long): BaseJsonResponse =
        makeRequest(
            call = service.postExitGeofenceToSphere(accessToken, number),
            analyticsAttributeId = UserActivityType.CLOUD_SEND_EXIT_GEOFENCE_TRIGGER
        )

    /**
     * The return type is left to inference from putGeofence, so it follows that service method's
     * declared result.
     */
    fun createOrUpdateGeofence(request: PutGeofenceJsonRequest) =
        makeRequest(
            call = service.putGeofence(accessToken, request),
            analyticsAttributeId = UserActivityType.PUT_GEOFENCE
        )

    /**
     * The same kind of number used by the triggers picks the geofence that is deleted.
     */
    fun removeGeofence(number: Long): BaseJsonResponse =
        makeRequest(
            call = service.deleteGeofence(accessToken, number),
            analyticsAttributeId = UserActivityType.DELETE_GEOFENCE
        )

}
